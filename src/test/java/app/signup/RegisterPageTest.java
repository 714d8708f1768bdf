package app.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import app.databinding.ProfileFormBinding;
import app.login.ClubBackend;
import app.login.LoginFragment;

import clubserver.ClubServer;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.R;
import com.telvora.ui.login.LoginActivity;
import com.telvora.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testsupport.ClubRemoteConfig;

/**
 * Job 19 as the app runs it: the sign-up page, opened from the sign-in page's register link inside the
 * sign-in screen and injected by the application's graph. It lists the states the club stand-in knows
 * in its state picker (after its "Select State" row), and the form's own rules refuse an incomplete
 * sign-up before anything is sent. The name field takes the name and the birth-date field the picked date.
 * A fan who verifies the codes sent to the e-mail id and the mobile number signs up and reaches home.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterPageTest {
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
    public void theRegisterLinkOpensTheSignUpPageWithTheClubsStatesAndItsRules() {
        RegisterFragment page = registerPage(Robolectric.buildActivity(LoginActivity.class).setup().get());
        assertNotNull("the register link opens the sign-up page", page);
        ProfileFormBinding form = (ProfileFormBinding) page.getBinding();
        ClubBackend.await(() -> form.timezoneSpinner.getAdapter() != null && form.timezoneSpinner.getAdapter().getCount() > 1);
        assertTrue("the stand-in's states follow the placeholder row", form.timezoneSpinner.getAdapter().getCount() > 1);
        // the mobile number the sign-in page passed on is drawn dark on the white page, not white
        assertEquals(0xFF06224A, form.phoneEdit.getCurrentTextColor());

        form.secondButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Name is a mandatory field, in order to sign up", ShadowToast.getTextOfLatestToast());

        form.nameEdit.setText("Asha Rao");
        form.secondButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Email is a mandatory field, in order to sign up", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNameAndTheBirthDateFillTwoFields() {
        RegisterFragment page = registerPage(Robolectric.buildActivity(LoginActivity.class).setup().get());
        ProfileFormBinding form = (ProfileFormBinding) page.getBinding();

        form.nameEdit.setText("Asha Rao");
        pickBirthDate(form);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Asha Rao", form.nameEdit.getText().toString());
        assertEquals("5-3-1990", form.addressEdit.getText().toString());
    }

    @Test
    public void aFanSignsUpWithTheCodesSentToTheEmailAndTheMobile() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegisterFragment page = registerPage(screen);
        ProfileFormBinding form = (ProfileFormBinding) page.getBinding();
        form.nameEdit.setText("Ravi Kumar");
        pickBirthDate(form);

        // each "Send OTP" sends its code, and the "VERIFY" shown after it checks the code typed
        form.stateEdit.setText("ravi@example.org");
        assertEquals("Send OTP", form.firstButton.getText().toString());
        form.firstButton.performClick();
        ClubBackend.await(() -> backend.server.sentCode("ravi@example.org") != null && form.thirdButton.isShown());
        form.emailEdit.setText(backend.server.sentCode("ravi@example.org"));
        form.thirdButton.performClick();
        ClubBackend.await(() -> "VERIFIED".contentEquals(form.thirdButton.getText()));
        form.phoneEdit.setText("9876501234");
        assertEquals("Send OTP", form.fifthButton.getText().toString());
        form.fifthButton.performClick();
        ClubBackend.await(() -> backend.server.sentCode("9876501234") != null && form.fourthButton.isShown());
        form.zipEdit.setText(backend.server.sentCode("9876501234"));
        form.fourthButton.performClick();
        ClubBackend.await(() -> "VERIFIED".contentEquals(form.fourthButton.getText()));

        form.otherEdit.setText("411001");
        app.contact.SignUpViewModel model = new androidx.lifecycle.ViewModelProvider(page).get(app.contact.SignUpViewModel.class);
        ClubBackend.await(() -> model.getPincodeValid().get());
        form.termsCheckBox.performClick();
        // the sign-up button waits out the e-mail code's 30-second countdown
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        form.secondButton.performClick();
        ClubBackend.await(() -> ShadowToast.showedToast("Registered successfully"));
        ClubBackend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(backend.repository.getUserGuid().startsWith("user-"));
    }

    /** The sign-up page that the sign-in page's register link opens. */
    private static RegisterFragment registerPage(LoginActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        LoginFragment.bindingOf((LoginFragment) screen.getSupportFragmentManager().findFragmentByTag("login_page")).container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (RegisterFragment) screen.getSupportFragmentManager().findFragmentByTag("register_user_page");
    }

    /** 5 March 1990 picked in the birth date's picker. */
    private static void pickBirthDate(ProfileFormBinding form) {
        form.addressEdit.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
