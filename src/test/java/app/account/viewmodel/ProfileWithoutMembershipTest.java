package app.account.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.login.ClubBackend;

import com.google.gson.Gson;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schedulers.AppSchedulerProvider;

/**
 * A fan with no membership opens the club profile: the page still asks for the membership card (with no card
 * template, as the app always does), the card service answers that there is none, and the profile shows with no
 * error message.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileWithoutMembershipTest {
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

    @Test
    public void theProfileOfAFanWithoutACardShowsWithNoErrorMessage() {
        ProfileViewModel profile = new ProfileViewModel(backend.repository, new AppSchedulerProvider(), new Gson());
        List<Object> events = ClubBackend.record(profile.getLiveEvent());
        profile.loadProfile();
        ClubBackend.await(() -> profile.getRegistrationDone().get());

        assertEquals("Asha Verma", profile.getFullName().get());
        assertTrue("messages shown: " + ClubBackend.messages(events), ClubBackend.messages(events).isEmpty());
    }
}
