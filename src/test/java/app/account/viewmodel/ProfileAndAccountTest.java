/*
 * Runs the profile, account-deletion and restore view models against a ClubBackend. The setup
 * fills it with one registered, signed-in fan, and the teardown stops it. Each test builds view
 * models on the backend's repository and records their live events with ClubBackend.record. Where
 * a result arrives later, the test waits on ClubBackend.await before checking. Saved values are
 * checked through a freshly loaded profile or through the backend's server record, so they show
 * what the server kept rather than what the first view model holds.
 */
package app.account.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.base2.ScreenEvent;
import app.login.ClubBackend;

import com.google.gson.Gson;

import io.reactivex.observers.TestObserver;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schedulers.AppSchedulerProvider;

/** The profile page's edit and the account deletion and restore, against the club stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndAccountTest {
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        backend.register("Asha Verma", "9123456780", "Pune");
        backend.signIn("9123456780");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The full name starts empty, so a non-empty name marks that loadProfile's answer has arrived.
     */
    private ProfileViewModel loadedProfile() {
        ProfileViewModel profile = new ProfileViewModel(backend.repository, new AppSchedulerProvider(), new Gson());
        profile.loadProfile();
        ClubBackend.await(() -> !"".equals(profile.getFullName().get()));
        return profile;
    }

    @Test
    public void anEditIsSavedByTheStandInAndShownAgain() {
        ProfileViewModel profile = loadedProfile();
        assertEquals("Asha Verma", profile.getFullName().get());

        // Recording starts before the save so that the ProfileUpdated event cannot be missed.
        List<Object> events = ClubBackend.record(profile.getLiveEvent());
        profile.getFullName().set("Asha Rao");
        profile.updateContact("asha@example.org", true);
        profile.saveProfile();
        ClubBackend.await(() -> events.stream().anyMatch(e -> e instanceof ScreenEvent.ProfileUpdated));

        // A new view model reads the profile from the server again, and the mobile number stays as
        // it was registered.
        ProfileViewModel reopened = loadedProfile();
        assertEquals("Asha Rao", reopened.getFullName().get());
        assertEquals("asha@example.org", reopened.getEmailId().get());
        assertEquals("9123456780", reopened.getMobileNumber().get());
    }

    @Test
    public void aPickedCityAndStateAreSavedByTheStandIn() {
        ProfileViewModel profile = loadedProfile();
        List<Object> events = ClubBackend.record(profile.getLiveEvent());
        profile.updateContact("asha@example.org", true);
        // as the screen's spinners set them: the state's name goes in the address field
        profile.getAddress().set("Maharashtra");
        profile.getCity().set("Nagpur");
        profile.getCityId().set("13");
        profile.saveProfile();
        ClubBackend.await(() -> events.stream().anyMatch(e -> e instanceof ScreenEvent.ProfileUpdated));

        assertEquals("Nagpur", loadedProfile().getCity().get());
        // The server's own user record, found by the session token, holds the state's name under
        // state_name.
        assertEquals("Maharashtra", backend.server.userOfToken(backend.repository.getUserToken()).get("state_name").getAsString());
    }

    @Test
    public void aBlankNameOrABadEmailIsRefusedWithTheFormsMessage() {
        ProfileViewModel profile = loadedProfile();
        List<Object> events = ClubBackend.record(profile.getLiveEvent());
        profile.getFullName().set(" ");
        // Both refusals are checked without waiting, so each must be posted while saveProfile
        // runs. The reloaded name then shows that neither save changed the server's copy.
        profile.saveProfile();
        profile.getFullName().set("Asha Rao");
        profile.updateContact("not-an-email", true);
        profile.saveProfile();

        assertEquals(List.of("Please enter valid Full Name", "Please enter valid email-ID"), ClubBackend.messages(events));
        assertEquals("Asha Verma", loadedProfile().getFullName().get());
    }

    @Test
    public void aDeletedAccountIsGoneUntilItIsRestored() {
        EraseProfileViewModel erase = new EraseProfileViewModel(backend.repository, new AppSchedulerProvider());
        List<Object> events = ClubBackend.record(erase.getLiveEvent());
        // A reason made only of spaces counts as blank and is refused with a message.
        erase.getReason().set("  ");
        erase.confirm();
        assertEquals(List.of("Enter Delete Account Reason"), ClubBackend.messages(events));

        erase.getReason().set("Too many notifications");
        erase.confirm();
        ClubBackend.await(() -> events.stream().anyMatch(e -> e instanceof ScreenEvent.OnUserAccountDeleteSuccess));
        // After the deletion, the repository's profile fetch ends in an error.
        TestObserver<?> gone = backend.repository.fetchProfile().test();
        gone.awaitTerminalEvent();
        gone.assertError(Exception.class);

        // Signing in to the deleted account yields the restore-dialog event among its events.
        List<Object> signIn = backend.signIn("9123456780");
        assertTrue(signIn.stream().anyMatch(e -> e instanceof ScreenEvent.OpenRestoreUserAccountDialog));

        SocialLoginViewModel restore = new SocialLoginViewModel(backend.repository, new AppSchedulerProvider());
        List<Object> restoreEvents = ClubBackend.record(restore.getLiveEvent());
        // Calling login on this view model restores the account, and a further sign-in then reads
        // the original name back.
        restore.login();
        ClubBackend.await(() -> restoreEvents.stream().anyMatch(e -> e instanceof ScreenEvent.OnUserAccountRestoreSuccess));
        backend.signIn("9123456780");
        assertEquals("Asha Verma", loadedProfile().getFullName().get());
    }

    @Test
    public void logoutEndsTheSessionSoTheProfileCanNoLongerBeRead() {
        // Analytics are on while the fan is signed in, so the later check shows that logout
        // switched them off.
        assertTrue(backend.repository.isAnalyticsEnabled());
        ProfileViewModel profile = loadedProfile();
        List<Object> cleared = new java.util.ArrayList<>();
        profile.getClearSessionEvent().observeForever(cleared::add);
        profile.logout();

        // Logout posts the clear-session event exactly once, with the value true.
        assertEquals(List.of(Boolean.TRUE), cleared);
        assertTrue(!backend.repository.isAnalyticsEnabled());
        // The stored user id becomes empty and the profile fetch fails, so the profile can no
        // longer be read.
        assertEquals("", backend.repository.getUserGuid());
        TestObserver<?> signedOut = backend.repository.fetchProfile().test();
        signedOut.awaitTerminalEvent();
        signedOut.assertError(Exception.class);
    }
}
