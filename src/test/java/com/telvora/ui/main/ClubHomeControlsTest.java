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
 * stand-in: the home tabs, a list link, the drawer, the toolbar's bell, an about link and a tapped push message.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubHomeControlsTest {
    private static final String MENU = "{\"menu\":["
            + "{\"menu_id\":1,\"display_name\":\"News\",\"visible\":true,\"showInHome\":true},"
            + "{\"menu_id\":2,\"display_name\":\"Photos\",\"visible\":true,\"showInHome\":true},"
            + "{\"menu_id\":3,\"display_name\":\"Videos\",\"visible\":true,\"showInHome\":true},"
            + "{\"menu_id\":4,\"display_name\":\"Standings\",\"visible\":true,\"showInHome\":true},"
            + "{\"menu_id\":5,\"display_name\":\"Stats\",\"visible\":true,\"showInHome\":true},"
            + "{\"menu_id\":6,\"display_name\":\"About the Club\",\"visible\":true,\"showInHome\":true,\"url\":\"%sabout\"},"
            + "{\"menu_id\":14,\"display_name\":\"Notification Settings\",\"visible\":true,\"showInHome\":false}"
            + "]}";

    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        // the Facebook SDK as its manifest provider starts it (an article logs through it); its own calls
        // to the vendor's servers do not run here
        FacebookSdk.setExecutor(task -> { });
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.telvora.FacebookInitProvider");
        backend = new ClubBackend();
        LocalRemoteConfig config = LocalRemoteConfig.getInstance(RuntimeEnvironment.getApplication());
        config.publish("menu", String.format(MENU, backend.server.baseUrl()));
        ClubRemoteConfig.pointAt(config, backend.server);
    }

    @After
    public void tearDown() {
        ClubRemoteConfig.reset();
        backend.stop();
    }

    /** The main screen with the extras the launcher screen hands it. */
    private static MainActivity open(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static MainActivity open(String deepLinkType) {
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("deep_link_type", deepLinkType));
    }

    private static Fragment shown(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** A few frames: the bindings' re-binds and the pager's moves run. */
    private static void frames() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The home tab once its pager has the menu's pages. */
    private static ViewPager homePager(MainActivity main) {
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
        Class<?>[] kinds = {app.comments.NewsFragment.class, app.comments4.PhotosFragment.class,
                app.videos.ui.VideosFragment.class, standings.StandingsFragment.class, stats.StatsFragment.class};
        for (int i = 0; i < kinds.length; i++) {
            landing.getBinding().tabs.getTabAt(i).select();
            frames();
            assertEquals(i, pager.getCurrentItem());
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertTrue(kinds[i].isInstance(page) && page.getView() != null);
        }
        // the drawer's home sections move the tabs too: "Photos" (menu id 2)
        main.getDrawerAdapter().onClick("2");
        await(() -> {
            frames();
            return pager.getCurrentItem() == 1;
        });
    }

    @Test
    public void aNewsListLinkOpensTheNewsTab() {
        ViewPager pager = homePager(open("46"));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void theDrawerListsItsItemsAndNotificationSettingsOpens() {
        MainActivity main = open("");
        homePager(main);
        main.getBinding().bottomNavigation.setSelectedItemId(R.id.otherFragment);
        // the drawer slides in as the screen is drawn
        Canvas screen = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        await(() -> {
            main.getWindow().getDecorView().draw(screen);
            return main.getBinding().drawerLayout.isDrawerOpen(GravityCompat.END);
        });
        RecyclerView rows = main.getBinding().recyclerView;
        await(() -> rows.getChildCount() == 7);
        View settings = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if ("Notification Settings".equals(first(row).getText().toString())) {
                settings = row;
            }
        }
        settings.performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(NotificationSettingsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theToolbarBellOpensTheNotifications() {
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
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        assertTrue(page instanceof WebViewFragment);
        assertEquals(backend.server.baseUrl() + "about", page.getArguments().getString("webViewUrl"));
    }

    @Test
    public void aTappedNewsPushOpensThatArticle() throws Exception {
        Bundle data = new Bundle();
        data.putString("alert", "Academy trials open");
        data.putString("title", "News");
        data.putString("EventId", "25");
        data.putString("storyurl", "academy-trials-open");
        Robolectric.buildService(MyFireBaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        Intent[] tap = shadowOf(posted.contentIntent).getSavedIntents();

        // the launcher screen the tap starts, past its device checks: it routes the tap's extras
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap[tap.length - 1]).get();
        AndroidInjection.inject(splash);
        splash.getViewModel();
        Method route = SplashActivity.class.getDeclaredMethod("startRouting");
        route.setAccessible(true);
        route.invoke(splash);
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);

        MainActivity main = open(shadowOf(splash).getNextStartedActivity());
        await(() -> shown(main) instanceof NewsDetailFragment);
        NewsDetailFragment article = (NewsDetailFragment) shown(main);
        await(() -> "Academy trials open".equals(article.getNewsDetailViewModel().getHeading().get()));
    }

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
