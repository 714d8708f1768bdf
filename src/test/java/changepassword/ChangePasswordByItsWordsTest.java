/*
 * Drives the profile screen's change-password dialog as a user would, against a local backend that
 * remote config points the app at. setUp registers and signs in one account before the test, and
 * tearDown resets the config and stops the backend. The test waits for the profile to load, then
 * calls change twice: once with the right current password and once with a wrong one. After each
 * call it reads the stored password back from the server. change opens and lays out the dialog,
 * fills fields found by withText through their hints, and tap sends real touch events to the
 * Submit view.
 */
package changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.databinding.FragmentLayoutBinding;
import app.login.ClubBackend;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.ui.profile.ProfileActivity;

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
 * Job 24 as a fan sees the dialog: the fields are found by their hints and the change is sent by a tap on the word
 * "Submit"; the stand-in keeps the new password and refuses a wrong current one.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordByItsWordsTest {
    /**
     * Built fresh in setUp; its server and repository let the test read the password held for the
     * signed-in token.
     */
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        Context context = RuntimeEnvironment.getApplication();
        // Remote config must point at the server before any screen starts, so the profile's
        // requests reach it.
        ClubRemoteConfig.pointAt(LocalRemoteConfig.getInstance(context), backend.server);
        backend.register("Asha Verma", "9123456780", "Pune");
        backend.signIn("9123456780");
    }

    @After
    public void tearDown() {
        ClubRemoteConfig.reset();
        backend.stop();
    }

    @Test
    public void theWordedSubmitChangesThePasswordAndAWrongCurrentOneIsRefused() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).setup().get();
        FragmentLayoutBinding binding = (FragmentLayoutBinding) profile.getViewDataBinding();
        // Opening the dialog only once the profile shows the registered name keeps the test from
        // racing the profile's first load.
        ClubBackend.await(() -> "Asha Verma".equals(binding.secondInput.getText().toString()));

        change(profile, binding, "Oldpass1@", "Newpass1@");
        ClubBackend.await(() -> ShadowToast.showedToast("Password changed successfully"));
        // Reading the password through the token shows the server took the new value, not only
        // that a toast appeared.
        assertEquals("Newpass1@", backend.server.passwordOfToken(backend.repository.getUserToken()));

        View again = change(profile, binding, "Wrongpass1@", "Newpass2@");
        ClubBackend.await(() -> ShadowToast.showedToast("Old password is incorrect"));
        // Still the first new value, so the refused request left the stored password unchanged.
        assertEquals("Newpass1@", backend.server.passwordOfToken(backend.repository.getUserToken()));
        assertTrue("the refused dialog stays open", again.isAttachedToWindow());
    }

    /** Opens the dialog from the profile's password link, fills it by its hints and taps the word "Submit". */
    private static View change(ProfileActivity profile, FragmentLayoutBinding binding, String current, String next) {
        // The click only posts the dialog; idling the looper and running pending transactions lets
        // findFragmentByTag see it at once.
        binding.fourthText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        profile.getSupportFragmentManager().executePendingTransactions();
        ChangePasswordDialog dialog = (ChangePasswordDialog) profile.getSupportFragmentManager().findFragmentByTag("change password");
        assertNotNull(dialog);
        View root = dialog.getDialog().getWindow().getDecorView();
        // Measures 1080 wide and at most 2340 tall, then lays out to the measured height; without
        // layout every view has zero size and tap would hit nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        ((EditText) withText(root, "Current password", true)).setText(current);
        ((EditText) withText(root, "New password", true)).setText(next);
        ((EditText) withText(root, "Confirm new password", true)).setText(next);
        tap(root, withText(root, "Submit", false));
        return root;
    }

    /** The text view showing the word (as its hint or its text). */
    private static TextView withText(View view, String word, boolean hint) {
        // Depth-first search where the first shown match in child order wins, else null.
        // String.valueOf turns a null hint into the text "null", so hintless views never match a
        // word here.
        if (view instanceof TextView && view.isShown()
                && word.contentEquals(String.valueOf(hint ? ((TextView) view).getHint() : ((TextView) view).getText()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), word, hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's tap on the middle of the view, delivered to the window as the screen would. */
    private static void tap(View root, View target) {
        // Window coordinates match the space the decor view dispatches in; a 200×48 view at (440,
        // 900) is tapped at (540, 924).
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, so it reads as a click;
        // idling then runs the click's posted work.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
