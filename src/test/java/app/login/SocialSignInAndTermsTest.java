/*
 * Covers social sign-in with an e-mail id the server does not yet know. LoginViewModel answers
 * with a terms event instead of a login success, and TermsAndConditionsViewModel then completes
 * the account with a phone OTP, a pincode and accepted terms. Each test gets a fresh ClubBackend,
 * so the account is new every time. socialSignIn is called again after acceptance to show that the
 * account then goes straight to login success.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.base2.ScreenEvent;
import app.login.terms.TermsAndConditionsViewModel;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schedulers.AppSchedulerProvider;

/**
 * A social (Google) sign-in of a new e-mail id: the stand-in asks for the terms, which are
 * accepted with a verified mobile number and a known pincode; the next sign-in goes straight in.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInAndTermsTest {
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds a new LoginViewModel on each call and waits for whichever outcome arrives first,
     * terms or success, then returns every event it recorded.
     */
    private List<Object> socialSignIn() {
        LoginViewModel login = new LoginViewModel(backend.repository, new AppSchedulerProvider());
        List<Object> events = ClubBackend.record(login.getLiveEvent());
        login.loginWithSocial("Meera Shah", "meera@example.org", "google-123", "4");
        ClubBackend.await(() -> events.stream().anyMatch(e -> e instanceof ScreenEvent.OnTermsAndConditionEventReceived
                || e instanceof ScreenEvent.OnLoginSuccess));
        return events;
    }

    @Test
    public void aNewSocialAccountAcceptsTheTermsAndIsSignedIn() {
        ScreenEvent.OnTermsAndConditionEventReceived terms = (ScreenEvent.OnTermsAndConditionEventReceived) socialSignIn()
                .stream().filter(e -> e instanceof ScreenEvent.OnTermsAndConditionEventReceived).findFirst().get();
        assertEquals("Meera Shah", terms.getFullName());
        assertEquals("meera@example.org", terms.getEmailId());

        TermsAndConditionsViewModel accept = new TermsAndConditionsViewModel(backend.repository, new AppSchedulerProvider());
        List<Object> events = ClubBackend.record(accept.getLiveEvent());
        accept.getPhoneNumber().set("9000000001");
        accept.onSendOtpClicked();
        // The send-OTP label changing to Resend OTP shows that the code was sent, so the code is
        // read from the server only after it.
        ClubBackend.await(() -> "Resend OTP".equals(accept.getSendOtpText().get()));
        accept.getOtp().set(backend.server.sentCode("9000000001"));
        // A two-digit pincode fails the six-digit check without any wait, so the refusal is
        // already the last message when it is checked.
        accept.getPincode().set("12");
        accept.onLoginClicked();
        assertEquals("Please enter valid 6 digit pincode", ClubBackend.messages(events).get(ClubBackend.messages(events).size() - 1));

        accept.getPincode().set("411001");
        accept.toggleTermsAccepted();
        accept.onLoginClicked();
        ClubBackend.await(() -> events.stream().anyMatch(e -> e instanceof ScreenEvent.GoBackToNextScreen));
        // isAnalyticsEnabled is the check these tests use to see that the signed-in state was
        // stored.
        assertTrue(backend.repository.isAnalyticsEnabled());

        assertTrue(socialSignIn().stream().anyMatch(e -> e instanceof ScreenEvent.OnLoginSuccess));
    }

    @Test
    public void anUnknownPincodeIsRefused() {
        socialSignIn();
        TermsAndConditionsViewModel accept = new TermsAndConditionsViewModel(backend.repository, new AppSchedulerProvider());
        List<Object> events = ClubBackend.record(accept.getLiveEvent());
        accept.getPhoneNumber().set("9000000001");
        accept.onSendOtpClicked();
        ClubBackend.await(() -> "Resend OTP".equals(accept.getSendOtpText().get()));
        accept.getOtp().set(backend.server.sentCode("9000000001"));
        // 999999 has six digits, so it passes the length check; its refusal comes only after the
        // await and carries a different message from the short-pincode one.
        accept.getPincode().set("999999");
        accept.toggleTermsAccepted();
        accept.onLoginClicked();
        ClubBackend.await(() -> ClubBackend.messages(events).contains("Enter valid pincode"));
        assertTrue(events.stream().noneMatch(e -> e instanceof ScreenEvent.GoBackToNextScreen));
    }
}
