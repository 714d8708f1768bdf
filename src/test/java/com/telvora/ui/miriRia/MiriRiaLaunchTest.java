/*
 * Launches the video community module from the club app under Robolectric and follows the launch
 * through the module's own screens. setUp calls DeviceStartup.runManifestProviders before any
 * screen opens. tearDown resets the config, signs the module's session out and clears its auto
 * sign-in details, since those outlive a single test. The tests that reach the home start a local
 * module server, publish its address in remote config, open the link, build the validation
 * activity from the intent it started and wait until that activity starts the home. The last test
 * publishes an empty key instead and expects a refusal toast with the activity closing.
 */
package com.telvora.ui.miriRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import app.dto.UserDataInfo;
import app.feed3.AdMixedPagerAdapter;
import app.miriria.sdk.SdkInitializer;

import com.app.usecase.config.UserInfoAutoSignIn;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.miriria.feed.vertical.VerticalFeedFragment;
import com.miriria.home.HomeActivity;
import com.miriria.validation.UserValidationActivity;
import com.telvora.R;
import com.telvora.repository.local.prefs.AppPreferences;
import com.telvora.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.koin.java.KoinJavaComponent;

import session.UserSession;

import sdkserver.SdkServer;
import testsupport.ClubRemoteConfig;
import testsupport.DeviceStartup;
import testsupport.SdkSession;

