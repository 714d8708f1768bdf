/*
 * Shows MediaCoverFragment in a plain FragmentActivity and drives it by clicks. The main looper is
 * idled after each step, so fragment transactions and click handlers have run before the checks.
 * The sheet's two actions are lambdas that append a label to the shared actions list, which shows
 * which one ran and how often. Each action test checks the row icon's drawable and description,
 * clicks, and expects exactly one label and no fragment left under the "media_cover" tag. The last
 * test recreates the activity and expects the sheet to be restored with its view.
 */
package app.cover

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.resources2.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The post screen's sheet for a picked clip: "change media" and "edit cover" each close the sheet
 * and run their action once; each row's icon is drawn and named, and a tap on a row's text does
 * what a tap on its icon does.
 */
@RunWith(RobolectricTestRunner::class)
class MediaCoverFragmentTest {

    /**
     * Filled only by the sheet's two lambdas; JUnit makes a new instance per test, so the list
     * starts empty each time.
     */
    private val actions = ArrayList<String>()

    private fun shown(): Pair<FragmentActivity, MediaCoverFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = MediaCoverFragment({ actions.add("update media") }, { actions.add("edit cover") })
        sheet.show(activity.supportFragmentManager, "media_cover")
        // show only commits the transaction; idling the main looper lets it run, so requireView
        // works afterwards.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to sheet
    }

    @Test
    fun changeMediaClosesTheSheetAndRunsItsActionOnce() {
        val (activity, sheet) = shown()
        val icon = sheet.requireView().findViewById<android.widget.ImageView>(ViewIds.imageTwo)!!
        assertNotNull(icon.drawable)
        assertEquals("Change media", icon.contentDescription)
        // The click goes to the row's text rather than its icon, yet the change media action must
        // still run.
        sheet.requireView().findViewById<android.view.View>(ViewIds.subtitleText)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("update media"), actions)
        // A null lookup by tag shows the sheet was removed, not merely hidden.
        assertNull(activity.supportFragmentManager.findFragmentByTag("media_cover"))
    }

    @Test
    fun editCoverClosesTheSheetAndRunsItsActionOnce() {
        val (activity, sheet) = shown()
        val icon = sheet.requireView().findViewById<android.widget.ImageView>(ViewIds.imageOne)!!
        assertNotNull(icon.drawable)
        assertEquals("Edit cover", icon.contentDescription)
        icon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("edit cover"), actions)
        assertNull(activity.supportFragmentManager.findFragmentByTag("media_cover"))
    }

    @Test
    fun theSheetComesBackAfterARecreation() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The lambdas do nothing here, because this test only checks that the sheet returns.
        MediaCoverFragment({}, {}).show(controller.get().supportFragmentManager, "media_cover")
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys and rebuilds the activity, so the sheet has to come back from the
        // saved fragment state.
        val again = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = again.supportFragmentManager.findFragmentByTag("media_cover") as MediaCoverFragment
        // Finding the image view shows the restored sheet inflated its layout again.
        assertNotNull(sheet.requireView().findViewById<android.widget.ImageView>(ViewIds.imageOne))
    }
}
