package com.telvora.ui.miriRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.remoteconfig.LocalRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.ClubRemoteConfig;
import testsupport.DeviceStartup;

/**
 * Job 36 as the app runs it: the community link opens MiriRiaActivity (injected by the application's graph),
 * which launches the video module with the project keys Remote Config publishes: the module's user-validation
 * screen is asked for with those keys and the link. Without published keys the module refuses the launch and
 * the activity says so and closes.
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
    }

    private MiriRiaActivity openLink() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://miriria")).setClass(app, MiriRiaActivity.class);
        return Robolectric.buildActivity(MiriRiaActivity.class, link).setup().get();
    }

    @Test
    public void theLinkLaunchesTheModuleWithThePublishedProjectKeys() {
        LocalRemoteConfig config = LocalRemoteConfig.getInstance(app);
        config.publish("miriria_api_key", "club-project");
        config.publish("miriria_site_key", "club-secret");
        config.fetchAndActivate();

        MiriRiaActivity activity = openLink();
        Intent validation = shadowOf(app).getNextStartedActivity();
        assertNotNull(validation);
        assertEquals(Intent.ACTION_VIEW, validation.getAction());
        assertEquals("com.miriria.validation.UserValidationActivity",
                app.getPackageManager().resolveActivity(validation, 0).activityInfo.name);
        assertEquals("club-project", validation.getStringExtra("apiKey"));
        assertEquals("club-secret", validation.getStringExtra("secretKey"));
        assertEquals("app://miriria", validation.getStringExtra("deeplink"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void withoutProjectKeysTheLaunchIsRefusedAndTheActivityCloses() {
        MiriRiaActivity activity = openLink();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("MiriRia SDK Launched Failed"));
        assertTrue(activity.isFinishing());
    }
}
