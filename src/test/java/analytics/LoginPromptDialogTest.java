/*
 * Drives the prompt on a bare FragmentActivity built by Robolectric and shows it twice in one
 * test, pressing the cancel button first and the login button second. After each click the main
 * looper is idled, and the host's shadow reports which activity, if any, was started.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.telvora.R;
import com.telvora.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The sign-in prompt a guest gets (bell, comments, likes): "login" opens the sign-in screen and closes
 * the prompt; "not right now" only closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPromptDialogTest {

    @Test
    public void loginOpensTheSignInScreenAndNotNowOnlyCloses() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        LoginPromptDialog.INSTANCE.show(host, null, null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.txt_dialog_cancel_button).performClick();
        // Idling runs anything the click queued on the main thread, such as the dismissal, before
        // the state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        // A null next intent means the cancel click started no activity.
        assertNull(shadowOf(host).getNextStartedActivity());

        LoginPromptDialog.INSTANCE.show(host, null, null);
        // Read again so that the checks use whatever dialog the second show left as the latest.
        prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.txt_dialog_login_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        // The started intent must target LoginActivity; a null intent here would throw before the
        // assertion is reached.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(prompt.isShowing());
    }
}
