/*
 * Drives LoginViewModel's mobile OTP sign-in against a fresh ClubBackend that has one registered
 * account. setUp registers the account, builds the view model over the backend's repository and
 * records the events it sends. Each test fills the view model's observable fields, calls its
 * actions, and waits with ClubBackend.await, which idles the main looper until the condition holds
 * or 30 seconds pass. tearDown stops the server.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.base2.ScreenEvent;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schedulers.AppSchedulerProvider;

/** Mobile OTP sign-in through LoginViewModel against the club backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {
    private ClubBackend backend;
    private LoginViewModel viewModel;
    private List<Object> events;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        backend.register("Asha Verma", "9123456780", "Pune");
        viewModel = new LoginViewModel(backend.repository, new AppSchedulerProvider());
        // Recording starts before any action, so no event sent by a later call is missed.
        events = ClubBackend.record(viewModel.getLiveEvent());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void requestOtp() {
        viewModel.getMobileNumber().set("9123456780");
        viewModel.validatePhoneAndRequestOtp();
        // The OTP fields turning visible shows that the send-OTP answer was handled, so the code
        // is read from the server only after this.
        ClubBackend.await(() -> viewModel.getOtpFieldsVisible().get());
    }

    @Test
    public void anOtpFromTheStandInSignsTheUserIn() {
        requestOtp();
        assertTrue(ClubBackend.messages(events).contains("OTP has been sent to your registered mobile number"));

        viewModel.getOtp().set(backend.server.sentCode("9123456780"));
        viewModel.submitOtp();
        ClubBackend.await(() -> events.stream().anyMatch(e -> e instanceof ScreenEvent.OnLoginSuccess));

        ScreenEvent.OnLoginSuccess success = (ScreenEvent.OnLoginSuccess) events.stream()
                .filter(e -> e instanceof ScreenEvent.OnLoginSuccess).findFirst().get();
        assertEquals("Asha Verma", success.getFullName());
        assertEquals("9123456780", success.getMobileNumber());
        assertTrue("signed-in state stored", backend.repository.isAnalyticsEnabled());
        assertFalse(backend.repository.getUserToken().isEmpty());
    }

    @Test
    public void aWrongOtpIsRefusedWithTheServersMessage() {
        requestOtp();
        String code = backend.server.sentCode("9123456780");
        // Picks a code the server did not send: if the sent code is 000000 the test submits
        // 111111, otherwise it submits 000000.
        viewModel.getOtp().set(code.equals("000000") ? "111111" : "000000");
        viewModel.submitOtp();
        ClubBackend.await(() -> ClubBackend.messages(events).contains("Invalid OTP"));

        assertFalse(events.stream().anyMatch(e -> e instanceof ScreenEvent.OnLoginSuccess));
        assertFalse(backend.repository.isAnalyticsEnabled());
    }

    @Test
    public void anEmptyOtpOrAShortNumberIsRefusedBeforeAnyCall() {
        // 98765 has only five digits, so it is refused; the final assertion shows that the server
        // never issued a code for it.
        viewModel.getMobileNumber().set("98765");
        viewModel.validatePhoneAndRequestOtp();
        viewModel.getMobileNumber().set("9123456780");
        viewModel.getOtp().set("  ");
        viewModel.submitOtp();

        // The messages must equal exactly these two, in this order, so neither refused action
        // produced any other message.
        assertEquals(List.of("Phone Number is not valid", "Otp is a mandatory field, in order to sign in"),
                ClubBackend.messages(events));
        assertEquals(null, backend.server.sentCode("98765"));
    }
}
