package app.base2

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Sharing a video: without a thumbnail only its link goes out as text. And the pages a list of
 * a given size fills.
 */
@RunWith(RobolectricTestRunner::class)
class ShareHelperTest {

    private val app = RuntimeEnvironment.getApplication()
    /** Sharing starts from the screen showing the video. */
    private val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun sharedIntent(): Intent {
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    @Test
    fun withoutAThumbnailTheLinkIsSharedAsText() {
        ShareHelper.sendShareIntent("https://host.example/data?content=v-101", screen, "Warm-up", "Before the derby", null, app.packageName)

        val share = sharedIntent()
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals("https://host.example/data?content=v-101", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aListThatFillsItsLastPageHasNoExtraPage() {
        assertEquals(2, ShareHelper.pageCount(20, 10))
    }
}
