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

import com.telvora.repository.models.api.banners.Campaign;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 17: the campaign pop-up as the home screen's navigator opens it (injected by the application's
 * graph). It is not cancelable, shows the campaign's call to action, and a tap opens a web campaign
 * in the browser or hands an in-app campaign's link (query dropped) to the home screen; either way
 * it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignPopupTest {

    /** The home screen's side of the pop-up: it takes the in-app links (MainActivity does). */
    public static class Home extends FragmentActivity implements StringActionListener {
        final List<String> links = new ArrayList<>();

        @Override
        public void onStringAction(String action) {
            links.add(action);
        }
    }

    private static Campaign campaign(String url, String cta) {
        return new Campaign("2099-12-31", 1, cta, "", "2020-01-01", url, "home_popup", "app");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CampaignBannerDialog open(Home home, Campaign campaign) {
        new MainNavigator(home.getSupportFragmentManager()).showCampaignDialog(campaign);
        idle();
        return (CampaignBannerDialog) home.getSupportFragmentManager().findFragmentByTag("CampaignDialog");
    }

    @Test
    public void aWebCampaignOpensItsPageInTheBrowserAndCloses() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        CampaignBannerDialog dialog = open(home, campaign("http://127.0.0.1:8765/tickets?season=2026", "Buy tickets"));
        assertFalse(dialog.isCancelable());
        ActionButtonsBinding binding = (ActionButtonsBinding) dialog.getBinding();
        assertEquals("Buy tickets", binding.actionButton.getText().toString());

        binding.actionButton.performClick();
        idle();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1:8765/tickets?season=2026", browser.getDataString());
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
        assertEquals("app://membership/plans", home.links.get(0));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNull(home.getSupportFragmentManager().findFragmentByTag("CampaignDialog"));
    }
}
