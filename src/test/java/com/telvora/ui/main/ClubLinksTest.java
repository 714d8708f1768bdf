/*
 * Drives three web-link paths of the app under Robolectric against a ClubServer started for each
 * test, whose base URL replaces the default host in the app's start config. setUp stops the
 * Facebook SDK's background work and starts the server. It then publishes the rewritten defaults
 * and the data-layer settings to LocalRemoteConfig and marks a fan as signed in through
 * AppPreferences. Each test builds its own activities and waits on asynchronous work with
 * ClubBackend.await. Each reads the fragment in the main container through shown, which runs
 * pending fragment transactions first.
 */
package com.telvora.ui.main;

import static app.login.ClubBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import account.AccountMeta;

import actions.NavigationAction;

import app.databinding.RecyclerScreenBinding;
import app.databinding.WebViewBinding;
import app.fixtures.FixturesFragment;
import app.inapp2.CampaignContext;
import app.inapp2.CampaignData;
import app.inapp2.ClickData;
import app.inapp2.InAppBaseData;
import app.injection.AndroidInjection;
import app.ui.matches.MatchAdapter;
import app.webview.WebViewFragment;

import clubserver.ClubServer;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;
import com.telvora.R;
import com.telvora.repository.local.prefs.AppPreferences;
import com.telvora.repository.models.mapped.Matches;
import com.telvora.ui.splash.SplashActivity;

import inapp.model.ActionType;
import inapp.model.DestinationType;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ClubRemoteConfig;
import ui.drawer.DrawerMenuAdapter;

