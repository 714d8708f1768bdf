/*
 * Exercises NotificationSettingsViewModel against ClubBackend, with a
 * NotificationSettingsRepository over the same backend repository and the Robolectric application
 * context. loaded wires the view model the way the page does and waits until its settings list
 * fills. Each test then saves or clicks save and waits until the loading state returns to false.
 * One test checks the stored choice both on the server and in a freshly loaded view model; the
 * other points the save address at a route whose answer counts as a refusal.
 */
package app.notificationsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.content.NotificationSettingsRepository;
import app.login.ClubBackend;

import com.telvora.repository.models.mapped.NotificationSettings;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import schedulers.AppSchedulerProvider;

/** Notification preferences: toggled, saved to the club stand-in and on the device, and read back. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsViewModelTest {
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private NotificationSettingsViewModel loaded() {
        AppSchedulerProvider schedulers = new AppSchedulerProvider();
        NotificationSettingsViewModel settings = new NotificationSettingsViewModel(backend.repository, schedulers,
                new NotificationSettingsRepository(backend.repository, RuntimeEnvironment.getApplication(), schedulers));
        // As the settings page does: the loaded list is put into the bound list.
        settings.getSettingsListLiveData().observeForever(list -> settings.updateSettings((List) list));
        settings.loadSettings();
        // The wait ends only after the observer has copied the list in, so callers can look
        // settings up straight away.
        ClubBackend.await(() -> !settings.getSettingsList().isEmpty());
        return settings;
    }

    private static NotificationSettings item(NotificationSettingsViewModel settings, String eventId) {
        for (Object setting : settings.getSettingsList()) {
            if (((NotificationSettings) setting).getEventId().equals(eventId)) {
                return (NotificationSettings) setting;
            }
        }
        // Fails the test with the missing event id as its message instead of returning null.
        throw new AssertionError(eventId);
    }

    @Test
    public void aToggledSettingIsSavedAndReadBack() {
        NotificationSettingsViewModel settings = loaded();
        // toss-update starts checked, so the toggle below is a real change.
        assertEquals(Boolean.TRUE, item(settings, "toss-update").isChecked());

        item(settings, "toss-update").setChecked(false);
        // Saves a copy of the whole list, including the now-unchecked item.
        settings.saveSettings(new ArrayList<>(settings.getSettingsList()));
        ClubBackend.await(() -> Boolean.FALSE.equals(settings.getLoadingState().getValue()));

        // Read straight from the server with the user's token, so this checks what was stored
        // rather than what the device kept.
        List<String> kept = backend.server.preferredEvents(backend.repository.getUserIdToken());
        assertTrue(kept.contains("match-result") && kept.contains("all-news"));
        assertFalse(kept.contains("toss-update"));
        // A second view model loads again, so the false value must come back from storage, not
        // from the first view model's memory.
        NotificationSettingsViewModel reopened = loaded();
        assertEquals(Boolean.FALSE, item(reopened, "toss-update").isChecked());
        assertEquals(Boolean.TRUE, item(reopened, "match-result").isChecked());
    }

    @Test
    public void aSaveTheClubRefusesEndsTheLoadingWithAMessage() {
        NotificationSettingsViewModel settings = loaded();
        // Recording starts only after loading, so only messages raised by the failing save are
        // compared.
        List<Object> events = ClubBackend.record(settings.getLiveEvent());
        // an answer whose status is not 1 (the device route answers 200)
        backend.remoteConfig.publish("notification_post_url", backend.server.baseUrl() + "devices/map");
        // Publishing alone changes nothing until fetchAndActivate makes the new address live for
        // onSaveClicked.
        backend.remoteConfig.fetchAndActivate();
        settings.onSaveClicked();

        ClubBackend.await(() -> Boolean.FALSE.equals(settings.getLoadingState().getValue()));
        // Exactly one message, so the refusal is reported once and nothing else is shown.
        assertEquals(List.of("Notification settings could not be saved"), ClubBackend.messages(events));
    }
}
