/*
 * Runs FixturesViewModel against the test backend and checks the match list it builds. setUp feeds
 * the view model's matches LiveData back into setMatches, as the screen does, and records every
 * screen event; tests then start a load and wait for the selected index, which they treat as the
 * end of loading. tearDown stops the view model's polling before the server goes down.
 */
package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.base2.ScreenEvent;
import app.fixtures.FixturesViewModel;

import com.google.gson.Gson;
import com.telvora.repository.models.api.fixtures.MatchesItem;
import com.telvora.repository.models.mapped.Matches;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 12, fixtures and match centre: the fixtures screen's view model loads the league's matches
 * through the app's data layer from the backend stand-in, keeps the club's own (team filter),
 * scrolls to the first live or upcoming one and marks matches that sell tickets.
 */
@RunWith(RobolectricTestRunner.class)
public class FixturesTest {
    private ClubBackend backend;
    private FixturesViewModel viewModel;
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        viewModel = new FixturesViewModel(backend.repository, backend.schedulers);
        // what the fixtures screen does with the loaded list and the screen events
        viewModel.getMatchesData().observeForever(viewModel::setMatches);
        viewModel.getLiveEvent().observeForever(events::add);
    }

    @After
    public void tearDown() {
        viewModel.stopLiveDataPolling();
        backend.stop();
    }

    @Test
    public void clubFixturesLoadWithLiveMatchSelectedAndTickets() throws Exception {
        viewModel.fetchTeamTitle();
        // contains relies on LoadingState comparing equal by value.
        ClubBackend.await(() -> events.contains(new ScreenEvent.LoadingState(false)));
        viewModel.fetchFixturesListingData();
        ClubBackend.await(() -> viewModel.getSelectedIndexData().getValue() != null);

        List<Matches> matches = viewModel.matchesList;
        // Four matches remain, each with team 1111 on one side or the other.
        assertEquals(4, matches.size());
        for (Matches match : matches) {
            assertTrue("1111".equals(match.getTeamAId()) || "1111".equals(match.getTeamBId()));
        }
        assertEquals("Completed", matches.get(0).getMatchResult());
        assertEquals("Seaside Strikers won by 12 runs", matches.get(0).getMatchStatus());
        assertEquals("Live", matches.get(2).getMatchResult());
        // Index 2 is selected because it holds the live match, after two earlier ones.
        assertEquals("the live match is the one scrolled to", Integer.valueOf(2), viewModel.getSelectedIndexData().getValue());
        assertEquals("L", matches.get(2).getMatchState());
        assertTrue(matches.get(3).isBuyTickets());
        // The ticket link is expected to end with the match's ticket path.
        assertTrue(matches.get(3).getTicketUrl().endsWith("/tickets/205"));
        assertFalse(matches.get(0).isBuyTickets());
    }

    @Test
    public void aFinishedMatchWithoutASubStatusStillMaps() {
        // A finished match's JSON without a sub status field, parsed directly without the server.
        MatchesItem item = new Gson().fromJson("{\"game_id\":\"301\",\"event_state\":\"R\",\"event_status_id\":\"114\","
                + "\"event_status\":\"Match Ended\",\"start_date\":\"2024-04-01T19:30:00+05:30\"}", MatchesItem.class);
        // Mapping still has to give Completed when that field is absent.
        assertEquals("Completed", new Matches("", "", "", "", false).mapFrom(item).getMatchResult());
    }

    @Test
    public void withoutTheFilterEveryMatchShows() throws Exception {
        // No fetch call follows, so disableFilter is expected to start a load itself.
        viewModel.disableFilter();
        ClubBackend.await(() -> viewModel.getSelectedIndexData().getValue() != null);
        // Five matches without the team filter against four with it.
        assertEquals(5, viewModel.matchesList.size());
    }

    @Test
    public void womenModeShowsTheWomenLeague() throws Exception {
        viewModel.setHomeMode(true);
        // Both the list size and the index are awaited, since either may be set first.
        ClubBackend.await(() -> viewModel.matchesList.size() == 2 && viewModel.getSelectedIndexData().getValue() != null);
        assertEquals("3514", viewModel.matchesList.get(0).getTeamAId());
        // The women's list has two matches and the second, index 1, is selected.
        assertEquals("only the upcoming women's match is ahead", Integer.valueOf(1), viewModel.getSelectedIndexData().getValue());
    }

    @Test
    public void anUnreachableBackendEndsLoadingWithAMessage() throws Exception {
        // Stopping the server first makes the fetch fail, which must still end loading and show a
        // message with the list left empty.
        backend.server.stop();
        viewModel.fetchFixturesListingData();
        ClubBackend.await(() -> events.stream().anyMatch(e -> e instanceof ScreenEvent.DisplayMessages));
        assertTrue(events.contains(new ScreenEvent.LoadingState(false)));
        assertTrue(viewModel.matchesList.isEmpty());
    }
}
