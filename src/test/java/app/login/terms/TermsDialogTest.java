/*
 * Runs the terms step through the real TermsAndConditionsFragment dialog instead of its view model
 * alone. setUp points both a fresh ClubBackend's config and the app-wide LocalRemoteConfig
 * instance at the server. It then signs in socially with a new e-mail id until the terms event
 * arrives, so the dialog works on an account still waiting on its terms. The tests type into and
 * click the dialog's bound views, then read the outcome from Robolectric's latest toast, the next
 * started activity and the fragment's state. tearDown resets the shared config and stops the
 * server.
 */
package app.login.terms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.base2.ScreenEvent;
import app.databinding3.DialogTermsBinding;
import app.login.ClubBackend;
import app.login.LoginViewModel;
import schedulers.AppSchedulerProvider;

import clubserver.ClubServer;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.R;
import com.telvora.ui.main.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import testsupport.ClubRemoteConfig;

/**
 * Job 20 as the app runs it: a new Google account's terms step (the dialog the login navigator opens,
 * injected by the application's graph, its Remote Config pointed at the club stand-in). The fan gives a
 * number, gets its code from the stand-in, gives a pincode and accepts the terms; a short pincode is
 * refused with the screen's own message, and a complete step signs the fan in and opens the home screen.
 * The dialog's close icon closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsDialogTest {
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        Context context = RuntimeEnvironment.getApplication();
        // The dialog takes its dependencies from the application's graph, not from this
        // ClubBackend, so the shared config instance must point at the same server as well.
        LocalRemoteConfig appConfig = LocalRemoteConfig.getInstance(context);
        ClubRemoteConfig.pointAt(appConfig, backend.server);

        LoginViewModel login = new LoginViewModel(backend.repository, new AppSchedulerProvider());
        List<Object> events = ClubBackend.record(login.getLiveEvent());
        login.loginWithSocial("Meera Shah", "meera@example.org", "google-123", "4");
        ClubBackend.await(() -> events.stream().anyMatch(e -> e instanceof ScreenEvent.OnTermsAndConditionEventReceived));
    }

    @After
    public void tearDown() {
        // The shared instance is reset because setUp changed app-wide state, unlike the backend's
        // own config, which is dropped with the backend.
        ClubRemoteConfig.reset();
        backend.stop();
    }

    @Test
    public void aNewGoogleAccountAcceptsTheTermsInTheDialogAndReachesHome() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TermsAndConditionsFragment dialog = TermsAndConditionsFragment.Companion.newInstance("meera@example.org");
        dialog.show(host.getSupportFragmentManager(), "terms");
        // Idling the main looper runs the pending show transaction, so the dialog's view and
        // binding exist on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        DialogTermsBinding terms = (DialogTermsBinding) dialog.getBinding();

        terms.phoneField.setText("9000000001");
        terms.sendOtpText.performClick();
        ClubBackend.await(() -> "Resend OTP".contentEquals(terms.sendOtpText.getText()));
        terms.otpField.setText(backend.server.sentCode("9000000001"));
        terms.pincodeField.setText("12");
        // The terms box is clicked only once; it stays set for the second submit, so the pincode
        // is the only thing that differs between the two attempts.
        terms.termsCheckBox.performClick();
        terms.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter valid 6 digit pincode", ShadowToast.getTextOfLatestToast());

        terms.pincodeField.setText("411001");
        terms.submitButton.performClick();
        // Waits for the stored signed-in state, then idles once more before the started activity
        // is read.
        ClubBackend.await(() -> backend.repository.isAnalyticsEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Either state counts as closed, because the dismissal may still be under way when this is
        // checked.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    @Test
    public void theCloseIconShowsItsWordAndClosesTheDialog() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TermsAndConditionsFragment dialog = TermsAndConditionsFragment.Companion.newInstance("meera@example.org");
        dialog.show(host.getSupportFragmentManager(), "terms");
        shadowOf(Looper.getMainLooper()).idle();
        DialogTermsBinding terms = (DialogTermsBinding) dialog.getBinding();

        assertEquals("Close", terms.closeIcon.getContentDescription());
        assertNotNull("the icon draws a picture", terms.closeIcon.getDrawable());
        terms.closeIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
