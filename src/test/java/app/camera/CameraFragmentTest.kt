/*
 * Adds CameraFragment with no view of its own to a plain FragmentActivity. A FrameLayout is set as
 * its preview container before the add, and the main looper is idled so the resume work has run.
 * The tests read the fragment's camera engine and container. After resume the engine exists with a
 * TouchGlSurfaceView preview, and after removal both are gone. A filter set through applyFilter
 * shows on the engine, and createVideoFilePath and resetFilePath are checked against real files.
 */
package app.camera

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.common.util.getScreenHeight
import app.common.util.getScreenWidth
import app.render.CreatorFilterType
import app.render.TouchGlSurfaceView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The creator's camera base as the creator screens run it: the camera opens (the device's camera;
 * Robolectric's here) with the preview view when the screen resumes and is released when it
 * pauses; files are named in the app's own folder; a filter goes to the engine.
 */
@RunWith(RobolectricTestRunner::class)
class CameraFragmentTest {

    private fun resumed(): Pair<FragmentActivity, CameraFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CameraFragment()
        // The container is set before commitNow because the fragment puts its preview into it on
        // resume, and added by tag alone the fragment has no view to hold one.
        fragment.previewContainer = FrameLayout(activity)
        activity.supportFragmentManager.beginTransaction().add(fragment, "camera").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    @Test
    fun cameraOpensOnResumeWithThePreviewAndIsReleasedOnPause() {
        val (activity, fragment) = resumed()
        // The engine is kept in a local so the released engine can still be checked after removal.
        val engine = fragment.cameraEngine
        assertNotNull(engine)
        assertTrue(engine!!.isCameraReady)
        assertEquals(CameraFragment.cameraFacing, engine.facing)
        assertEquals(1, fragment.previewContainer!!.childCount)
        assertTrue(fragment.previewContainer!!.getChildAt(0) is TouchGlSurfaceView)

        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // Removal runs pause. The fragment drops its engine, the engine reports not ready, and the
        // preview leaves the container.
        assertNull(fragment.cameraEngine)
        assertFalse(engine.isCameraReady)
        assertEquals(0, fragment.previewContainer!!.childCount)
    }

    @Test
    fun thePreviewTakesTheScreensSize() {
        val (activity, fragment) = resumed()
        val preview = fragment.previewContainer!!.getChildAt(0)
        assertEquals(getScreenWidth(activity), preview.layoutParams.width)
        assertEquals(getScreenHeight(activity), preview.layoutParams.height)
    }

    @Test
    fun chosenFilterReachesTheEngineAndNormalMeansNone() {
        val (_, fragment) = resumed()
        fragment.applyFilter(CreatorFilterType.SEPIA, CreatorFilterType.SEPIA)
        assertEquals(CreatorFilterType.SEPIA, fragment.cameraEngine!!.filter)
        fragment.applyFilter(CreatorFilterType.NORMAL, CreatorFilterType.NORMAL)
        // NORMAL reaches the engine as no filter, so the engine holds null.
        assertNull(fragment.cameraEngine!!.filter)
    }

    @Test
    fun recordingsAreNamedInTheAppsFolderAndAnOldFileOfTheSameNameIsRemoved() {
        val (activity, fragment) = resumed()
        val path = fragment.createVideoFilePath(activity)!!
        val file = File(path)
        assertTrue(file.name.startsWith("clipnest_") && file.name.endsWith(".mp4"))
        assertTrue(file.parentFile!!.path.endsWith("Clipnest"))
        // createVideoFilePath also creates the folder, so it exists before any recording is
        // written.
        assertTrue(file.parentFile!!.isDirectory)

        file.writeText("old take")
        // resetFilePath returns the same path for that folder and name, and deletes the old file
        // found there.
        assertEquals(path, fragment.resetFilePath(file.parent, file.name))
        assertFalse(file.exists())
    }
}
