/*
 * Walks the app's screens and gathers every problem in faults rather than stopping at the first,
 * then asserts at the end that the list is empty. setUp keeps the Facebook SDK from running
 * background work and runs the manifest providers. It also starts a ClubServer and points the
 * app's local Remote Config at it; tearDown undoes both. Each step goes through touch(), which
 * draws the screen, taps through ScreenProbe and settles. look() prints the showing window, saves
 * a PNG of it and records ScreenProbe's findings under the step's name.
 */
package com.telvora.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BindingViewHolder;
import app.comments.NewsFragment;
import app.comments2.NewsDetailFragment;
import app.databinding.NewsBinding;
import app.databinding3.LandingBinding;
import app.di.providers.LandingFragment;

import clubserver.ClubServer;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.FacebookInitProvider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.R;
import com.telvora.ui.main.MainActivity;
import com.telvora.ui.splash.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import testsupport.ClubRemoteConfig;
import testsupport.ScreenProbe;

/**
 * From the launcher on a phone of 360 x 740 dp: the splash screen, then the main screen that splash's default route
 * opens, its home pages, an article, the bottom tabs, the drawer, the sign-in prompt and the sign-in screen, each
 * reached by touch; the controls a user meets there are there to see and take a touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {
    private ClubServer server;
    private final List<String> faults = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // An executor that drops every task keeps the SDK's background work from running, and
        // explicit-only flushing keeps logged events from being sent on their own.
        FacebookSdk.setExecutor(task -> { });
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
        // setupContentProvider creates the provider under this authority and calls its onCreate.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.telvora.FacebookInitProvider");
        testsupport.DeviceStartup.runManifestProviders();
        server = ClubServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        // Points the config the app reads at this test's server; ClubRemoteConfig.reset in
        // tearDown undoes it.
        ClubRemoteConfig.pointAt(LocalRemoteConfig.getInstance(context), server);
    }

    @After
    public void tearDown() {
        ClubRemoteConfig.reset();
        server.stop();
    }

    @Test
    public void walk() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // get(0) throws when no launcher activity resolves, which fails the test outright.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(context, launcher.activityInfo.name);
        look(Robolectric.buildActivity(SplashActivity.class, launch).setup().get(), "splash");
        // splash's root check stops here (the test JVM's PATH holds su); its default route opens the main screen
        MainActivity main = (MainActivity) start(new Intent(context, MainActivity.class));
        look(main, "main");
        // the home pager's tabs, and the first row of the news list
        LandingFragment home = (LandingFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        LandingBinding landing = home.getBinding();
        // Tabs are touched from last to first, so the walk ends on the first tab.
        for (int tab = landing.tabs.getTabCount() - 1; tab >= 0; tab--) {
            String name = "page " + landing.tabs.getTabAt(tab).getText();
            // the strip scrolls the tab into sight, as a swipe along it does
            landing.tabs.scrollTo(Math.max(0, landing.tabs.getTabAt(tab).view.getRight() - landing.tabs.getWidth()), 0);
            touch(main, landing.tabs.getTabAt(tab).view, name);
            look(main, name);
        }
        RecyclerView news = null;
        // If several child fragments are NewsFragments, the list from the last one found is used.
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof NewsFragment) {
                news = first(page.getView(), RecyclerView.class);
            }
        }
        RecyclerView.ViewHolder row = news == null ? null : news.findViewHolderForAdapterPosition(0);
        // When there is no news list or no first row, null is passed, and touch() records it as
        // not found.
        touch(main, row == null ? null : ((NewsBinding) ((BindingViewHolder) row).getBinding()).imageThumb, "article");
        if (!(main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof NewsDetailFragment)) {
            faults.add("article: the row's picture opened no article");
        }
        look(main, "article");
        // Back goes through the dispatcher, as the system back button does, before the bottom tabs
        // are touched.
        main.getOnBackPressedDispatcher().onBackPressed();
        settle();
        BottomNavigationView tabs = main.getBinding().bottomNavigation;
        for (int item : new int[] {R.id.matchCentreFragment, R.id.membershipFragment, R.id.shopFragment, R.id.homeFragment, R.id.otherFragment}) {
            touch(main, tabs.findViewById(item), "tab " + main.getResources().getResourceEntryName(item));
            // The last tab is touched but not looked at here; the next look, after slide(), is
            // named "drawer".
            if (item != R.id.otherFragment) {
                look(main, "tab " + main.getResources().getResourceEntryName(item));
            }
        }
        slide(main);
        look(main, "drawer");
        // After closeDrawers, the frames are drawn again so the drawer can slide shut before the
        // bell is touched.
        main.getBinding().drawerLayout.closeDrawers();
        slide(main);
        touch(main, main.getBinding().notificationIcon, "bell");
        look(main, "bell");
        // The cancel button is looked up in the latest dialog; with no dialog, null is passed and
        // recorded as not found.
        Dialog prompt = ShadowDialog.getLatestDialog();
        touch(main, prompt == null ? null : prompt.findViewById(R.id.txt_dialog_cancel_button), "not right now");
        touch(main, main.getBinding().searchIcon, "avatar");
        // the screens it starts (a permission request may come first)
        Intent next = shadowOf(main).getNextStartedActivity();
        // Intents with no component, such as a permission request, are skipped until one names an
        // activity.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(main).getNextStartedActivity();
        }
        if (next == null) {
            faults.add("avatar: opened no screen");
        } else {
            look(start(next), "avatar");
        }
        // All faults are joined into one failure message, one per line.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private void touch(Activity screen, View control, String name) throws Exception {
        // Drawing first brings layout and running animations up to date before the tap.
        draw(screen);
        if (control == null) {
            faults.add(name + ": not found");
            return;
        }
        // When the touch does not reach the control, the fault names the control and its place on
        // screen.
        if (!ScreenProbe.tap(control)) {
            faults.add(name + ": " + ScreenProbe.describe(control) + " " + ScreenProbe.place(control).toShortString() + " not reached by a touch");
        }
        settle();
    }

    /**
     * Depth-first search that returns the view itself, or the first descendant of the type in
     * child order, or null.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The drawer slides as the screen is drawn, frame by frame. */
    private static void slide(Activity screen) {
        // Twenty frames of 50 ms each advance the looper by 1 s in all.
        for (int i = 0; i < 20; i++) {
            draw(screen);
        }
    }

    private static void draw(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's own size, so the window must already be laid out,
        // since createBitmap rejects a zero width or height.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private Activity start(Intent intent) throws Exception {
        // asSubclass throws ClassCastException when the named component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the screen's timers and the stand-in's answers (on io threads) run: 5 s of the looper's time. */
    private static void settle() throws InterruptedException {
        // Each of the 20 rounds also sleeps 50 ms of real time, about 1 s in all, so results
        // posted from other threads reach the looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
    }

    private void look(Activity screen, String name) throws Exception {
        View root = screen.getWindow().getDecorView();
        // While a dialog is showing, its window is examined instead of the activity's, so a prompt
        // such as the bell's is what gets printed and checked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            root = dialog.getWindow().getDecorView();
        }
        System.out.println("== " + name + " " + screen.getClass().getName() + " " + root.getWidth() + "x" + root.getHeight());
        ScreenProbe.print(root);
        ScreenProbe.png(root, name);
        // Each finding is prefixed with the step name, so the final message shows where it arose.
        for (String fault : ScreenProbe.faults(root)) {
            faults.add(name + ": " + fault);
        }
    }
}
