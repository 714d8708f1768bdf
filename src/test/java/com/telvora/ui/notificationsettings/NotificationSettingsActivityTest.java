/*
 * Drives NotificationSettingsActivity under Robolectric against a local ClubBackend, whose server
 * the app's LocalRemoteConfig is pointed at in setUp and reset from in tearDown. open builds the
 * activity into a one-slot array so a test can reopen it and keep using the same slot. It then
 * idles the main looper, finds the settings fragment in its container and waits until its
 * RecyclerView has bound rows. switchOf and find reach into those rows by label text and view
 * type. One test clears a switch, saves, and checks what the server kept and what a reopened
 * screen shows; the other finds the Back control by content description, checks the list's width
 * and taps it.
 */
package com.telvora.ui.notificationsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.recyclerview.widget.RecyclerView;

import app.login.ClubBackend;
import app.notificationsettings.NotificationSettingsFragment;

import clubserver.ClubServer;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.ClubRemoteConfig;

/**
 * Job 28 as the app runs it: the notification settings screen MainActivity's drawer opens
 * (NotificationSettingsActivity, injected by the application's graph) shows the settings page in its
 * container with the club stand-in's settings; a switched-off setting is saved by the stand-in, closes the screen
 * and shows off when the screen opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsActivityTest {
    /**
     * Created fresh for each test in setUp and stopped in tearDown, so no server state carries
     * from one test to the next.
     */
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        Context context = RuntimeEnvironment.getApplication();
        LocalRemoteConfig appConfig = LocalRemoteConfig.getInstance(context);
        // Done before any activity is built, so a screen built later sees the config already
        // pointed at backend.server.
        ClubRemoteConfig.pointAt(appConfig, backend.server);
    }

    @After
    public void tearDown() {
        // The config comes from getInstance and is shared across the process, so it is reset here
        // rather than left pointing at a server that stops on the next line.
        ClubRemoteConfig.reset();
        backend.stop();
    }

    /** Opens the screen and waits for the stand-in's settings; returns the page. */
    private NotificationSettingsFragment open(NotificationSettingsActivity[] screen) {
        // setup() takes the activity through create, start and resume; storing it in the caller's
        // array lets the test see the new instance after a reopen.
        screen[0] = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        // Runs queued main-thread work, such as fragment transactions posted during setup, before
        // the container is searched.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationSettingsFragment page = (NotificationSettingsFragment) screen[0].getSupportFragmentManager()
                .findFragmentById(R.id.main_settings_fragment_container);
        assertNotNull("the screen's navigator puts the settings page in its container", page);
        RecyclerView list = find(page.requireView(), RecyclerView.class);
        // Waits for an adapter, a nonzero item count and laid-out children, because switchOf walks
        // only attached children; an adapter with items but no children yet would make it throw.
        ClubBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return page;
    }

    /** The switch of the row whose label reads the given name. */
    private static SwitchCompat switchOf(NotificationSettingsFragment page, String name) {
        RecyclerView list = find(page.requireView(), RecyclerView.class);
        // Only rows currently attached to the list are scanned, so a label that is not laid out is
        // reported as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // find never returns a CompoundButton, so this yields the row's first plain TextView
            // rather than the switch, which is itself a TextView.
            TextView label = find(row, TextView.class);
            // A row with no plain TextView gives a null label and is skipped; contentEquals
            // compares against the CharSequence without converting it first.
            if (label != null && name.contentEquals(label.getText())) {
                return row.findViewById(R.id.settingsSwitch);
            }
        }
        // Thrown as an AssertionError so a missing row fails the test with the label in its
        // message.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void aSwitchedOffSettingIsSavedByTheStandInAndShownOffAgain() {
        NotificationSettingsActivity[] screen = new NotificationSettingsActivity[1];
        NotificationSettingsFragment page = open(screen);
        SwitchCompat toss = switchOf(page, "Toss update");
        // The setting starts on, so the single click below turns it off.
        assertTrue(toss.isChecked());
        toss.performClick();

        // The first Button in the page's view tree is taken as the save control; switches are
        // skipped by find.
        find(page.requireView(), Button.class).performClick();
        // Saving goes through the server before the screen closes, so the test waits for finishing
        // before reading what was kept.
        ClubBackend.await(screen[0]::isFinishing);
        assertTrue("a saved set of settings closes the screen", screen[0].isFinishing());
        // The toggled key is gone while an untouched one remains, so the save stored the remaining
        // set rather than clearing everything.
        java.util.List<String> kept = backend.server.preferredEvents(backend.repository.getUserIdToken());
        assertFalse(kept.toString(), kept.contains("toss-update"));
        assertTrue(kept.toString(), kept.contains("match-result"));

        // Reusing the slot replaces the finished instance; the new page has to read the saved
        // choice back from the server.
        NotificationSettingsFragment reopened = open(screen);
        assertFalse("the saved choice is read back", switchOf(reopened, "Toss update").isChecked());
    }

    @Test
    public void theNamedBackControlClosesTheScreen() {
        NotificationSettingsActivity[] screen = new NotificationSettingsActivity[1];
        NotificationSettingsFragment page = open(screen);
        java.util.ArrayList<View> back = new java.util.ArrayList<>();
        // The whole window is searched by content description, so a count of exactly one also
        // proves no second view carries that word.
        screen[0].getWindow().getDecorView().findViewsWithText(back, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, back.size());
        View control = back.get(0);
        // the settings list spans the screen below the back control, not the room beside it
        assertEquals(control.getRootView().getWidth(), find(page.requireView(), RecyclerView.class).getWidth());
        // The tap is sent as a real down/up pair at the control's centre in window coordinates, so
        // it lands only if hit testing finds the control at that point.
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // For a control at window x 0 that is 48 pixels wide, x is 0 + 48 / 2 = 24.
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        control.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        control.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen[0].isFinishing());
    }

    /**
     * Depth-first search returning the first view of the given type in child order, or null when
     * none matches; CompoundButton views never match, so TextView and Button searches pass over
     * switches and checkboxes.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && !(view instanceof android.widget.CompoundButton)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
