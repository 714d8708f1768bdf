/*
 * Runs SplashActivity against the application's Dagger graph, sends it in-app campaign clicks, and
 * checks which MainActivity intent it then starts. injectedSplash creates the activity without
 * driving its lifecycle and injects it through AndroidInjection. campaign builds the campaign
 * payload a ClickData is built from. nextStarted polls the main looper until the activity has
 * started something. The navigation pairs of a campaign carry the same asset_type and asset_url
 * keys that a push intent uses.
 */
package com.telvora.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import actions.NavigationAction;

import app.injection.AndroidInjection;
import app.inapp2.CampaignContext;
import app.inapp2.CampaignData;
import app.inapp2.ClickData;
import app.inapp2.InAppBaseData;

import account.AccountMeta;

import org.json.JSONObject;

import com.telvora.MyApplication;
import com.telvora.ui.main.MainActivity;

import inapp.model.ActionType;
import inapp.model.DestinationType;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher screen as the app's own Dagger graph fills it, and an in-app campaign link routed
 * through BaseDeepLinkActivity's resolver to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashDeepLinkTest {

    private static SplashActivity injectedSplash() {
        // get() without setup() leaves the lifecycle undriven, so injection is done explicitly on
        // the next line.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent()).get();
        AndroidInjection.inject(splash);
        return splash;
    }

    private static InAppBaseData campaign() {
        CampaignData data = new CampaignData("c1", "Summer kit", new CampaignContext("c1", new JSONObject(), new HashMap<>()));
        return new InAppBaseData(data, new AccountMeta("app-id"));
    }

    /**
     * Routing completes over several looper turns. Each round idles the main looper, checks for a
     * started activity and sleeps 20 ms, for up to 100 rounds, which is about two seconds of sleep
     * in all. A null result means nothing was started in that time.
     */
    private static Intent nextStarted(SplashActivity splash) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void appGraphInjectsTheLauncherScreen() {
        // The injected fields come from MyApplication's graph, so the test first confirms that
        // Robolectric runs that application class.
        assertSame(MyApplication.class, RuntimeEnvironment.getApplication().getClass());
        SplashActivity splash = injectedSplash();
        assertNotNull(splash.getRoutingManager());
        assertNotNull(splash.getRemoteConfig());
        assertNotNull(splash.getViewModelFactory());
        assertNotNull(splash.appSecurityManager);
        assertNotNull(splash.baseDataManager);
        assertNotNull(splash.routManager);
    }

    @Test
    public void campaignShopLinkOpensTheShopPageOfTheMainScreen() throws InterruptedException {
        SplashActivity splash = injectedSplash();
        Map<String, Object> pairs = new HashMap<>();
        // asset_type is put here as the Integer 70 and in the next test as the String "46", so
        // routing is checked with both forms.
        pairs.put("asset_type", 70);
        pairs.put("asset_url", "http://127.0.0.1:8765/shop");
        // values()[0] takes the first declared action type and destination type. The assertions
        // below depend only on the pairs.
        splash.matches(new ClickData(campaign(), new NavigationAction(ActionType.values()[0], DestinationType.values()[0], "", pairs)));

        Intent next = nextStarted(splash);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Type 70 reaches MainActivity as deep_link_type general_webview_shop, with the url passed
        // on unchanged.
        assertEquals("general_webview_shop", next.getStringExtra("deep_link_type"));
        assertEquals("http://127.0.0.1:8765/shop", next.getStringExtra("deep_link_url"));
    }

    @Test
    public void campaignNewsListLinkOpensTheNewsList() throws InterruptedException {
        SplashActivity splash = injectedSplash();
        Map<String, Object> pairs = new HashMap<>();
        pairs.put("asset_type", "46");
        splash.matches(new ClickData(campaign(), new NavigationAction(ActionType.values()[0], DestinationType.values()[0], "", pairs)));

        Intent next = nextStarted(splash);
        // Without an asset_url, type 46 still starts the main screen, and its type is passed on as
        // the string "46".
        assertEquals("46", next.getStringExtra("deep_link_type"));
    }
}
