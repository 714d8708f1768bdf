package app.creator

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.miriria.creator.ui.EditCoverActivity
import com.telvora.R
import com.theartofdev.edmodo.cropper.CropImageView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import sdkserver.SdkServer
import testsupport.SdkSession
import java.io.File
import java.io.FileOutputStream

/**
 * The cover editor after the module's start: an image opens in the cropper with a square window
 * (the square feed's cover), the window moved by the user is what Done cuts out, and the cut
 * image comes back as the cover file.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditCoverCropTest {

    companion object {
        private lateinit var server: SdkServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = SdkServer("sdkserver/sdk_data.json").start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /** A 400x300 picture: red left half, blue right half. */
    private fun picture(): File {
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawRect(0f, 0f, 200f, 300f, Paint().apply { color = Color.RED })
        canvas.drawRect(200f, 0f, 400f, 300f, Paint().apply { color = Color.BLUE })
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "cover-source.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    @Test
    fun doneCutsTheImageToTheCropWindow() {
        SdkSession.start(server)
        val source = picture()
        val intent = Intent(RuntimeEnvironment.getApplication(), EditCoverActivity::class.java)
            .putExtra(EditCoverActivity.INTENT_FILE_PATH, source.absolutePath)
            .putExtra(EditCoverActivity.INTENT_FILE_TYPE, "image")
        val activity = Robolectric.buildActivity(EditCoverActivity::class.java, intent).setup().get()
        val cropView: CropImageView = activity.requireViewById(R.id.cropView)
        assertNotNull("the image was not loaded", SdkSession.runUntil(activity) { cropView.imageBitmap })

        // the square feed's cover: the largest centred square
        assertEquals(Rect(50, 0, 350, 300), cropView.cropRect)
        assertEquals("Close", activity.requireViewById<android.view.View>(R.id.closeButton).contentDescription)

        // the user moves the window onto the blue half and taps Done
        cropView.setCropRect(Rect(240, 100, 390, 250))
        activity.requireViewById<android.view.View>(R.id.doneButton).performClick()
        assertNotNull("no cover came back", SdkSession.runUntil(activity) { activity.isFinishing.takeIf { it } })

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val coverPath = result.resultIntent.getStringExtra(EditCoverActivity.INTENT_BITMAP_COVER)!!
        val cover = java.io.FileInputStream(coverPath).use { BitmapFactory.decodeStream(it) }
        assertEquals(150, cover.width)
        assertEquals(150, cover.height)
        for (x in listOf(0, 75, 149)) for (y in listOf(0, 149)) {
            assertEquals(Color.BLUE, cover.getPixel(x, y))
        }
    }
}
