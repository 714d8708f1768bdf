/*
 * Exercises VerticalCommentBottomSheet in the home screen's vertical feed against SdkServer. setUp
 * signs in as ben and posts "Great volley" on v1, then signs in as ana, who acts in every test,
 * and marks the network as Wi-Fi with internet. openSheet lays out the feed's first page, taps its
 * comment button and waits for the sheet's list. rows lays out a RecyclerView so its view holders
 * can be looked up. Each test acts through views, then checks the list on screen and what the
 * server recorded: comments, replies, blocks and reports.
 */
package com.miriria.feed.vertical

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.comment.PostCommentReqDto
import app.feed2.PlayerFragment
import app.feed3.AdMixedPagerAdapter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.miriria.feed.EditCommentActivity
import com.miriria.home.HomeActivity
import com.telvora.R
import comments.PostCommentUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import sdkserver.SdkServer
import org.robolectric.shadows.ShadowToast
import popup.ConfirmationPopup
import sdkserver.usersBlockedBy
import sdkserver.reportsMade
import app.dialogs.ReportDialogFragment
import store.HashtagStore
import testsupport.SdkSession

/**
 * The vertical feed's comment sheet, opened by a video page's comment button as the module's home
 * shows the feed, for a signed-in viewer against the backend stand-in: it lists the video's
 * comments, posts a comment, answers one, deletes her own, and blocks a comment's author.
 */
@RunWith(RobolectricTestRunner::class)
class VerticalCommentBottomSheetTest {

    /**
     * A new server is started for every test, so the comment posted in setUp is the only comment
     * each test starts with.
     */
    private lateinit var server: SdkServer
    private lateinit var homeIntent: Intent
    private lateinit var ben: String
    private lateinit var ana: String

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        homeIntent = SdkSession.start(server)
        SoLoader.setInTestMode()
        // Called without the hasBeenInitialized check used in the other setups.
        Fresco.initialize(RuntimeEnvironment.getApplication())
        // Ben commented on v1 (through the module's own post use case) before Ana opens it.
        ben = SdkSession.signIn("ben")
        // runBlocking waits for the use case's first emission, so the comment exists on the server
        // before ana signs in. It is then row 0 of the list, and the reply test reads its replies
        // under c-1.
        runBlocking {
            KoinJavaComponent.get<PostCommentUseCase>(PostCommentUseCase::class.java)
                .execute(PostCommentReqDto("v1", "Great volley")).first()
        }
        // Signed in last, so the sheet's actions run as ana and only her comments get the delete
        // and edit icons.
        ana = SdkSession.signIn("ana")
        // The device is on Wi-Fi with internet.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Sets the capabilities on the active network, so code that checks connectivity sees Wi-Fi
        // with internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    @After
    fun tearDown() {
        SdkSession.signOut()
        server.stop()
    }

    private fun openSheet(): Pair<HomeActivity, VerticalCommentBottomSheet> {
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment
        val feed = host.childFragmentManager.fragments.single() as VerticalFeedFragment
        val pager = feed.requireView().findViewById<ViewPager2>(R.id.viewPager)!!
        // Waits for at least one feed item before the pages are laid out.
        assertNotNull(SdkSession.runUntil(home) { (pager.adapter as AdMixedPagerAdapter).items.takeIf { it.isNotEmpty() } })
        val page = SdkSession.runUntil(home) {
            pager.measure(1080, 1920)
            pager.layout(0, 0, 1080, 1920)
            // Page "f0" is the feed's first video, v1, the one carrying ben's comment.
            feed.childFragmentManager.findFragmentByTag("f0")?.takeIf { it.view != null } as PlayerFragment?
        }!!
        page.requireView().findViewById<View>(R.id.commentButton)!!.performClick()
        // The sheet counts as open only once its sheetComments list is visible, not when the
        // fragment is merely added.
        val sheet = SdkSession.runUntil(home) {
            feed.childFragmentManager.fragments.filterIsInstance<VerticalCommentBottomSheet>().firstOrNull()
                ?.takeIf { it.view?.findViewById<View>(R.id.sheetComments)?.visibility == View.VISIBLE }
        }
        assertNotNull("the sheet did not list the comments", sheet)
        return home to sheet!!
    }

