package app.di.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import analytics.CommentSession;

import app.databinding3.LandingBinding;
import app.di.main.MainNavigator;

import clubserver.ClubServer;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;
import com.google.gson.Gson;
import com.telvora.R;
import com.telvora.repository.models.api.fixtures.MatchesItem;
import com.telvora.repository.models.mapped.HomeMatches;

import home.HomeAdapter;
import home.MenuPagerAdapter;
import homeviewholders.LiveFixturesViewHolder;
import homeviewholders.UpcomingFixturesViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.ClubRemoteConfig;

/**
 * Job 4: the home tab (LandingFragment, injected by the application's graph) takes its pages from
 * the server menu (Remote Config "menu", only the items shown at home), with one tab each and the
 * page kind its menu id names; the club stand-in's fixtures fill the match list above them.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingPageTest {
    private static final String MENU = "{\"menu\":["
            + "{\"menu_id\":1,\"display_name\":\"News\",\"visible\":true,\"showInHome\":true},"
            + "{\"menu_id\":2,\"display_name\":\"Photos\",\"visible\":true,\"showInHome\":true},"
            + "{\"menu_id\":3,\"display_name\":\"Videos\",\"visible\":true,\"showInHome\":true},"
            + "{\"menu_id\":4,\"display_name\":\"Standings\",\"visible\":true,\"showInHome\":true},"
            + "{\"menu_id\":5,\"display_name\":\"Stats\",\"visible\":true,\"showInHome\":true},"
            + "{\"menu_id\":6,\"display_name\":\"Club TV\",\"visible\":true,\"showInHome\":true,\"url\":\"%sabout\"},"
            + "{\"menu_id\":12,\"display_name\":\"Shop\",\"visible\":true,\"showInHome\":false,\"url\":\"%sshop\"}"
            + "]}";

    private ClubServer server;
    private LocalRemoteConfig config;

    @Before
    public void setUp() throws Exception {
        server = ClubServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        config = LocalRemoteConfig.getInstance(context);
        for (int xml : new int[] {R.xml.remote_config_defaults, R.xml.remote_config_start}) {
            Map<String, String> values = DefaultsXmlParser.getDefaultsFromXml(context, xml);
            for (Map.Entry<String, String> entry : values.entrySet()) {
                config.publish(entry.getKey(),
                        entry.getValue().replace("http://127.0.0.1:" + ClubServer.DEFAULT_PORT + "/", server.baseUrl()));
            }
        }
        config.publish("menu", String.format(MENU, server.baseUrl(), server.baseUrl()));
    }

    @After
    public void tearDown() {
        ClubRemoteConfig.reset();
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds (answers arrive on the io threads); the host is
     * not on screen, so the binding's pending re-bind is run here as the next frame would run it.
     */
    private static void await(LandingFragment landing, BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < until) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            landing.getBinding().executePendingBindings();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home tab in a started host (the graph injects it as MainActivity's home tab is injected). */
    private static LandingFragment openLanding() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().start().get();
        LandingFragment landing = LandingFragment.Companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, landing, "landing_page").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return landing;
    }

    @Test
    public void theHomeTabShowsTheServerMenuAsTabsWithTheirPages() throws Exception {
        config.fetchAndActivate();
        LandingFragment landing = openLanding();
        await(landing, () -> landing.getBinding().pager.getAdapter().getCount() > 0);

        LandingBinding binding = landing.getBinding();
        ViewPager pager = binding.pager;
        MenuPagerAdapter pages = (MenuPagerAdapter) pager.getAdapter();
        // the Shop item is not shown at home
        assertEquals(6, pages.getCount());
        TabLayout tabs = binding.tabs;
        assertEquals(6, tabs.getTabCount());
        String[] titles = {"News", "Photos", "Videos", "Standings", "Stats", "Club TV"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // each menu id opens its own kind of page
        assertTrue(pages.getItem(0) instanceof app.comments.NewsFragment);
        assertTrue(pages.getItem(1) instanceof app.comments4.PhotosFragment);
        assertTrue(pages.getItem(2) instanceof app.videos.ui.VideosFragment);
        assertTrue(pages.getItem(3) instanceof standings.StandingsFragment);
        assertTrue(pages.getItem(4) instanceof stats.StatsFragment);
        Fragment web = pages.getItem(5);
        assertTrue(web instanceof app.webview.WebViewFragment);
        assertEquals(server.baseUrl() + "about", web.getArguments().getString("webViewUrl"));

        // choosing a tab by menu id (the drawer's "Stats" item) moves the pager there
        landing.selectMenuItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void aRefreshedMenuOfTheSameLengthReplacesThePages() throws Exception {
        config.fetchAndActivate();
        LandingFragment landing = openLanding();
        await(landing, () -> landing.getBinding().pager.getAdapter().getCount() > 0);

        // the server swaps the last home item for another of its pages
        config.publish("menu", String.format(MENU.replace("\"Club TV\"", "\"Partners\"").replace("about", "partners"),
                server.baseUrl(), server.baseUrl()));
        config.fetchAndActivate();
        landing.landingViewModel.fetchMenu();
        MenuPagerAdapter pages = (MenuPagerAdapter) landing.getBinding().pager.getAdapter();
        await(landing, () -> "Partners".equals(String.valueOf(pages.getPageTitle(5))));

        assertEquals(6, pages.getCount());
        assertEquals("Partners", landing.getBinding().tabs.getTabAt(5).getText().toString());
        assertEquals(server.baseUrl() + "partners", pages.getItem(5).getArguments().getString("webViewUrl"));
    }

    @Test
    public void theClubsFixturesFillTheMatchList() throws Exception {
        config.fetchAndActivate();
        // the home banner setting says the season is on (MainActivity reads it as it starts), so the
        // list above the pages shows matches, not banners
        new preferences.FeatureFlagSource(RuntimeEnvironment.getApplication()
                .getSharedPreferences("application_preference_name", Context.MODE_PRIVATE)).setInSeason(true);
        LandingFragment landing = openLanding();
        // what the tab does each time it resumes
        landing.landingViewModel.fetchHomeFixtures();
        await(landing, () -> landing.getBinding().fixturesList.getAdapter().getItemCount() > 0);

        assertTrue(landing.landingViewModel.getInSeason().get());
        assertTrue(landing.getBinding().fixturesList.getAdapter().getItemCount() > 0);
        assertEquals(landing.landingViewModel.getHomeMatches().size(),
                landing.getBinding().fixturesList.getAdapter().getItemCount());
        // a match row binds its match (HomeAdapter hands it to the row's binding variable)
        androidx.recyclerview.widget.RecyclerView list = landing.getBinding().fixturesList;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = list.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
    }

    @Test
    public void aPendingVideoOpensOnceThoughTheHomeTabIsCreatedAgain() throws Exception {
        // the video page logs through the Facebook SDK, started as its manifest provider starts it; its own calls do not run
        com.facebook.FacebookSdk.setExecutor(task -> { });
        com.facebook.appevents.AppEventsLogger.setFlushBehavior(com.facebook.appevents.AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "com.telvora.FacebookInitProvider");
        config.fetchAndActivate();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().start().get();
        host.setContentView(R.layout.dbind2_fragment_container);
        // the video a signed-out fan was sent to sign in from
        CommentSession.setTitle("nets-session");
        try {
            for (int i = 0; i < 2; i++) {
                host.getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, LandingFragment.Companion.newInstance()).commitNow();
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, host.getSupportFragmentManager().getBackStackEntryCount());
        } finally {
            CommentSession.setTitle("");
            CommentSession.setUserGuid("");
        }
    }

    @Test
    public void liveAndUpcomingMatchesGetTheirOwnRows() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().get();
        HomeMatches live = new HomeMatches("", "", "", "1", false);
        live.setMatchState("L");
        HomeMatches upcoming = new HomeMatches("", "", "", "1", false);
        upcoming.setMatchState("U");
        HomeAdapter adapter = new HomeAdapter(new ArrayList<>(Arrays.asList(live, upcoming)), new ArrayList<>(), true,
                new MainNavigator(host.getSupportFragmentManager()));
        android.widget.FrameLayout parent = new android.widget.FrameLayout(host);

        assertTrue(adapter.createViewHolder(parent, adapter.getItemViewType(0)) instanceof LiveFixturesViewHolder);
        assertTrue(adapter.createViewHolder(parent, adapter.getItemViewType(1)) instanceof UpcomingFixturesViewHolder);
    }

    @Test
    public void aFinishedMatchWithNoSubStatusStillMapsWithItsStatus() {
        MatchesItem match = new Gson().fromJson(
                "{\"event_state\":\"R\",\"event_status_id\":\"114\",\"event_status\":\"Team A won\","
                        + "\"participants\":[{\"id\":\"1\",\"name\":\"Team A\"},{\"id\":\"2\",\"name\":\"Team B\"}]}",
                MatchesItem.class);
        // a null sub-status once ended the whole mapping, so the list above the pages stayed empty
        List<HomeMatches> rows = new HomeMatches("", "", "", "1", false).mapFrom(Collections.singletonList(match));
        assertEquals("Team A won", rows.get(0).getMatchStatus());
    }
}
