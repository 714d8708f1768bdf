package com.telvora.ui.notificationsettings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.login.ClubBackend;
import app.notificationsettings.NotificationSettingsFragment;

import clubserver.ClubServer;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.ClubRemoteConfig;

/**
 * Job 28 as the app runs it: the notification settings screen MainActivity's drawer opens
 * (NotificationSettingsActivity, injected by the application's graph) shows the settings page in its
 * container with the club stand-in's settings; saving sends them and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsActivityTest {
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        Context context = RuntimeEnvironment.getApplication();
        LocalRemoteConfig appConfig = LocalRemoteConfig.getInstance(context);
        ClubRemoteConfig.pointAt(appConfig, backend.server);
    }

    @After
    public void tearDown() {
        ClubRemoteConfig.reset();
        backend.stop();
    }

    @Test
    public void theSettingsAreListedAndSavingClosesTheScreen() {
        NotificationSettingsActivity screen = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationSettingsFragment page = (NotificationSettingsFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.main_settings_fragment_container);
        assertNotNull("the screen's navigator puts the settings page in its container", page);
        RecyclerView list = find(page.requireView(), RecyclerView.class);
        ClubBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() > 0);

        find(page.requireView(), Button.class).performClick();
        ClubBackend.await(screen::isFinishing);
        assertTrue("a saved set of settings closes the screen", screen.isFinishing());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && !(view instanceof android.widget.CompoundButton)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
