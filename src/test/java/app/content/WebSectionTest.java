/*
 * Checks the web screen's view model against a ClubBackend that is created and stopped around each
 * test. The single test parses buildUserJson with Gson and compares its fields with the
 * repository. It then records the view model's live events while the page starts and finishes
 * loading. Events are collected into a plain list, so their order is asserted by index.
 */
package app.content;

import static org.junit.Assert.assertEquals;

import app.base2.ScreenEvent;
import app.webview.WebViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5's web sections (and job 12's match-centre page): the web page screens' view model hands
 * the page the signed-in user's details and turns page loading into the loading indicator.
 */
@RunWith(RobolectricTestRunner.class)
public class WebSectionTest {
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
    public void thePageGetsTheUserAndItsLoadingShows() {
        WebViewModel viewModel = new WebViewModel(backend.repository, backend.schedulers, new Gson());
        List<Object> events = new ArrayList<>();
        // observeForever needs no lifecycle owner, so the events are caught without any activity.
        viewModel.getLiveEvent().observeForever(events::add);

        JsonObject user = JsonParser.parseString(viewModel.buildUserJson()).getAsJsonObject();
        assertEquals("5", user.get("client_id").getAsString());
        assertEquals("100", user.get("profile_completion_percentage").getAsString());
        // user_guid is expected to equal the repository's email, not a separate identifier.
        assertEquals(backend.repository.getEmail(), user.get("user_guid").getAsString());

        viewModel.notifyPageStarted();
        viewModel.notifyPageFinished();
        // notifyPageStarted must yield LoadingState(true) first and notifyPageFinished
        // LoadingState(false) second, compared by equality.
        assertEquals(new ScreenEvent.LoadingState(true), events.get(0));
        assertEquals(new ScreenEvent.LoadingState(false), events.get(1));
    }
}
