/*
 * Exercises UserActionsDialogFragment and ReportUserFragment for ben as seen by ana. A local
 * SdkServer starts from a JSON data file, SdkSession starts a session against it and signs both
 * users in, and HomeActivity launches with the intent the session returns. Each test shows a
 * dialog, clicks its buttons by id, and waits with SdkSession.runUntil until a fragment, view or
 * server state appears. Reports are checked against the ones the server recorded. tearDown signs
 * out before stopping the server.
 */
package app.brivobex

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.report.ReportUserFragment
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.miriria.home.HomeActivity
import com.telvora.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import sdkserver.SdkServer
import sdkserver.reportsMade
import testsupport.SdkSession

/**
 * The actions on a user (UserActionsDialogFragment) over the module's home, for a signed-in viewer
 * against the backend stand-in: "report" opens the report dialog, which sends the chosen reason;
 * the notice opens the close dialog; cancel only closes.
 */
@RunWith(RobolectricTestRunner::class)
class UserActionsDialogFragmentTest {

    private lateinit var server: SdkServer
    private lateinit var home: HomeActivity
    private lateinit var ben: String
    private lateinit var ana: String

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        val homeIntent = SdkSession.start(server)
        // Test mode is set on SoLoader before Fresco.initialize, so no native libraries are loaded
        // under Robolectric.
        SoLoader.setInTestMode()
        Fresco.initialize(RuntimeEnvironment.getApplication())
        ben = SdkSession.signIn("ben")
        ana = SdkSession.signIn("ana")
        home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
    }

    @After
    fun tearDown() {
        SdkSession.signOut()
        server.stop()
    }

    private fun showActions(): View {
        UserActionsDialogFragment(ben, ana).show(home.supportFragmentManager, "TAG")
        // The block gives null until the dialog has a view, and the !! turns a null result into a
        // failure.
        return SdkSession.runUntil(home) {
            home.supportFragmentManager.fragments.filterIsInstance<UserActionsDialogFragment>().firstOrNull()?.view
        }!!
    }

    @Test
    fun reportSendsTheChosenReasonForTheUser() {
        showActions().findViewById<View>(R.id.userActionsReport)!!.performClick()

        val report = SdkSession.runUntil(home) {
            home.supportFragmentManager.fragments.filterIsInstance<ReportUserFragment>().firstOrNull()?.view
                ?.takeIf { it.findViewById<RecyclerView>(R.id.sdkprofile_report_options)?.adapter != null }
        }
        assertNotNull("the report reasons did not load", report)
        // Opening the report has closed the actions dialog.
        assertEquals(0, home.supportFragmentManager.fragments.filterIsInstance<UserActionsDialogFragment>().size)
        val reasons = report!!.findViewById<RecyclerView>(R.id.sdkprofile_report_options)!!
        // measure(0, 0) is UNSPECIFIED in both directions. The layout then gives the list a
        // screen-sized box so that row 0 has a view holder to click.
        reasons.measure(0, 0)
        reasons.layout(0, 0, 1080, 1920)
        val first = reasons.findViewHolderForAdapterPosition(0)!!.itemView
        first.performClick()
        report.findViewById<View>(R.id.sdkprofile_report_submit)!!.performClick()

        // The report is sent after the submit click, so the test waits until the server has
        // recorded at least one.
        val made = SdkSession.runUntil(home) { server.reportsMade().takeIf { it.isNotEmpty() } }
        assertNotNull("no report reached the stand-in", made)
        // single() also checks that exactly one report was made. ben is the reported user and ana
        // the one acting.
        assertEquals(ben, made!!.single().get("userId").asString)
        assertEquals(ana, made.single().get("actingUserId").asString)
        assertEquals("user", made.single().get("type").asString)
        // Waits for the latest toast to match the submitted string.
        assertNotNull(SdkSession.runUntil(home) {
            ShadowToast.getTextOfLatestToast()?.takeIf { it == home.getString(R.string.sdkprofile_report_submitted) }
        })
    }

    /** Shows the dialog on a plain activity, then recreates that activity as a rotation does. */
    private fun recreatedAfterShowing(dialog: DialogFragment): FragmentActivity {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        dialog.show(controller.get().supportFragmentManager, "TAG")
        // recreate saves and restores state, so the activity returned holds the dialog its
        // fragment manager rebuilt from that saved state.
        return controller.recreate().get()
    }

    @Test
    fun theActionsComeBackAfterARecreationAndStillOpenTheReport() {
        val host = recreatedAfterShowing(UserActionsDialogFragment(ben, ana))
        val actions = SdkSession.runUntil(host) {
            host.supportFragmentManager.fragments.filterIsInstance<UserActionsDialogFragment>().firstOrNull()?.view
        }
        actions!!.findViewById<View>(R.id.userActionsReport)!!.performClick()
        assertNotNull(SdkSession.runUntil(host) { host.supportFragmentManager.fragments.filterIsInstance<ReportUserFragment>().firstOrNull() })
    }

    @Test
    fun aRecreatedReportDialogStillReportsTheUser() {
        val host = recreatedAfterShowing(ReportUserFragment(ben, ana))
        val report = SdkSession.runUntil(host) {
            host.supportFragmentManager.fragments.filterIsInstance<ReportUserFragment>().firstOrNull()?.view
                ?.takeIf { it.findViewById<RecyclerView>(R.id.sdkprofile_report_options)?.adapter != null }
        }
        val reasons = report!!.findViewById<RecyclerView>(R.id.sdkprofile_report_options)!!
        reasons.measure(0, 0)
        reasons.layout(0, 0, 1080, 1920)
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        report.findViewById<View>(R.id.sdkprofile_report_submit)!!.performClick()
        // The report reaches the server with ben as userId, so the reported user survived the
        // recreation.
        assertEquals(ben, SdkSession.runUntil(host) { server.reportsMade().firstOrNull() }!!.get("userId").asString)
    }

    @Test
    fun theNoticeOpensTheCloseDialogAndCancelOnlyCloses() {
        showActions().findViewById<View>(R.id.userActionsNotice)!!.performClick()
        val notice = SdkSession.runUntil(home) {
            home.supportFragmentManager.fragments.filterIsInstance<CloseDialogFragment>().firstOrNull()?.view
        }
        assertNotNull(notice)
        notice!!.findViewById<TextView>(R.id.close_dialog_close)!!.performClick()
        // Waits until no close dialog is left. takeIf turns false into null, so runUntil keeps
        // waiting.
        SdkSession.runUntil(home) { home.supportFragmentManager.fragments.none { it is CloseDialogFragment }.takeIf { it } }

        showActions().findViewById<View>(R.id.userActionsCancel)!!.performClick()
        assertNotNull(SdkSession.runUntil(home) {
            home.supportFragmentManager.fragments.none { it is UserActionsDialogFragment || it is ReportUserFragment }.takeIf { it }
        })
        // Neither the notice path nor cancel sent any report.
        assertEquals(emptyList<Any>(), server.reportsMade())
    }
}
