package com.telvora.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.databinding.FragmentLayoutBinding;
import app.login.ClubBackend;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ClubRemoteConfig;

/**
 * Job 18 as the app runs it: the signed-in fan taps the profile avatar on MainActivity's toolbar, the club
 * profile screen opens (injected by the application's graph) and shows the account the stand-in keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreenTest {
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        Context context = RuntimeEnvironment.getApplication();
        ClubRemoteConfig.pointAt(LocalRemoteConfig.getInstance(context), backend.server);
        backend.register("Asha Verma", "9123456780", "Pune");
        backend.signIn("9123456780");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static FragmentLayoutBinding bindingOf(ProfileActivity profile) {
        return (FragmentLayoutBinding) profile.getViewDataBinding();
    }

    @Test
    public void theToolbarAvatarOpensTheProfileWithTheFansAccount() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.getBinding().searchIcon.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, opened).setup().get();
        FragmentLayoutBinding binding = bindingOf(profile);
        ClubBackend.await(() -> "Asha Verma".equals(binding.secondInput.getText().toString()));
        assertEquals("9123456780", binding.thirdInput.getText().toString());
        assertEquals("Pune", binding.twelfthText.getText().toString());
    }
}
