/*
 * Shows AnimatedDialogFragment and SlideDownDialogFragment on one AppCompatActivity, dispatches a
 * single ACTION_DOWN to each dialog's root view, and checks that the fragment manager no longer
 * holds it. AppState.isSyncing is global state read by the slide-down dialog's label, so the tests
 * set it before showing the dialog and tearDown puts it back to false for whatever runs next.
 */
package app.dialogs

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.permission.AppState
import com.telvora.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * The two full-screen dialogs of the shared set: the animated one and the slide-down one close on
 * the first touch (telling their listener first) and cannot be cancelled otherwise; the slide-down
 * one's label follows the SDK's sync state.
 */
@RunWith(RobolectricTestRunner::class)
class FullScreenDialogsTest {

    /**
     * JUnit makes a new test-class instance for each test method, so each test gets its own set-up
     * activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun tearDown() {
        AppState.isSyncing = false
    }

    /**
     * A single ACTION_DOWN at point (1, 1) with equal down and event times is enough to reach the
     * dialogs' touch handling; the looper is idled afterwards so the dismissal transaction runs
     * before the caller checks the fragment list.
     */
    private fun touch(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theAnimatedDialogClosesOnTheFirstTouch() {
        var told = false
        val dialog = AnimatedDialogFragment { told = true }
        dialog.show(activity.supportFragmentManager, "animated")
        shadowOf(Looper.getMainLooper()).idle()
        // Not cancelable, so back presses and outside touches do not close it; only the touch
        // handler does.
        assertFalse(dialog.isCancelable)
        touch(dialog.requireView())
        // The listener flag is checked after the touch, so it shows that closing on touch also
        // calls the listener passed to the constructor.
        assertTrue(told)
        assertTrue(activity.supportFragmentManager.fragments.none { it is AnimatedDialogFragment })
    }

    @Test
    fun theSlideDownLabelFollowsTheSyncStateAndATouchCloses() {
        // Set before the dialog is shown, as the label is read here only after the view is made.
        AppState.isSyncing = true
        val syncing = SlideDownDialogFragment()
        syncing.show(activity.supportFragmentManager, "syncing")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.sdkcomments_syncing),
            syncing.requireView().findViewById<TextView>(R.id.cardLabel)!!.text.toString())
        touch(syncing.requireView())
        assertTrue(activity.supportFragmentManager.fragments.none { it is SlideDownDialogFragment })

        // Flipped before a second dialog is made, so the same view id must now show the idle
        // string.
        AppState.isSyncing = false
        val idle = SlideDownDialogFragment()
        idle.show(activity.supportFragmentManager, "idle")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.sdkcomments_idle),
            idle.requireView().findViewById<TextView>(R.id.cardLabel)!!.text.toString())
    }
}