/**
 * Links into the club's web pages on the club stand-in, with a signed-in fan: a match-centre link the launcher
 * screen routes (a campaign's link to a match) opens the main screen on that match's match-centre page, the
 * drawer's shop item opens the shop page, and a fixture's buy-tickets button opens its ticket page in the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubLinksTest {
    /**
     * Started in each setUp and stopped in tearDown; the tests build every address they expect
     * from its baseUrl.
     */
    private ClubServer server;
    /**
     * Kept so setUp can publish the start values into the same instance the app reads.
     */
    private LocalRemoteConfig config;

    @Before
    public void setUp() throws Exception {
        // The executor drops every task it is given, so work the SDK hands to it never runs during
        // these tests.
        FacebookSdk.setExecutor(task -> { });
        // Events go out only on an explicit flush, and no test flushes.
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
        // Runs the SDK's init provider under the app's authority, so the SDK is initialised as a
        // process start would leave it.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.telvora.FacebookInitProvider");
        server = ClubServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        config = LocalRemoteConfig.getInstance(context);
        // the app's own start values (the drawer's menu, the match-centre address) at this stand-in, then the data layer's
        for (Map.Entry<String, String> entry : DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config_start).entrySet()) {
            config.publish(entry.getKey(), entry.getValue().replace("http://127.0.0.1:" + ClubServer.DEFAULT_PORT + "/", server.baseUrl()));
        }
        ClubRemoteConfig.pointAt(config, server);
        // Sign-in state is written into the "application_preference_name" preferences before any
        // activity is built, so every screen starts with a logged-in user whose token and guid are
        // both fan-1.
        AppPreferences preferences = new AppPreferences(
                context.getSharedPreferences("application_preference_name", Context.MODE_PRIVATE));
        preferences.setFirstLaunch(true);
        preferences.setLoggedIn(true);
        preferences.setUserToken("fan-1");
        preferences.setUserGuid("fan-1");
    }

    @After
    public void tearDown() {
        // The config is reset before the server stops, so no later test reads addresses of a
        // server that has stopped.
        ClubRemoteConfig.reset();
        server.stop();
    }

    @Test
    public void aMatchCentreLinkOpensTheMainScreenOnThatMatchsCentre() {
        // The activity is only constructed, not created, so no lifecycle runs; its dependencies
        // are injected here by hand before matches is called.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent()).get();
        AndroidInjection.inject(splash);
        // content type 5 is none of the listed ones: the resolver reads the link as a match's id
        Map<String, Object> pairs = new HashMap<>();
        // With type 5, the link text 4711 is the match id, which gives baseUrl() +
        // "match-centre/4711" as checked below.
        pairs.put("asset_type", "5");
        pairs.put("asset_url", "4711");
        CampaignData campaign = new CampaignData("c1", "Match day", new CampaignContext("c1", new JSONObject(), new HashMap<>()));
        // The action and destination are the first constants of their enums and the link string is
        // empty; the target travels in the pairs.
        splash.matches(new ClickData(new InAppBaseData(campaign, new AccountMeta("app-id")),
                new NavigationAction(ActionType.values()[0], DestinationType.values()[0], "", pairs)));

        // peek leaves the intent recorded, so getNextStartedActivity can consume it on the next
        // line.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("match_centre_fragment", next.getStringExtra("deep_link_type"));
        String matchCentre = server.baseUrl() + "match-centre/4711";
        assertEquals(matchCentre, next.getStringExtra("deep_link_url"));

        // setup runs create, start and resume with the routed intent, so the main screen handles
        // its deep-link extras as on a real start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        await(() -> shown(main) instanceof WebViewFragment);
        // The web fragment receives the URL as its webViewUrl argument, the same string as the
        // launcher's deep_link_url extra.
        assertEquals(matchCentre, shown(main).getArguments().getString("webViewUrl"));
    }

    @Test
    public void theDrawersShopItemOpensTheShopPage() throws Exception {
        // The trailing ? is part of the expected address: the argument must match it exactly, and
        // the loaded page appends &v= to it.
        String shop = server.baseUrl() + "shop?";
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        DrawerMenuAdapter drawer = main.getDrawerAdapter();
        // Items and the click listener arrive asynchronously; a click before both exist would have
        // nothing to act on.
        await(() -> drawer.getItemCount() > 0 && drawer.drawerClickListener != null);
        // Menu id 12 must be among the loaded items before it is clicked.
        assertNotNull(drawer.getItemByMenuId(12));

        drawer.onClick("12");
        await(() -> shown(main) instanceof WebViewFragment);
        assertEquals(shop, shown(main).getArguments().getString("webViewUrl"));
        assertEquals("SHOP", shown(main).getArguments().getString("webViewName"));
        // the page it loads, with the query the shop page adds, is the stand-in's shop page
        String loaded = shadowOf(((WebViewBinding) ((WebViewFragment) shown(main)).getBinding()).webView).getLastLoadedUrl();
        // For shop = base + "shop?", the loaded URL must start with base + "shop?&v=" followed by
        // whatever value is added; on failure the message shows the actual URL.
        assertTrue(loaded, loaded.startsWith(shop + "&v="));
        // A real GET to the server shows the loaded address is served, not only well formed.
        assertEquals(200, ((HttpURLConnection) new URL(loaded).openConnection()).getResponseCode());
    }

    @Test
    public void aFixturesBuyTicketsOpensItsTicketPage() throws Exception {
        // a browser other than Chrome takes web links
        Context context = RuntimeEnvironment.getApplication();
        // A made-up component with an http VIEW filter gives the package manager an activity to
        // resolve web links to, so the ticket link has somewhere to go.
        ComponentName browser = new ComponentName("browser.example", "browser.example.Browse");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(browser, web);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        // Selecting the bottom bar's match-centre item shows the fixtures list, as the await below
        // requires.
        main.getBinding().bottomNavigation.setSelectedItemId(R.id.matchCentreFragment);
        await(() -> shown(main) instanceof FixturesFragment);
        FixturesFragment fixtures = (FixturesFragment) shown(main);
        RecyclerView list = ((RecyclerScreenBinding) fixtures.getBinding()).recyclerView;
        // the ticket links are written onto the matches when the list is fetched: when they come after the list,
        // the list is fetched again, as a filter change does
        long[] refetch = {System.currentTimeMillis() + 500};
        int[] match = {-1};
        await(() -> {
            MatchAdapter adapter = (MatchAdapter) list.getAdapter();
            // The loop stops at the first row offering tickets. A row without tickets sets -1,
            // which keeps the loop going, and with no adapter yet the loop does not run.
            for (int i = 0; adapter != null && i < adapter.getItemCount() && match[0] < 0; i++) {
                match[0] = ((Matches) adapter.getItem(i)).isBuyTickets() ? i : -1;
            }
            // While no ticket row is found, the list is fetched again at most once per 500 ms.
            if (match[0] < 0 && System.currentTimeMillis() > refetch[0]) {
                fixtures.getFixturesViewModel().fetchFixturesListingData();
                refetch[0] = System.currentTimeMillis() + 500;
            }
            return match[0] >= 0;
        });
        int position = match[0];
        // Scrolling brings the row into range; its view holder can appear only after a later
        // layout pass, hence the wait.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        ArrayList<View> buttons = new ArrayList<>();
        // The button is found by its shown text, which findViewsWithText matches without regard to
        // case.
        list.findViewHolderForAdapterPosition(position).itemView.findViewsWithText(buttons, "Buy tickets", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();

        // Other activities may have been started earlier; each intent that is not a VIEW is
        // consumed and skipped until the browser intent appears or none are left.
        Intent page = shadowOf(main).getNextStartedActivity();
        while (page != null && !Intent.ACTION_VIEW.equals(page.getAction())) {
            page = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("the ticket page opens", page);
        // Only the path is compared, so the check holds whatever host and port the link carries.
        assertEquals("/tickets/205", page.getData().getPath());
        // The server itself must answer that ticket page.
        assertEquals(200, ((HttpURLConnection) new URL(server.baseUrl() + "tickets/205").openConnection()).getResponseCode());
        // the fixtures' live polling outlives the screen: stopped here, so that it does not call the stopped stand-in
        // and show its error during a later test
        fixtures.getFixturesViewModel().stopLiveDataPolling();
    }

    /**
     * Pending transactions run first, so a fragment that was just requested is already in
     * R.id.fragmentContainer when it is read.
     */
    private static Fragment shown(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }
}
