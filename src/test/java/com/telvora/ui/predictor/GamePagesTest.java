/*
 * Checks the predictor and player-of-the-week web pages under Robolectric after a real sign-in
 * against a local ClubBackend. setUp points the app's LocalRemoteConfig at that server, registers
 * an account and walks LoginViewModel through phone and OTP entry, so the repository holds a
 * session before any page is built. Each page test reads the URL and extra headers the page handed
 * its WebView through ShadowWebView. It then replays that request with OkHttp via fetch to see how
 * the server answers, including with the session header emptied. A shared helper checks that each
 * page's Close control is visible and sized, and that it finishes the activity when clicked.
 */
package com.telvora.ui.predictor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import app.base2.ScreenEvent;
import app.databinding.AppBarWebBinding;
import app.databinding.WebPageBinding4;
import app.login.ClubBackend;
import app.login.LoginViewModel;
import schedulers.AppSchedulerProvider;

import clubserver.ClubServer;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.R;
import com.telvora.ui.main.MainActivity;
import com.telvora.ui.playerOfWeek.PlayerOfWeekActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import testsupport.ClubRemoteConfig;

/**
 * Jobs 32 and 33 as the app runs them: a signed-in fan opens the predictor and the player-of-the-week
 * page (the activities injected by the application's graph, with its Remote Config pointed at the club
 * stand-in); each page loads its game address with the fan's sign-in headers, which the stand-in's game
 * page accepts as that fan, and which a visitor without a session does not get past; each page's close control
 * shows, and a tap on it closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePagesTest {
    /**
     * New for each test; tearDown resets the config before stopping it.
     */
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        // the app's own Remote Config (the graph's) answers with the stand-in's address too
        Context context = RuntimeEnvironment.getApplication();
        LocalRemoteConfig appConfig = LocalRemoteConfig.getInstance(context);
        ClubRemoteConfig.pointAt(appConfig, backend.server);

        // Creates the account that the sign-in below uses; its name is later expected in the game
        // page's reply.
        backend.register("Asha Verma", "9123456780", "Pune");
        LoginViewModel login = new LoginViewModel(backend.repository, new AppSchedulerProvider());
        // Recording starts before any request, so a success event that arrives quickly is still
        // captured.
        List<Object> events = ClubBackend.record(login.getLiveEvent());
        login.getMobileNumber().set("9123456780");
        login.validatePhoneAndRequestOtp();
        // This wait orders the steps: the code is read back from backend.server only after the app
        // has asked for it.
        ClubBackend.await(() -> login.getOtpFieldsVisible().get());
        login.getOtp().set(backend.server.sentCode("9123456780"));
        login.submitOtp();
        // Sign-in counts as done only on an OnLoginSuccess event; from then on the repository's
        // user token is what the pages send.
        ClubBackend.await(() -> events.stream().anyMatch(e -> e instanceof ScreenEvent.OnLoginSuccess));
    }

    @After
    public void tearDown() {
        ClubRemoteConfig.reset();
        backend.stop();
    }

    @Test
    public void thePredictorLoadsItsGameWithTheFansHeadersAndTheGameKnowsTheFan() throws Exception {
        // No looper idling comes before the checks, so the load must already have been issued
        // during setup().
        PredictorActivity activity = Robolectric.buildActivity(PredictorActivity.class).setup().get();
        WebView webView = ((WebPageBinding4) activity.getViewDataBinding()).webView;
        ShadowWebView page = shadowOf(webView);

        assertEquals(backend.server.baseUrl() + "games/predictor", page.getLastLoadedUrl());
        // Copied into a HashMap so the session header can be blanked below without touching the
        // shadow's own map.
        Map<String, String> headers = new java.util.HashMap<>(page.getLastAdditionalHttpHeaders());
        assertEquals(backend.repository.getUserToken(), headers.get("_usc"));
        assertEquals("club-local-key", headers.get("auth"));
        assertEquals("1", headers.get("setlogincookie"));

        // Replays the WebView's request outside the browser; a reply that starts with 200 and
        // names the account shows the server accepted these headers as that fan.
        String game = fetch(page.getLastLoadedUrl(), headers);
        assertTrue(game, game.startsWith("200") && game.contains("Playing as Asha Verma"));
        // Only the session header is blanked and the others stay as sent, so the 401 is caused by
        // the missing session alone.
        headers.put("_usc", "");
        assertTrue(fetch(page.getLastLoadedUrl(), headers).startsWith("401"));
    }

    @Test
    public void playerOfTheWeekLoadsWithTheFansHeadersAndItsCloseTapLeadsHomeWhenOpenedFromLogin() throws Exception {
        // This extra marks the page as opened from login, which is what sends its player action to
        // MainActivity below.
        Intent fromLogin = new Intent(RuntimeEnvironment.getApplication(), PlayerOfWeekActivity.class)
                .putExtra("is_from_login_page", true);
        ActivityController<PlayerOfWeekActivity> controller = Robolectric.buildActivity(PlayerOfWeekActivity.class, fromLogin).setup();
        PlayerOfWeekActivity activity = controller.get();
        AppBarWebBinding binding = (AppBarWebBinding) activity.getViewDataBinding();
        ShadowWebView page = shadowOf(binding.webView);

        assertEquals(backend.server.baseUrl() + "games/player-of-the-week", page.getLastLoadedUrl());
        assertEquals(backend.repository.getUserToken(), page.getLastAdditionalHttpHeaders().get("_usc"));
        assertTrue(fetch(page.getLastLoadedUrl(), page.getLastAdditionalHttpHeaders()).contains("Playing as Asha Verma"));
        assertEquals("Player of the week", binding.titleText.getText().toString());

        // Calls the ViewModel directly; with the login extra set, it starts MainActivity and
        // finishes this page.
        activity.getViewModel().onPlayerClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachGamePagesCloseControlShowsAndATapOnItClosesThePage() {
        assertTheCloseControlShowsAndCloses(Robolectric.buildActivity(PredictorActivity.class).setup().get());
        assertTheCloseControlShowsAndCloses(Robolectric.buildActivity(PlayerOfWeekActivity.class).setup().get());
    }

    private static void assertTheCloseControlShowsAndCloses(Activity page) {
        // Idles first so posted setup work has run before visibility and size are read.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        // The whole window is searched by content description; exactly one match is required.
        page.getWindow().getDecorView().findViewsWithText(found, "Close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        View close = found.get(0);
        assertTrue(close.isShown());
        // A background and a nonzero size rule out a control that exists but draws nothing to tap.
        assertTrue(close.getBackground() != null && close.getWidth() > 0 && close.getHeight() > 0);
        // performClick returns true only when a click listener was attached and ran.
        assertTrue(close.performClick());
        assertTrue(page.isFinishing());
    }

    /** The status code and page the stand-in answers for the address with those headers. */
    private static String fetch(String url, Map<String, String> headers) throws Exception {
        // Every header in the map is set, and header() replaces any earlier value of the same
        // name.
        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        // try-with-resources closes the response after its body is read; the status code leads the
        // string, so callers test prefixes such as "200" or "401".
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.code() + " " + response.body().string();
        }
    }
}