    private fun rows(list: RecyclerView): RecyclerView {
        // measure(0, 0) passes UNSPECIFIED specs, and layout then gives a 1080 by 1920 frame.
        // Without this pass no rows are attached, and findViewHolderForAdapterPosition finds none.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /** Opens the report dialog from the first comment's menu. */
    private fun openReportDialog(home: HomeActivity, list: RecyclerView): ReportDialogFragment {
        // badgeIcon is the row's more icon; it opens the popup menu with block and report.
        rows(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.badgeIcon)!!.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.reportText)!!.performClick()
        return SdkSession.runUntil(home) {
            home.supportFragmentManager.fragments.filterIsInstance<ReportDialogFragment>().firstOrNull()?.takeIf { it.view != null }
        }!!
    }

    /** Waits for the dialog's three reasons and taps the one that reads [reason]. */
    private fun tapReason(home: HomeActivity, dialog: ReportDialogFragment, reason: String) {
        val reasons = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Waits for exactly three reasons from the server before laying out the rows.
        assertNotNull(SdkSession.runUntil(home) { reasons.adapter?.itemCount?.takeIf { it == 3 } })
        rows(reasons)
        (0 until reasons.childCount).map { reasons.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.reportOptionText)!!.text.toString() == reason }.performClick()
    }

    @Test
    fun theSheetListsPostsAndAnswersAVideosComments() {
        val (home, sheet) = openSheet()
        val view = sheet.requireView()
        val list = view.findViewById<RecyclerView>(R.id.sheetComments)!!
        val input = view.findViewById<EditText>(R.id.sheetInput)!!
        assertEquals("Close", view.findViewById<View>(R.id.sheetClose)!!.contentDescription)

        // Ben's comment, from the stand-in
        assertEquals(1, list.adapter!!.itemCount)
        val benRow = rows(list).findViewHolderForAdapterPosition(0)!!.itemView
        // The first row is ben's comment from setUp.
        assertEquals("Great volley", benRow.findViewById<TextView>(R.id.commentItemText)!!.text.toString())
        assertEquals("Profile", benRow.findViewById<View>(R.id.commentItemAvatar)!!.contentDescription)

        // A comment of her own goes to the stand-in and onto the list
        input.setText("What a goal")
        view.findViewById<View>(R.id.sheetSubmit)!!.performClick()
        // A count of 2 means her comment was added. The server's texts are sorted because their
        // order is not under test.
        assertNotNull(SdkSession.runUntil(home) { list.adapter!!.itemCount.takeIf { it == 2 } })
        assertEquals(listOf("Great volley", "What a goal"), server.feed().commentTexts("v1").sorted())

        // Answering Ben: the input starts with "@<his user name> " and the reply is sent as typed
        val reply = rows(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.commentItemReply)!!
        reply.performClick()
        // Captures the prefilled mention, so the expected reply is that text plus "Thanks!", for
        // example "@name Thanks!".
        val mention = input.text.toString()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.sheetReplyLayout)!!.visibility)
        input.append("Thanks!")
        view.findViewById<View>(R.id.sheetSubmit)!!.performClick()
        assertEquals(listOf(mention + "Thanks!"), SdkSession.runUntil(home) {
            // The reply must be stored under ben's comment, c-1, exactly as typed, mention
            // included.
            server.feed().replyTexts("c-1").takeIf { it.isNotEmpty() }
        })
        assertNotNull("the reply banner stays", SdkSession.runUntil(home) {
            view.findViewById<View>(R.id.sheetReplyLayout)!!.takeIf { it.visibility == View.GONE }
        })
        // The reply is shown under Ben's comment
        val replies = rows(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.itemRecyclerView)!!
        // The nested list under ben's row must now hold one reply.
        assertEquals(1, replies.adapter!!.itemCount)
    }

    @Test
    fun blockingACommentsAuthorGoesThroughTheStandIn() {
        val (home, sheet) = openSheet()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.sheetComments)!!
        val more = rows(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.badgeIcon)!!
        assertEquals(View.VISIBLE, more.visibility)

        // The more icon offers block and report; block asks first
        more.performClick()
        val options = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals(View.VISIBLE, options.findViewById<View>(R.id.reportText)!!.visibility)
        options.findViewById<View>(R.id.blockText)!!.performClick()
        // The block confirmation is added to the feed fragment, the sheet's parent, so it is
        // looked up there.
        val feed = sheet.parentFragment!!
        val confirm = SdkSession.runUntil(home) {
            feed.childFragmentManager.fragments.filterIsInstance<ConfirmationPopup>().firstOrNull()?.view
        }
        confirm!!.findViewById<View>(R.id.popupConfirm)!!.performClick()

        // The server's block set for ana must be exactly ben.
        assertEquals(setOf(ben), SdkSession.runUntil(home) { server.usersBlockedBy(ana).takeIf { it.isNotEmpty() } })
        assertNotNull(SdkSession.runUntil(home) {
            ShadowToast.getTextOfLatestToast()?.takeIf { it == home.getString(R.string.user_blocked) }
        })
        // The block must also reach the process-wide HashtagStore.
        assertTrue(KoinJavaComponent.get<HashtagStore>(HashtagStore::class.java).blockedUserIds.contains(ben))

        // A blocked author is no longer offered for blocking
        rows(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.badgeIcon)!!.performClick()
        val again = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The same menu now hides the block option for ben's comment.
        assertEquals(View.GONE, again.findViewById<View>(R.id.blockText)!!.visibility)
    }

    @Test
    fun herOwnCommentIsDeletedAfterTheConfirmation() {
        val (home, sheet) = openSheet()
        val view = sheet.requireView()
        val list = view.findViewById<RecyclerView>(R.id.sheetComments)!!
        view.findViewById<EditText>(R.id.sheetInput)!!.setText("Offside surely")
        view.findViewById<View>(R.id.sheetSubmit)!!.performClick()
        // After the wait, ben's comment is row 0 and hers is row 1.
        assertNotNull(SdkSession.runUntil(home) { list.adapter!!.itemCount.takeIf { it == 2 } })

        // Only her own comment carries the delete icon
        assertEquals(View.GONE, rows(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.leftIcon)!!.visibility)
        // leftIcon is the delete icon, shown only on her own row.
        val delete = rows(list).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.ImageView>(R.id.leftIcon)!!
        assertEquals(View.VISIBLE, delete.visibility)
        // it is drawn and named
        assertNotNull(delete.drawable)
        assertEquals("Delete", delete.contentDescription)
        delete.performClick()
        val confirm = SdkSession.runUntil(home) {
            // This confirmation is added to the home screen's fragment manager, not to the feed's,
            // as the block confirmation is.
            home.supportFragmentManager.fragments.filterIsInstance<ConfirmationPopup>().firstOrNull()?.view
        }
        confirm!!.findViewById<View>(R.id.popupConfirm)!!.performClick()
        assertNotNull("the comment was not deleted", SdkSession.runUntil(home) {
            // Passes only once the list is back to one row and the server keeps only ben's
            // comment.
            list.adapter!!.itemCount.takeIf { it == 1 && server.feed().commentTexts("v1") == listOf("Great volley") }
        })
    }

    @Test
    fun herOwnCommentIsEditedOnTheEditScreenAndChangesInTheSheet() {
        val (home, sheet) = openSheet()
        val view = sheet.requireView()
        val list = view.findViewById<RecyclerView>(R.id.sheetComments)!!
        view.findViewById<EditText>(R.id.sheetInput)!!.setText("Offside surely")
        view.findViewById<View>(R.id.sheetSubmit)!!.performClick()
        assertNotNull(SdkSession.runUntil(home) { list.adapter!!.itemCount.takeIf { it == 2 } })

        // the edit icon of her comment opens the edit screen with its text
        val editIcon = rows(list).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.ImageView>(R.id.rightIcon)!!
        assertNotNull(editIcon.drawable)
        assertEquals("Edit", editIcon.contentDescription)
        editIcon.performClick()
        // Robolectric records the started activity instead of launching it; its intent must target
        // EditCommentActivity with the comment text as MESSAGE.
        val edit = shadowOf(home).nextStartedActivityForResult
        assertEquals(EditCommentActivity::class.java.name, edit.intent.component!!.className)
        assertEquals("Offside surely", edit.intent.getStringExtra("MESSAGE"))

        // The editor is built by hand from the recorded intent, since the started activity is not
        // launched.
        val editor = Robolectric.buildActivity(EditCommentActivity::class.java, edit.intent).setup().get()
        editor.findViewById<EditText>(R.id.commentEditText)!!.setText("Onside after all")
        editor.findViewById<View>(R.id.updateButton)!!.performClick()
        // Finishing shows the editor has saved and set its result.
        assertNotNull(SdkSession.runUntil(editor) { editor.isFinishing.takeIf { it } })
        assertEquals(listOf("Great volley", "Onside after all"), server.feed().commentTexts("v1").sorted())

        // the answer reaches the sheet, whose row shows the new text
        shadowOf(home).receiveResult(edit.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        assertEquals("Onside after all", rows(list).findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<TextView>(R.id.commentItemText)!!.text.toString())
    }

    @Test
    fun aReportDialogMadeAgainByTheSystemStillReportsTheCommentForTheFan() {
        val (home, sheet) = openSheet()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.sheetComments)!!
        val dialog = openReportDialog(home, list)

        // as after a turn or the process's end: the dialog made from its class and given back its arguments
        val saved = android.os.Parcel.obtain().apply { writeBundle(dialog.arguments); setDataPosition(0) }
        // The fragment factory builds the dialog from its class name with no constructor
        // arguments, as the system does when it recreates a fragment.
        val again = home.supportFragmentManager.fragmentFactory
            .instantiate(javaClass.classLoader!!, ReportDialogFragment::class.java.name) as ReportDialogFragment
        again.arguments = saved.readBundle(javaClass.classLoader)
        // The first dialog is dismissed, so only the recreated one can take the tap.
        dialog.dismissNow()
        again.showNow(home.supportFragmentManager, "again")
        tapReason(home, again, "Hate speech")
        val report = SdkSession.runUntil(home) { server.reportsMade().lastOrNull() }
        // The recreated dialog must still report ben's comment as ana, with type comment; the
        // reason is not checked here.
        assertEquals(listOf(ben, ana, "comment"), listOf("userId", "actingUserId", "type").map { report!!.get(it).asString })
    }

    @Test
    fun aCommentIsReportedWithAReasonTheStandInOffersAndIsNotOfferedForReportAgain() {
        val (home, sheet) = openSheet()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.sheetComments)!!

        // the report dialog lists the comment reasons; a tap on one sends it
        val dialog = openReportDialog(home, list)
        tapReason(home, dialog, "Hate speech")

        val report = SdkSession.runUntil(home) { server.reportsMade().lastOrNull() }
        assertNotNull("no report reached the stand-in", report)
        // The server must record the reason text that was tapped, with ben as author, ana as actor
        // and the type comment.
        assertEquals(listOf(ben, ana, "Hate speech", "comment"),
            listOf("userId", "actingUserId", "reason", "type").map { report!!.get(it).asString })
        assertNotNull("the dialog stays", SdkSession.runUntil(home) { dialog.isAdded.takeIf { !it } })

        // the reported comment no longer offers a report
        rows(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.badgeIcon)!!.performClick()
        val again = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The report option is now hidden for that comment.
        assertEquals(View.GONE, again.findViewById<View>(R.id.reportText)!!.visibility)
    }
}
