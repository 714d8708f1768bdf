package changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.databinding.AuthFormBinding;
import app.di.main.MainNavigator;

import com.telvora.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 24 as the app runs it: the change-password dialog the club navigator shows (injected by the
 * application's graph). Its rules refuse a password without a digit, both cases and a special
 * character, and a confirmation that differs; closing dismisses it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordDialogTest {

    @Test
    public void theDialogsRulesRefuseWeakOrUnmatchedPasswordsAndItCloses() {
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        new MainNavigator(host.getSupportFragmentManager()).showChangePassword();
        shadowOf(Looper.getMainLooper()).idle();
        ChangePasswordDialog dialog = (ChangePasswordDialog) host.getSupportFragmentManager().findFragmentByTag("change password");
        assertNotNull(dialog);
        AuthFormBinding form = (AuthFormBinding) dialog.getBinding();

        form.secondInput.setText("secret");
        form.thirdInput.setText("Newpass1@");
        form.firstInput.setText("Newpass1@");
        form.toggleIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Password must contain at least"));

        form.secondInput.setText("Oldpass1@");
        form.firstInput.setText("Newpass2@");
        form.toggleIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("New password and confirm password does not match", ShadowToast.getTextOfLatestToast());

        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }
}
