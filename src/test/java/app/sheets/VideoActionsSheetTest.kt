/*
 * A single SdkServer serves the whole class. Each show call restarts SdkSession on it, saves a
 * download setting and a logged-in viewer through Koin, and opens VideoActionsSheet in a themed
 * FragmentActivity. Which actions are visible depends on the saved setting and on whether the
 * video's owner id matches the saved user id. Taps reach the listener and are recorded into taps
 * in the order they happen.
 */
package app.sheets

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.client.model.VideoInfo
import app.config.ConfigData
import app.dto.UserDataInfo
import com.miriria.domain.entities.feed.UserInfo
import com.telvora.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdkserver.SdkServer
import session.UserSession
import settings.SettingsRepository
import testsupport.SdkSession

/**
 * A video's actions sheet in the started module: the download action shows only when the project's
 * configuration allows downloads, the report footer is hidden on the viewer's own video, and each
 * tap reaches the listener.
 */
@RunWith(RobolectricTestRunner::class)
class VideoActionsSheetTest {

    companion object {
        /**
         * Shared by every test, started once before the class and stopped after it.
         */
        private lateinit var server: SdkServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = SdkServer("sdkserver/sdk_data.json").start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * JUnit creates a new instance per test method, so the list starts empty in each test.
     */
    private val taps = mutableListOf<String>()

    private fun show(download: String, ownerId: String): View {
        SdkSession.start(server)
        // Saved before the sheet is shown, since the test expects the download action to follow
        // this value.
        KoinJavaComponent.get<SettingsRepository>(SettingsRepository::class.java).saveConfig(ConfigData(download = download))
        // viewer-1 equals the ownerId in the own-video test, which is the case where the report
        // footer is expected hidden.
        KoinJavaComponent.get<UserSession>(UserSession::class.java).saveUser(UserDataInfo(userId = "viewer-1", isUserLoggedIn = true))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Material components need a MaterialComponents theme to inflate, so the host gets one
        // before the sheet is shown.
        host.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val sheet = VideoActionsSheet.newInstance(VideoInfo(videoId = "video-9", user = UserInfo(userId = ownerId)))
        sheet.setActionListener(object : VideoActionsSheet.ActionListener {
            override fun onSecondaryAction() { taps += "download" }
            override fun onPrimaryAction() { taps += "report" }
        })
        sheet.show(host.supportFragmentManager, "video-actions")
        // Idling the main looper runs the pending fragment transaction, so requireView returns the
        // created view.
        shadowOf(Looper.getMainLooper()).idle()
        return sheet.requireView()
    }

    @Test
    fun anotherUsersVideoOffersReportAndAllowedDownload() {
        val view = show(download = "true", ownerId = "creator-2")
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.post_footer)!!.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.post_image)!!.visibility)
        view.findViewById<View>(R.id.post_subtitle)!!.performClick()
        view.findViewById<View>(R.id.post_image)!!.performClick()
        // The order follows the clicks: the subtitle tap fires onPrimaryAction and the image tap
        // fires onSecondaryAction.
        assertEquals(listOf("report", "download"), taps)
    }

    @Test
    fun ownVideoHidesReportAndDownloadFollowsTheConfiguration() {
        val view = show(download = "false", ownerId = "viewer-1")
        assertEquals(View.GONE, view.findViewById<View>(R.id.post_footer)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.post_image)!!.visibility)
    }
}
