/*
 * Checks the standings and stats view models end to end against a ClubBackend that is created
 * before each test and stopped after it. Each test builds a view model on the backend's repository
 * and schedulers and triggers a load. It then waits for the view model's LiveData to hold a value
 * and asserts on the mapped Standings or Stats rows. The tests cover row order and formatting in
 * the general table, the smaller women's table, and season batting figures with the switch to the
 * bowling tab. The last test binds the table's first rows through StandingsAdapter to check the
 * highlighted row.
 */
package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;


import app.base.BindingViewHolder;
import app.databinding.StandingsItemBindingImpl;
import app.standings.StandingsAdapter;
import app.standings.StandingsViewModel;

import com.telvora.R;

import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;
import app.stats.ui.StatsViewModel;

import com.telvora.repository.models.mapped.Standings;
import com.telvora.repository.models.mapped.Stats;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 13 and 14: the standings and stats screens' view models through the app's data layer. The
 * backend stand-in works the points table and the season figures out of the match results; the
 * screens get them ordered (points then net run rate; runs, or wickets for the bowling tab).
 */
@RunWith(RobolectricTestRunner.class)
public class StandingsAndStatsTest {
    /**
     * Replaced in setUp for every test, so each test starts from a new instance; tearDown stops
     * it.
     */
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theTableIsOrderedByPointsThenNetRunRate() throws Exception {
        StandingsViewModel viewModel = new StandingsViewModel(backend.repository, backend.schedulers);
        viewModel.loadStandings();
        // The assertions read the LiveData only after ClubBackend.await sees it non-null, since
        // the load does not finish within loadStandings.
        ClubBackend.await(() -> viewModel.getStandingsLiveData().getValue() != null);

        // The cast to List<Standings> is unchecked, which the method's @SuppressWarnings covers.
        List<Standings> table = (List<Standings>) viewModel.getStandingsLiveData().getValue();
        assertEquals(3, table.size());
        // SS is first on 4 points and HK second even with the higher net run rate (+0.700 against
        // +0.655), so points decide before net run rate.
        assertEquals("SS", table.get(0).getClubName());
        assertEquals("4 (2)", table.get(0).getPointsCombined());
        assertEquals("+0.655", table.get(0).getNetRunRate());
        // The qualified flag comes back as the string "true" or "false", not as a boolean.
        assertEquals("true", table.get(0).is_qualified());
        assertEquals("HK", table.get(1).getClubName());
        assertEquals("+0.700", table.get(1).getNetRunRate());
        assertEquals("VT", table.get(2).getClubName());
        assertEquals("0", table.get(2).getClubPts());
        assertEquals("false", table.get(2).is_qualified());
        // Only the path suffix is compared, so the image host can differ between setups.
        assertTrue(table.get(0).getTeamFlagUrl().endsWith("/images/teams/1111.png"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theWomenTableCountsTheWomenLeagueOnly() throws Exception {
        StandingsViewModel viewModel = new StandingsViewModel(backend.repository, backend.schedulers);
        // No loadStandings call follows, so the wait relies on setWomen(true) to fill the
        // LiveData; the women's table has two rows against three in the general one.
        viewModel.setWomen(true);
        ClubBackend.await(() -> viewModel.getStandingsLiveData().getValue() != null);

        List<Standings> table = (List<Standings>) viewModel.getStandingsLiveData().getValue();
        assertEquals(2, table.size());
        assertEquals("3514", table.get(0).getTeamId());
        assertEquals("1", table.get(0).getWins());
        assertEquals("1", table.get(1).getLost());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void statsShowSeasonFiguresAddedUpFromTheMatches() throws Exception {
        StatsViewModel viewModel = new StatsViewModel(backend.repository, backend.schedulers);
        viewModel.fetchStats();
        ClubBackend.await(() -> viewModel.getStatsListLiveData().getValue() != null);

        List<Stats> batting = (List<Stats>) viewModel.getStatsListLiveData().getValue();
        assertEquals(2, batting.size());
        Stats top = batting.get(0);
        assertTrue(top.isBatting());
        // Player 11, on 166 runs, is the top row and player 12 the second.
        assertEquals("11", top.getId());
        assertEquals("166", top.getRuns());
        assertEquals("166.00", top.getAverage());
        assertEquals("167.68", top.getStrike_rate());
        assertEquals("1", top.getHundred());
        // The not-out marker is part of the string, so the highest score is compared as "102*"
        // rather than as a number.
        assertEquals("102*", top.getHighestScoreNotout());
        assertEquals("12", batting.get(1).getId());

        // After selectBowling, the bowling flag is set and the batting flag cleared; the list
        // itself is not read again.
        viewModel.selectBowling();
        assertTrue(viewModel.getBowlingVisible().get());
        assertFalse(viewModel.getBattingVisible().get());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theClubsRowInTheTableIsHighlighted() throws Exception {
        StandingsViewModel viewModel = new StandingsViewModel(backend.repository, backend.schedulers);
        viewModel.loadStandings();
        ClubBackend.await(() -> viewModel.getStandingsLiveData().getValue() != null);
        // The adapter starts empty and receives the rows only through addItems.
        StandingsAdapter adapter = new StandingsAdapter(new ArrayList<>());
        adapter.addItems((List<Standings>) viewModel.getStandingsLiveData().getValue());

        // Inflating the row layout needs a themed context, so the application is wrapped in
        // AppTheme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        FrameLayout parent = new FrameLayout(context);
        // Only the first two rows are bound, which is enough to compare the highlighted first row
        // with an ordinary one.
        StandingsItemBindingImpl[] rows = new StandingsItemBindingImpl[2];
        for (int position = 0; position < 2; position++) {
            // getItemViewType's result goes straight to inflate, so it must be the row's layout
            // resource.
            View row = LayoutInflater.from(context).inflate(adapter.getItemViewType(position), parent, false);
            // The binding is built over the inflated view with no DataBindingComponent and reaches
            // onBindViewHolder through a BindingViewHolder.
            rows[position] = new StandingsItemBindingImpl(null, row);
            adapter.onBindViewHolder(new BindingViewHolder(rows[position]), position);
        }

        // Row 0 (SS) gets a visible divider and the club row colour; row 1 gets an invisible
        // divider that keeps its space and the ordinary row colour.
        assertEquals("4 (2)", rows[0].pointsView.getText().toString());
        assertEquals(View.VISIBLE, rows[0].dividerView.getVisibility());
        assertEquals(context.getColor(R.color.content_club_row_text), rows[0].pointsView.getCurrentTextColor());
        assertEquals("2 (2)", rows[1].pointsView.getText().toString());
        assertEquals(View.INVISIBLE, rows[1].dividerView.getVisibility());
        assertEquals(context.getColor(R.color.content_row_text), rows[1].pointsView.getCurrentTextColor());
    }
}