/**
 * Job 36 as the app runs it: the community link opens MiriRiaActivity (injected by the application's graph),
 * which launches the video module with the project keys and the backend address Remote Config publishes: the
 * module's user-validation screen validates the keys there and opens the module's home with its feed. Without
 * published keys the module refuses the launch and the activity says so and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MiriRiaLaunchTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        DeviceStartup.runManifestProviders();
    }

    @After
    public void tearDown() {
        ClubRemoteConfig.reset();
        // the module's session and config last for the whole run
        SdkSession.INSTANCE.signOut();
        // An empty auto sign-in record replaces whatever fan details a test set, so a later launch
        // does not inherit them.
        SdkInitializer.INSTANCE.getConfigModule().getValue().getConfigModel().setUserDetailForAutoSign(new UserInfoAutoSignIn());
    }

    private MiriRiaActivity openLink() {
        // setClass targets MiriRiaActivity directly, while the intent keeps the link's action and
        // data.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://miriria")).setClass(app, MiriRiaActivity.class);
        return Robolectric.buildActivity(MiriRiaActivity.class, link).setup().get();
    }

    @Test
    public void theLinkOpensTheModulesHomeWithItsFeedFromTheBackendTheSettingNames() throws Exception {
        // Serves the module's data from a JSON resource. The server is stopped in finally, so a
        // failing assertion does not leave it listening.
        SdkServer server = new SdkServer("sdkserver/sdk_data.json").start();
        try {
            LocalRemoteConfig config = LocalRemoteConfig.getInstance(app);
            config.publish("miriria_base_url", server.baseUrl());
            // The base URL is published and activated before the link is opened.
            config.fetchAndActivate();

            openLink();
            // The activity hands off by starting the validation screen, whose extras carry the
            // project key and the link itself.
            Intent validation = shadowOf(app).getNextStartedActivity();
            assertEquals("club-project", validation.getStringExtra("apiKey"));
            assertEquals("app://miriria", validation.getStringExtra("deeplink"));
            UserValidationActivity validating = Robolectric.buildActivity(UserValidationActivity.class, validation).setup().get();
            // runUntil drives the validating activity while polling the supplier. A null result
            // fails the assertion below.
            Intent home = SdkSession.INSTANCE.runUntil(validating, () -> shadowOf(validating).getNextStartedActivity());
            assertNotNull("the module's validation opened no home", home);
            // Resolving the intent checks that it reaches HomeActivity, whether it names that
            // class directly or only matches its filter.
            assertEquals(HomeActivity.class.getName(), app.getPackageManager().resolveActivity(home, 0).activityInfo.name);

            // Fresco needs its native loader in test mode and only one initialisation, so the
            // guard skips initialisation when an earlier test already did it.
            SoLoader.setInTestMode();
            if (!Fresco.hasBeenInitialized()) {
                Fresco.initialize(app);
            }
            HomeActivity shown = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
            NavHostFragment host = (NavHostFragment) shown.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_home);
            VerticalFeedFragment feed = (VerticalFeedFragment) host.getChildFragmentManager().getFragments().get(0);
            // The supplier returns true once the pager's adapter holds items and null while it is
            // empty, so runUntil keeps going until videos arrive.
            Object videos = SdkSession.INSTANCE.runUntil(shown, () -> {
                ViewPager2 pager = feed.requireView().findViewById(R.id.viewPager);
                return ((AdMixedPagerAdapter) pager.getAdapter()).items.isEmpty() ? null : true;
            });
            assertNotNull("the module's feed showed no videos", videos);
            // No toast at all means the launch showed no error.
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    /** The link opened as the club's launcher opens it, followed to the module's home, shown. */
    private HomeActivity openHome(SdkServer server) {
        // Repeats the launch steps of the first test without its checks on the intent extras, and
        // returns the shown home.
        LocalRemoteConfig config = LocalRemoteConfig.getInstance(app);
        config.publish("miriria_base_url", server.baseUrl());
        config.fetchAndActivate();
        openLink();
        Intent validation = shadowOf(app).getNextStartedActivity();
        UserValidationActivity validating = Robolectric.buildActivity(UserValidationActivity.class, validation).setup().get();
        Intent home = SdkSession.INSTANCE.runUntil(validating, () -> shadowOf(validating).getNextStartedActivity());
        assertNotNull("the module's validation opened no home", home);
        SoLoader.setInTestMode();
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app);
        }
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    @Test
    public void aSignedInFanIsTheModulesUserByTheirEmailAndName() throws Exception {
        // what the club keeps when a fan signs in (LoginViewModel): the guid, the e-mail id and the name
        AppPreferences club = new AppPreferences(app.getSharedPreferences("application_preference_name", Context.MODE_PRIVATE));
        // Written before the launch so that it finds a signed-in fan. The module user is expected
        // to take the email and the name, not the guid.
        club.setLoggedIn(true);
        club.setUserGuid("user-1-56eb6ec2");
        club.setEmailId("fan-1@example.org");
        club.setUserName("Ana Fan");
        SdkServer server = new SdkServer("sdkserver/sdk_data.json").start();
        try {
            openHome(server);
            // The module's session is looked up in the Koin graph.
            UserDataInfo user = ((UserSession) KoinJavaComponent.get(UserSession.class)).getUser();
            assertNotNull("the fan was not signed in to the module", user);
            assertEquals("fan-1@example.org", user.getEmail());
            assertEquals("Ana Fan", user.getFullName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theModulesHomeAppItemReturnsToTheClubsHome() throws Exception {
        SdkServer server = new SdkServer("sdkserver/sdk_data.json").start();
        try {
            HomeActivity home = openHome(server);
            View homeApp = null;
            // Searches the bar's five item views for the one tagged CUSTOMISED. If more than one
            // carries the tag, the last one wins.
            for (int id : new int[] {R.id.firstItem, R.id.secondItem, R.id.thirdItem, R.id.fourItem, R.id.fiveItem}) {
                if ("CUSTOMISED".equals(home.findViewById(id).getTag())) homeApp = home.findViewById(id);
            }
            assertNotNull("the bar shows no Home App item", homeApp);
            // Clicking the item must start an intent that resolves to the club's MainActivity.
            homeApp.performClick();
            Intent back = shadowOf(app).getNextStartedActivity();
            assertNotNull("Home App opened nothing", back);
            assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(back, 0).activityInfo.name);
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutProjectKeysTheLaunchIsRefusedAndTheActivityCloses() {
        LocalRemoteConfig config = LocalRemoteConfig.getInstance(app);
        // An empty api key is published and activated before the link opens.
        config.publish("miriria_api_key", "");
        config.fetchAndActivate();
        MiriRiaActivity activity = openLink();
        // No validation screen is started. Instead the module's failure toast shows and the
        // activity finishes itself.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("MiriRia SDK Launched Failed"));
        assertTrue(activity.isFinishing());
    }
}
