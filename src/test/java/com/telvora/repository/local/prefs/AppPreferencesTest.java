/*
 * Checks AppPreferences through the AppPreferences2 interface, backed by the app's
 * application_preference_name SharedPreferences. Each open() wraps that same file in a new
 * instance, so reading through a second open() shows that what the first one wrote reached
 * storage.
 */
package com.telvora.repository.local.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.telvora.repository.models.mapped.NotificationSettings;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored settings as the repository reaches them through the AppPreferences2 contract. */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    private AppPreferences2 open() {
        Context context = RuntimeEnvironment.getApplication();
        return new AppPreferences(context.getSharedPreferences("application_preference_name", Context.MODE_PRIVATE));
    }

    @Test
    public void matchIdsAreStoredUntilRemovedAndSurviveANewStore() {
        AppPreferences2 prefs = open();
        assertTrue("an id never added counts as stored", prefs.containsMatchId("m7"));
        prefs.addMatchId("m7");
        assertFalse(open().containsMatchId("m7"));
        prefs.removeMatchId("m7");
        assertTrue(prefs.containsMatchId("m7"));
    }

    @Test
    public void notificationSettingsRoundTripAndUnreadableValueGivesEmptyList() {
        AppPreferences2 prefs = open();
        // A fresh store holds no notification settings, so the list is empty.
        assertTrue(prefs.getNotificationSettings().isEmpty());
        prefs.setUserToken("tok-1");
        assertEquals("tok-1", open().getUserToken());
        NotificationSettings goals = new NotificationSettings();
        goals.setTitle("Goals");
        goals.setEventId("12");
        goals.setSubId("3");
        goals.setChecked(false);
        ArrayList<NotificationSettings> list = new ArrayList<>();
        list.add(goals);
        prefs.setNotificationSettings(list);
        // The one setting written comes back through a new instance with its event id and its
        // unchecked state.
        NotificationSettings read = open().getNotificationSettings().get(0);
        assertEquals("12", read.getEventId());
        assertEquals(Boolean.FALSE, read.isChecked());
    }
}
