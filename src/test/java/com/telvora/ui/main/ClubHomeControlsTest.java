/*
 * Drives the club app's main screen under Robolectric against a local backend whose server address
 * is written into the menu config before each test. setUp stops the Facebook SDK's background
 * work, starts a fresh backend and publishes the menu. tearDown undoes the config and stops the
 * backend. Each test opens MainActivity with a deep_link_type extra, or with the Intent a routed
 * notification tap produces, and waits for the landing pager to fill. It then taps tabs, drawer
 * rows, toolbar icons or a pushed message and asserts which fragment or page is shown. Helpers
 * advance the main looper in fixed steps and search view trees and child fragment managers.
 */
package com.telvora.ui.main;

import static app.login.ClubBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.comments2.NewsDetailFragment;
import app.di.providers.LandingFragment;
import app.injection.AndroidInjection;
import app.login.ClubBackend;
import app.notifications.NotificationFragment;
import app.webview.WebViewFragment;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.R;
import com.telvora.ui.notificationsettings.NotificationSettingsActivity;
import com.telvora.ui.splash.SplashActivity;
import com.telvora.utils.notifications.MyFireBaseMessagingService;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ClubRemoteConfig;

/**
 * The club's main screen as the launcher screen opens it (the application's graph injects it), on the club
 * stand-in: the home tabs (also back from another tab and from an article), a list link, the drawer, the toolbar's bell,
 * the toolbar's back, an about link and a tapped push message.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubHomeControlsTest {
    /**
     * Seven entries; the six with showInHome true give the home pages in this order, so News is
     * tab 0 and Photos (menu id 2) is tab 1. The about entry's %s is filled by String.format in
     * setUp with the server's base URL, so its page URL becomes baseUrl + "about", which
     * anAboutLinkOpensItsWebPage asserts.
     */
    private static final String MENU = "{\"menu\":["
            + "{\"menu_id\":1,\"display_name\":\"News\",\"visible\":true,\"showInHome\":true},"
            + "{\"menu_id\":2,\"display_name\":\"Photos\",\"visible\":true,\"showInHome\":true},"
            + "{\"menu_id\":3,\"display_name\":\"Videos\",\"visible\":true,\"showInHome\":true},"
            + "{\"menu_id\":4,\"display_name\":\"Standings\",\"visible\":true,\"showInHome\":true},"
            + "{\"menu_id\":5,\"display_name\":\"Stats\",\"visible\":true,\"showInHome\":true},"
            + "{\"menu_id\":6,\"display_name\":\"About the Club\",\"visible\":true,\"showInHome\":true,\"url\":\"%sabout\"},"
            + "{\"menu_id\":14,\"display_name\":\"Notification Settings\",\"visible\":true,\"showInHome\":false}"
            + "]}";

    /**
     * A new backend for each test, made in setUp and stopped in tearDown; its server's base URL
     * feeds the menu and the config.
     */
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        // the Facebook SDK as its manifest provider starts it (an article logs through it); its own calls
        // to the vendor's servers do not run here
        FacebookSdk.setExecutor(task -> { });
        // EXPLICIT_ONLY keeps the event logger from flushing on its own, so logging from an
        // article sends nothing unless flushed by hand.
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
        // Registers the init provider under its authority, as the manifest would on a device.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.telvora.FacebookInitProvider");
        backend = new ClubBackend();
        LocalRemoteConfig config = LocalRemoteConfig.getInstance(RuntimeEnvironment.getApplication());
        // Must run before any activity opens, since the home pages and drawer rows are built from
        // this menu.
        config.publish("menu", String.format(MENU, backend.server.baseUrl()));
        // Points the config at this test's server; tearDown resets it before the server stops.
        ClubRemoteConfig.pointAt(config, backend.server);
    }

    @After
    public void tearDown() {
        ClubRemoteConfig.reset();
        backend.stop();
    }

    /** The main screen with the extras the launcher screen hands it. */
    private static MainActivity open(Intent intent) {
        // setup() drives the activity through create, start and resume and makes it visible before
        // it is returned.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Most tests pass "", and the deep-link tests pass their own type string in the same extra.
     */
    private static MainActivity open(String deepLinkType) {
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("deep_link_type", deepLinkType));
    }

    private static Fragment shown(MainActivity main) {
        // Runs pending transactions first, so a fragment just committed by navigation is found
        // instead of the one it replaces.
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** A few frames: the bindings' re-binds and the pager's moves run. */
    private static void frames() {
        // Ten steps of 50 ms advance the main looper by 500 ms in all, letting posted and delayed
        // work run in order.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The home tab once its pager has the menu's pages. */
    private static ViewPager homePager(MainActivity main) {
        // The order matters: first the landing fragment, then an adapter with at least one page,
        // then frames so the pager lays out its pages.
        await(() -> shown(main) instanceof LandingFragment);
        LandingFragment landing = (LandingFragment) shown(main);
        await(() -> landing.getBinding().pager.getAdapter().getCount() > 0);
        frames();
        return landing.getBinding().pager;
    }

    @Test
    public void eachTabTappedStaysShownWithItsPage() {
        MainActivity main = open("");
        ViewPager pager = homePager(main);
        LandingFragment landing = (LandingFragment) shown(main);
        // Index i of this array is tab i, matching the first five home entries of MENU.
        Class<?>[] kinds = {app.comments.NewsFragment.class, app.comments4.PhotosFragment.class,
                app.videos.ui.VideosFragment.class, standings.StandingsFragment.class, stats.StatsFragment.class};
        for (int i = 0; i < kinds.length; i++) {
            landing.getBinding().tabs.getTabAt(i).select();
            frames();
            assertEquals(i, pager.getCurrentItem());
            // Fetches the page object at position i so its type and built view can be checked.
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertTrue(kinds[i].isInstance(page) && page.getView() != null);
        }
        // the drawer's home sections move the tabs too: "Photos" (menu id 2)
        main.getDrawerAdapter().onClick("2");
        // frames() runs inside the condition so each poll also advances the looper.
        await(() -> {
            frames();
            return pager.getCurrentItem() == 1;
        });
    }

    @Test
    public void backToHomeFromAnotherTabAndFromAnArticleTheStandingsRowsSpanThePage() {
        MainActivity main = open("");
        homePager(main);
        standingsRows(main);
        // another item of the bottom bar, then home again: the home pages build their views anew
        main.getBinding().bottomNavigation.setSelectedItemId(R.id.matchCentreFragment);
        await(() -> !(shown(main) instanceof LandingFragment));
        main.getBinding().bottomNavigation.setSelectedItemId(R.id.homeFragment);
        homePager(main);
        // the home page's own toolbar title (none), not the match centre's
        assertEquals("", main.getBinding().toolbarTitle.getText().toString());
        standingsRows(main);
        // an article opened from the news page, then back
        ((LandingFragment) shown(main)).getBinding().tabs.getTabAt(0).select();
        // A one-element array, because the lambda cannot assign a local variable.
        RecyclerView[] news = new RecyclerView[1];
        await(() -> {
            frames();
            Fragment list = page(main, app.comments.NewsFragment.class);
            // The page may not exist yet or may not have built its view; either case leaves null
            // and the poll repeats.
            news[0] = list == null || list.getView() == null ? null : (RecyclerView) list(list.getView());
            return news[0] != null && news[0].findViewHolderForAdapterPosition(0) != null;
        });
        // a tap on the row's picture (its gesture detector opens the article)
        View picture = ((app.databinding.NewsBinding) ((app.base2.BindingViewHolder) news[0].findViewHolderForAdapterPosition(0))
                .getBinding()).imageThumb;
        // A down and an up at (5, 5) inside the picture, 50 ms apart, make one tap.
        long now = android.os.SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        picture.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        // Idles 500 ms so any delayed tap handling runs before the article is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> shown(main) instanceof NewsDetailFragment);
        // Back goes through the dispatcher, as a device back press does.
        main.getOnBackPressedDispatcher().onBackPressed();
        homePager(main);
        standingsRows(main);
        // the toolbar's back on the home page and on the match centre tab, as the device's back: the page stays
        main.getBinding().backIcon.performClick();
        frames();
        homePager(main);
        main.getBinding().bottomNavigation.setSelectedItemId(R.id.matchCentreFragment);
        await(() -> shown(main) instanceof app.fixtures.FixturesFragment);
        main.getBinding().backIcon.performClick();
        frames();
        assertTrue(shown(main) instanceof app.fixtures.FixturesFragment);
    }

    /** The standings tab's rows, as the screen lays them out: the stand-in's three teams, each across the page. */
    private static void standingsRows(MainActivity main) {
        ((LandingFragment) shown(main)).getBinding().tabs.getTabAt(3).select();
        await(() -> {
            frames();
            return page(main, standings.StandingsFragment.class) != null && page(main, standings.StandingsFragment.class).getView() != null;
        });
        View table = page(main, standings.StandingsFragment.class).getView();
        RecyclerView rows = (RecyclerView) list(table);
        // Polls until exactly three rows are attached.
        await(() -> {
            frames();
            return rows.getChildCount() == 3;
        });
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Width must be positive so the equality below cannot pass as 0 == 0.
            assertTrue(table.getWidth() > 0);
            assertEquals(table.getWidth(), rows.getChildAt(i).getWidth());
        }
    }

    /** The page of the home pager of that kind, once made. */
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        // Searches the shown fragment's child fragments, after running their pending transactions,
        // and returns the first of the type, or null if none is made yet.
        Fragment home = shown(main);
        home.getChildFragmentManager().executePendingTransactions();
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Depth-first in child order; returns the first RecyclerView found, or null when the subtree
     * has none.
     */
    private static View list(View view) {
        if (view instanceof RecyclerView) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = list(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aNewsListLinkOpensTheNewsTab() {
        // Opening with this type string is expected to leave the pager on item 0.
        ViewPager pager = homePager(open("46"));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void theDrawerListsItsItemsAndNotificationSettingsOpens() {
        MainActivity main = open("");
        homePager(main);
        // Selecting this bottom item is expected to open the drawer on the END side.
        main.getBinding().bottomNavigation.setSelectedItemId(R.id.otherFragment);
        // the drawer slides in as the screen is drawn
        Canvas screen = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        await(() -> {
            main.getWindow().getDecorView().draw(screen);
            return main.getBinding().drawerLayout.isDrawerOpen(GravityCompat.END);
        });
        RecyclerView rows = main.getBinding().recyclerView;
        // Seven rows: every menu entry, including Notification Settings, which is not a home page.
        await(() -> rows.getChildCount() == 7);
        View settings = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Rows are matched by their first TextView; if two matched, the later row would be
            // kept.
            if ("Notification Settings".equals(first(row).getText().toString())) {
                settings = row;
            }
        }
        settings.performClick();
        // peek leaves the started intent in place; the get below then consumes it.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(NotificationSettingsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theToolbarBellOpensTheNotifications() {
        // A registered, signed-in user exists before the activity opens.
        backend.register("Asha Verma", "9123456780", "Pune");
        backend.signIn("9123456780");
        MainActivity main = open("");
        homePager(main);
        ((View) main.findViewById(R.id.notification_icon).getParent()).performClick();
        await(() -> shown(main) instanceof NotificationFragment);
    }

    @Test
    public void anAboutLinkOpensItsWebPage() {
        MainActivity main = open("about_mi_page");
        ViewPager pager = homePager(main);
        // The page at the pager's current item is expected to be the about entry's web page.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        assertTrue(page instanceof WebViewFragment);
        assertEquals(backend.server.baseUrl() + "about", page.getArguments().getString("webViewUrl"));
    }

    @Test
    public void aTappedNewsPushOpensThatArticle() throws Exception {
        // Push data as the messaging service reads it: alert text, title, event id and story slug.
        Bundle data = new Bundle();
        data.putString("alert", "Academy trials open");
        data.putString("title", "News");
        data.putString("EventId", "25");
        data.putString("storyurl", "academy-trials-open");
        // The service is created and handed the message directly; it posts the notification.
        Robolectric.buildService(MyFireBaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        // The last of the pending intent's saved intents is the one the launcher screen is built
        // with.
        Intent[] tap = shadowOf(posted.contentIntent).getSavedIntents();

        // the launcher screen the tap starts, past its device checks: it routes the tap's extras
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap[tap.length - 1]).get();
        AndroidInjection.inject(splash);
        splash.getViewModel();
        // startRouting is private, so it is fetched with getDeclaredMethod and made accessible
        // before invoke.
        Method route = SplashActivity.class.getDeclaredMethod("startRouting");
        route.setAccessible(true);
        route.invoke(splash);
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);

        // The Intent the launcher screen started becomes the main screen's own intent.
        MainActivity main = open(shadowOf(splash).getNextStartedActivity());
        await(() -> shown(main) instanceof NewsDetailFragment);
        NewsDetailFragment article = (NewsDetailFragment) shown(main);
        // The article's heading is expected to equal the push's alert text.
        await(() -> "Academy trials open".equals(article.getNewsDetailViewModel().getHeading().get()));
    }

    /**
     * Depth-first like list(), returning the first TextView in child order, or null if the subtree
     * has none.
     */
    private static TextView first(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = first(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
