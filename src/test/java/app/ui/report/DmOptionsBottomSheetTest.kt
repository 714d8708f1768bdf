/*
 * An SdkServer shared by the class backs SdkSession, which each test starts before opening
 * DmOptionsBottomSheet in a themed FragmentActivity. The showDelete flag passed to the constructor
 * decides whether the delete or the report section shows, and choices are recorded into chosen
 * through the callback. The last test recreates the activity, finds the sheet by its tag, checks
 * that it still shows delete, and checks that tapping delete dismisses it.
 */
package app.ui.report

import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import com.telvora.R
import sdkserver.SdkServer
import testsupport.SdkSession

/**
 * A direct message's options sheet, in the started module: one's own message offers delete only,
 * another's offers report only, and each choice reaches the callback.
 */
@RunWith(RobolectricTestRunner::class)
class DmOptionsBottomSheetTest {

    companion object {
        private lateinit var server: SdkServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = SdkServer("sdkserver/sdk_data.json").start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * New per test instance, so choices from one test never appear in another's assertion.
     */
    private val chosen = mutableListOf<String>()

    private fun show(showDelete: Boolean): View {
        SdkSession.start(server)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        // The constructor argument is the only input here that selects delete versus report.
        val sheet = DmOptionsBottomSheet(showDelete)
        sheet.setCallback(object : DmOptionsBottomSheet.DmOptionsCallback {
            override fun onDelete() { chosen += "delete" }
            override fun onReport() { chosen += "report" }
        })
        sheet.show(host.supportFragmentManager, "dm-options")
        // Runs the pending show transaction so requireView succeeds.
        shadowOf(Looper.getMainLooper()).idle()
        return sheet.requireView()
    }

    @Test
    fun ownMessageOffersDelete() {
        val view = show(showDelete = true)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.dm_section_delete)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.dm_section_report)!!.visibility)
        view.findViewById<View>(R.id.dm_section_delete)!!.performClick()
        assertEquals(listOf("delete"), chosen)
    }

    @Test
    fun anotherUsersMessageOffersReport() {
        val view = show(showDelete = false)
        assertEquals(View.GONE, view.findViewById<View>(R.id.dm_section_delete)!!.visibility)
        // The tap lands on the label inside the report section, and onReport must still fire.
        view.findViewById<View>(R.id.dm_report_label)!!.performClick()
        assertEquals(listOf("report"), chosen)
    }

    @Test
    fun aRecreatedSheetKeepsItsSectionAndItsButtonCloses() {
        SdkSession.start(server)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // No callback is set because this test checks restoration and dismissal, not callback
        // delivery.
        DmOptionsBottomSheet(true).show(controller.get().supportFragmentManager, "dm-options")
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is then looked up by tag in the new activity's fragment manager, so the checks
        // cover the restored instance, not the one created above.
        val host = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        val view = host.supportFragmentManager.findFragmentByTag("dm-options")!!.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.dm_section_delete)!!.visibility)
        view.findViewById<View>(R.id.dm_section_delete)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Null once the delete tap has dismissed the sheet and the looper has run the removal.
        assertNull(host.supportFragmentManager.findFragmentByTag("dm-options"))
    }
}
