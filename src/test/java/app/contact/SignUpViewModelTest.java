/*
 * Fills in SignUpViewModel's registration form as a user would: tests set its observable fields,
 * call its actions and wait on the main looper until the backend's answers land. The server keeps
 * the one-time code it sent to each email or phone number, so a test reads that code back and
 * types it in. Every screen event is recorded in events in order, and the assertions compare
 * ClubBackend.messages(events) with the expected message strings. Remote Config points at the
 * server from setUp and is reset in tearDown before the server stops.
 */
package app.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.base2.ScreenEvent;
import app.databinding.MainActivityBinding;
import app.login.ClubBackend;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.ui.main.MainActivity;
import com.telvora.ui.profile.ProfileActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import schedulers.AppSchedulerProvider;
import testsupport.ClubRemoteConfig;

/** Registering a new club account through SignUpViewModel against the club stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpViewModelTest {
    private ClubBackend backend;
    private SignUpViewModel signUp;
    private List<Object> events;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        // Remote Config is pointed at the server before the view model exists, so its repository
        // calls reach this server.
        ClubRemoteConfig.pointAt(LocalRemoteConfig.getInstance(RuntimeEnvironment.getApplication()), backend.server);
        signUp = new SignUpViewModel(backend.repository, new AppSchedulerProvider());
        // Recording starts before any action so no early event is missed.
        events = ClubBackend.record(signUp.getLiveEvent());
    }

    @After
    public void tearDown() {
        ClubRemoteConfig.reset();
        backend.stop();
    }

    /**
     * Email first, then phone: each code is requested, read back from the server, typed and
     * verified, and the wait on the verified flag keeps the next step from starting early.
     */
    private void verifyEmailAndMobile(String email, String mobile) {
        signUp.getEmailField().set(email);
        signUp.checkEmailRegistration();
        // The code can be stored before the email check stops loading, so both are awaited before
        // the code is typed.
        ClubBackend.await(() -> backend.server.sentCode(email) != null && !signUp.getLoading().get());
        signUp.getOtpInput().set(backend.server.sentCode(email));
        signUp.verifyEmailOtp();
        ClubBackend.await(() -> signUp.getEmailVerified().get());

        signUp.getPhoneField().set(mobile);
        signUp.requestMobileOtp();
        // sentCode stays null until the server has sent a code for that number.
        ClubBackend.await(() -> backend.server.sentCode(mobile) != null);
        signUp.getMobileOtpInput().set(backend.server.sentCode(mobile));
        signUp.verifyMobileOtp();
        ClubBackend.await(() -> signUp.getMobileVerified().get());
    }

    @Test
    public void aNewAccountRegistersWithItsCodesAndIsSignedIn() {
        // A complete valid form: both contacts verified, a pincode the server accepts, a name, a
        // birth date of day 5, month 3, year 1990, and the terms toggled once.
        verifyEmailAndMobile("ravi@example.org", "9988776655");
        signUp.getPincode().set("411001");
        signUp.checkPincode();
        ClubBackend.await(() -> signUp.getPincodeValid().get());
        signUp.getFirstName().set("Ravi Kumar");
        signUp.getDayFieldValue().set("5");
        signUp.getMonthField().set("3");
        signUp.getYearField().set("1990");
        signUp.toggleTerms();
        signUp.submitRegistration();

        // Waits on the sign-in event; the registration event has to be among the recorded events
        // by then as well.
        ClubBackend.await(() -> events.stream().anyMatch(e -> e instanceof ScreenEvent.OnLoginSuccess));
        assertTrue(events.stream().anyMatch(e -> e instanceof ScreenEvent.UserRegistered));
        ScreenEvent.OnLoginSuccess signedIn = (ScreenEvent.OnLoginSuccess) events.stream()
                .filter(e -> e instanceof ScreenEvent.OnLoginSuccess).findFirst().get();
        // The sign-in event carries the name and email typed into the form.
        assertEquals("Ravi Kumar", signedIn.getFullName());
        assertEquals("ravi@example.org", signedIn.getEmailId());

        // signed in: the home screen's toolbar avatar opens the profile
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MainActivityBinding) main.getViewDataBinding()).searchIcon.performClick();
        // The home screen is built only after sign-in; clicking its searchIcon binding must start
        // ProfileActivity, read from the first intent it launched.
        assertEquals(ProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFormsRulesRefuseMissingOrUnverifiedFields() {
        // An empty form stops at the name rule, so only its message is emitted; the next submit
        // has a name but a malformed email and stops at the email rule.
        signUp.submitRegistration();
        signUp.getFirstName().set("Ravi Kumar");
        signUp.getEmailField().set("ravi@");
        signUp.submitRegistration();
        signUp.getPincode().set("999999");
        signUp.checkPincode();
        // The pincode answer comes from the server asynchronously, so its message arrives last and
        // is awaited.
        ClubBackend.await(() -> ClubBackend.messages(events).contains("Pincode is invalid"));

        // Comparing the whole list also proves each rule emitted exactly one message and no other
        // rule fired in between.
        assertEquals(List.of("Name is a mandatory field, in order to sign up", "Please enter valid Email Id",
                "Pincode is invalid"), ClubBackend.messages(events));
        assertFalse(signUp.getPincodeValid().get());
    }

    @Test
    public void aWrongMobileCodeIsNotVerified() {
        signUp.getPhoneField().set("9988776655");
        signUp.requestMobileOtp();
        ClubBackend.await(() -> backend.server.sentCode("9988776655") != null);
        String code = backend.server.sentCode("9988776655");
        // Types whichever fixed code differs from the one sent, so the entry is wrong whatever
        // code the server made.
        signUp.getMobileOtpInput().set(code.equals("000000") ? "111111" : "000000");
        signUp.verifyMobileOtp();
        ClubBackend.await(() -> ClubBackend.messages(events).contains("OTP verification failed"));
        assertFalse(signUp.getMobileVerified().get());
    }

    @Test
    public void aBirthYearWithoutDayAndMonthIsRefused() {
        verifyEmailAndMobile("ravi@example.org", "9988776655");
        signUp.getPincode().set("411001");
        signUp.checkPincode();
        ClubBackend.await(() -> signUp.getPincodeValid().get());
        signUp.getFirstName().set("Ravi Kumar");
        // Only the year is set; day and month stay blank while every other field is valid.
        signUp.getYearField().set("1990");
        signUp.toggleTerms();
        signUp.submitRegistration();

        // No wait follows the submit, so this message must be emitted during the submit call
        // itself.
        assertTrue(ClubBackend.messages(events).contains("Please select date of birth"));
    }
}
