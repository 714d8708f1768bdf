/*
 * Opens the campaign dialog through MainNavigator on a minimal activity, Home, which records every
 * link handed to its StringActionListener, and checks what a tap on the call-to-action button
 * does. open commits the dialog, idles the main looper and looks the dialog up by its
 * "CampaignDialog" tag. The same lookup returning null is how each test confirms the dialog has
 * closed. The last test runs the real home screen against a local club backend and a published
 * remote config, then waits for the dialog to appear on its own. tearDown resets the config and
 * stops the backend only when that test created one.
 */
package app.di.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.base2.StringActionListener;
import app.databinding.ActionButtonsBinding;
import app.login.ClubBackend;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.repository.models.api.banners.Campaign;
import com.telvora.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ClubRemoteConfig;

/**
 * Job 17: the campaign pop-up as the home screen's navigator opens it (injected by the application's
 * graph). It is not cancelable, shows the campaign's call to action, and a tap opens a web campaign
 * in the browser or hands an in-app campaign's link (query dropped) to the home screen; either way
 * it closes. A fan signed in with an OTP who opens the home screen is shown the campaign the club publishes.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignPopupTest {

    /** The home screen's side of the pop-up: it takes the in-app links (MainActivity does). */
    public static class Home extends FragmentActivity implements StringActionListener {
        /**
         * Links are appended in the order the dialog hands them over; the tests read the list
         * after idling.
         */
        final List<String> links = new ArrayList<>();

        @Override
        public void onStringAction(String action) {
            links.add(action);
        }
    }

    private ClubBackend backend;

    @After
    public void tearDown() {
        // Only the signed-in test sets backend, so the other tests skip the reset and the stop.
        if (backend != null) {
            ClubRemoteConfig.reset();
            backend.stop();
        }
    }

    private static Campaign campaign(String url, String cta) {
        // Only the URL and the call-to-action text vary; the other fields, including a frequency
        // of 1 and the utm values, are fixed.
        return new Campaign("2099-12-31", 1, cta, "", "2020-01-01", url, "home_popup", "app");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CampaignBannerDialog open(Home home, Campaign campaign) {
        // Built on Home's fragment manager, so the dialog shows in this activity; idling lets the
        // commit run before the lookup.
        new MainNavigator(home.getSupportFragmentManager()).showCampaignDialog(campaign);
        idle();
        return (CampaignBannerDialog) home.getSupportFragmentManager().findFragmentByTag("CampaignDialog");
    }

    @Test
    public void aWebCampaignOpensItsPageInTheBrowserAndCloses() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        CampaignBannerDialog dialog = open(home, campaign("http://127.0.0.1:8765/tickets?season=2026", "Buy tickets"));
        // Not cancelable, so back presses and outside taps cannot dismiss it; only the button
        // closes it.
        assertFalse(dialog.isCancelable());
        ActionButtonsBinding binding = (ActionButtonsBinding) dialog.getBinding();
        assertEquals("Buy tickets", binding.actionButton.getText().toString());

        binding.actionButton.performClick();
        idle();
        // The tap starts an ACTION_VIEW intent, and the URL keeps its query for the browser.
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1:8765/tickets?season=2026", browser.getDataString());
        // A web campaign goes only to the browser, so Home records nothing.
        assertTrue(home.links.isEmpty());
        assertNull(home.getSupportFragmentManager().findFragmentByTag("CampaignDialog"));
    }

    @Test
    public void anInAppCampaignHandsItsLinkToTheHomeScreen() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        CampaignBannerDialog dialog = open(home, campaign("app://membership/plans?isAppTrue=true", "Join now"));
        ((ActionButtonsBinding) dialog.getBinding()).actionButton.performClick();
        idle();
        assertEquals(1, home.links.size());
        // The in-app link reaches Home with its query string removed, and no activity is started.
        assertEquals("app://membership/plans", home.links.get(0));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNull(home.getSupportFragmentManager().findFragmentByTag("CampaignDialog"));
    }

    @Test
    public void aSignedInFanOpeningTheHomeScreenSeesThePublishedCampaign() throws Exception {
        backend = new ClubBackend();
        LocalRemoteConfig config = LocalRemoteConfig.getInstance(RuntimeEnvironment.getApplication());
        // The published value is the home banner config with a single campaign, and that
        // campaign's URL points at the local backend.
        config.publish("season_change_home_topview_banner", "{\"banners\":[],\"in_season\":1,\"is_campaign_show\":1,"
                + "\"splash_img_url\":\"\",\"campaign\":[{\"banner_start_date\":\"2020/01/01\",\"banner_end_date\":\"2099/12/31\","
                + "\"banner_frequency\":1,\"banner_cta\":\"Buy tickets\",\"banner_image\":\"\",\"banner_url\":\""
                + backend.server.baseUrl() + "tickets\",\"utm_medium\":\"home_popup\",\"utm_source\":\"app\"}]}");
        // The config is pointed at the backend before the fan registers and signs in, so
        // MainActivity starts with a signed-in fan.
        ClubRemoteConfig.pointAt(config, backend.server);
        backend.register("Asha Verma", "9123456780", "Pune");
        backend.signIn("9123456780");

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // Blocks until the dialog appears under its tag; the home screen shows it without any call
        // from the test.
        ClubBackend.await(() -> main.getSupportFragmentManager().findFragmentByTag("CampaignDialog") != null);
        CampaignBannerDialog dialog = (CampaignBannerDialog) main.getSupportFragmentManager().findFragmentByTag("CampaignDialog");
        assertEquals("Buy tickets", ((ActionButtonsBinding) dialog.getBinding()).actionButton.getText().toString());
    }
}
