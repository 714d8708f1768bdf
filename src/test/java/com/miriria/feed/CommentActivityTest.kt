/*
 * Drives CommentActivity under Robolectric against a local SdkServer loaded from
 * sdkserver/sdk_data.json, with the Koin-provided UserSession signed in as u-ana. Each test opens
 * the screen through open(), then clicks views and checks both what the screen shows and what the
 * server's feed() recorded. Every asynchronous step is awaited with SdkSession.runUntil, which
 * pumps the activity until its block returns non-null. setUp signs the viewer in and tearDown
 * signs her out and stops the server, so each test starts from the same session state.
 */
package com.miriria.feed

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.client.model.ContentUrl
import app.client.model.VideoInfo
import app.dialog.commonvertical.CommentOptionsSheet
import app.dto.UserDataInfo
import com.facebook.drawee.backends.pipeline.Fresco
import com.telvora.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.widget.TextView
import permission.ViewIds
import popup.ConfirmationPopup
import sdkserver.SdkServer
import session.UserSession
import testsupport.SdkSession

/**
 * The square feed's comment page, opened as the grid timeline opens it (by class, with the video),
 * against the backend stand-in: a signed-in viewer posts a comment, answers it, and deletes it
 * through its options and the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class CommentActivityTest {

    /**
     * Started anew in each setUp and stopped in tearDown; its feed() is where assertions read what
     * the screen actually sent.
     */
    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        // The server is started before SdkSession.start receives it, and Fresco is initialized
        // before any screen is built so image views backed by Fresco can inflate.
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
        Fresco.initialize(RuntimeEnvironment.getApplication())
        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        // The server session holding the guest token is rebound to u-ana, and single() fails setup
        // if no session or several sessions carry that token; the client then saves the same user
        // and reuses the guest token as its access token, so both sides agree on who is posting.
        server.sessions().single { it.token == session.getGuestToken() }.userId = "u-ana"
        session.saveUser(UserDataInfo(userId = "u-ana", fullName = "Ana Ruiz", userName = "ana", isUserLoggedIn = true))
        session.saveUserAccessToken(session.getGuestToken())
        // Run inside runBlocking so the logged-in flag is written before any screen opens.
        runBlocking { session.setLoggedIn(true) }
    }

    @After
    fun tearDown() {
        // Reverses setUp step by step: login flag, tokens and saved user are cleared before the
        // server stops.
        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        runBlocking { session.setLoggedIn(false) }
        session.clearTokens()
        session.clearUser()
        server.stop()
    }

    /**
     * Passes topic and video id v2, a comment count of 0 and a VideoInfo whose one video URL
     * points at the running server; returns only once commentsLayout is visible, otherwise
     * runUntil yields null and assertNotNull fails.
     */
    private fun open(): CommentActivity {
        val app = RuntimeEnvironment.getApplication()
        val video = VideoInfo(
            videoId = "v2", topicId = "v2", userId = "u-ben", description = "Header at the far post",
            contentUrl = listOf(ContentUrl("video", listOf(server.baseUrl() + "media/v2.mp4")))
        )
        val intent = Intent(app, CommentActivity::class.java)
            .putExtra("TOPIC_ID", "v2").putExtra("VIDEO_ID", "v2").putExtra("COMMENT_COUNT", 0)
            .putExtra("video_data", video)
        // setup() carries the activity through create, start and resume, so its views and first
        // load are in place.
        val activity = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        assertNotNull("the comments did not load", SdkSession.runUntil(activity) {
            activity.findViewById<View>(R.id.commentsLayout)!!.takeIf { it.visibility == View.VISIBLE }
        })
        return activity
    }

    @Test
    fun aCommentIsPostedAnsweredAndDeleted() {
        val activity = open()
        val input = activity.findViewById<EditText>(R.id.commentsInput)!!
        val comments = activity.findViewById<RecyclerView>(R.id.commentsList)!!
        // the page's icon controls are named
        assertEquals(listOf("Back", "Like", "Share"),
            listOf(R.id.commentsBack, R.id.commentsLike, R.id.commentsShare).map { activity.findViewById<View>(it)!!.contentDescription })

        // Typing then tapping Send must bring the list to exactly one item and leave exactly that
        // text on the server for v2.
        input.setText("What a header")
        activity.findViewById<View>(R.id.commentsSend)!!.performClick()
        assertNotNull(SdkSession.runUntil(activity) { comments.adapter!!.itemCount.takeIf { it == 1 } })
        assertEquals(listOf("What a header"), server.feed().commentTexts("v2"))

        // The answer starts with "@ana " and is sent as typed
        comments.measure(0, 0)
        // findViewHolderForAdapterPosition only finds rows that have been laid out, so the list is
        // measured and laid out at 1080 by 1920 by hand first.
        comments.layout(0, 0, 1080, 1920)
        val row = comments.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Profile", row.findViewById<View>(R.id.commentAvatar)!!.contentDescription)
        // Reply takes the mention and the banner name from the user saved in setUp: the input
        // becomes "@ana " and the banner reads "Ana Ruiz" plus the replying string.
        row.findViewById<View>(R.id.commentReply)!!.performClick()
        assertEquals("@ana ", input.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.commentsReplyLayout)!!.visibility)
        assertEquals("Ana Ruiz " + activity.getString(R.string.replying),
            activity.findViewById<android.widget.TextView>(R.id.commentsReplyText)!!.text.toString())
        // append keeps the prefilled mention, so the server is expected to hold "@ana Thanks!" as
        // a reply under comment c-1.
        input.append("Thanks!")
        activity.findViewById<View>(R.id.commentsSend)!!.performClick()
        assertEquals(listOf("@ana Thanks!"), SdkSession.runUntil(activity) {
            server.feed().replyTexts("c-1").takeIf { it.isNotEmpty() }
        })
        // After the reply is sent, the test waits for the reply banner's visibility to reach GONE.
        assertNotNull("the reply banner stays", SdkSession.runUntil(activity) {
            activity.findViewById<View>(R.id.commentsReplyLayout)!!.takeIf { it.visibility == View.GONE }
        })

        // Her own comment: held, its options offer delete, which asks first
        comments.measure(0, 0)
        // Laid out again because sending the reply may have rebound the rows.
        comments.layout(0, 0, 1080, 1920)
        // A long click on the row opens a CommentOptionsSheet; runUntil waits until that
        // fragment's view exists.
        comments.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.commentRow)!!.performLongClick()
        val options = SdkSession.runUntil(activity) {
            activity.supportFragmentManager.fragments.filterIsInstance<CommentOptionsSheet>().firstOrNull()?.view
        }
        // The second option leads to a ConfirmationPopup, and only its confirm button deletes; the
        // wait ends when both the list and the server's comments for v2 are empty.
        options!!.findViewById<View>(ViewIds.optionTwoButton)!!.performClick()
        val confirm = SdkSession.runUntil(activity) {
            activity.supportFragmentManager.fragments.filterIsInstance<ConfirmationPopup>().firstOrNull()?.view
        }
        confirm!!.findViewById<View>(R.id.popupConfirm)!!.performClick()
        assertNotNull("the comment was not deleted", SdkSession.runUntil(activity) {
            comments.adapter!!.itemCount.takeIf { it == 0 && server.feed().commentTexts("v2").isEmpty() }
        })
    }

    @Test
    fun anEmptyCommentIsRefusedAndAnEditedOneChangesInTheList() {
        val activity = open()
        val input = activity.findViewById<EditText>(R.id.commentsInput)!!
        val comments = activity.findViewById<RecyclerView>(R.id.commentsList)!!

        // blank input: the screen says so and nothing reaches the stand-in
        input.setText("   ")
        activity.findViewById<View>(R.id.commentsSend)!!.performClick()
        assertEquals(activity.getString(R.string.empty_comment_2), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), server.feed().commentTexts("v2"))

        input.setText("Top corner")
        activity.findViewById<View>(R.id.commentsSend)!!.performClick()
        assertNotNull(SdkSession.runUntil(activity) { comments.adapter!!.itemCount.takeIf { it == 1 } })

        // her comment's first option opens the edit screen with its text
        comments.measure(0, 0)
        comments.layout(0, 0, 1080, 1920)
        comments.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.commentRow)!!.performLongClick()
        val options = SdkSession.runUntil(activity) {
            activity.supportFragmentManager.fragments.filterIsInstance<CommentOptionsSheet>().firstOrNull()?.view
        }
        // The first option starts EditCommentActivity for a result with the row's text as MESSAGE;
        // nextStartedActivityForResult captures that intent without running it.
        options!!.findViewById<View>(ViewIds.optionOneButton)!!.performClick()
        val edit = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EditCommentActivity::class.java.name, edit.intent.component!!.className)
        assertEquals("Top corner", edit.intent.getStringExtra("MESSAGE"))

        // the edit screen saves the new text at the stand-in and hands it back; the row shows it
        val editor = Robolectric.buildActivity(EditCommentActivity::class.java, edit.intent).setup().get()
        editor.findViewById<EditText>(R.id.commentEditText)!!.setText("Top corner, first time")
        editor.findViewById<View>(R.id.updateButton)!!.performClick()
        assertNotNull(SdkSession.runUntil(editor) { editor.isFinishing.takeIf { it } })
        assertEquals(listOf("Top corner, first time"), server.feed().commentTexts("v2"))
        // receiveResult hands the editor's result code and intent back to the comments activity,
        // so the row must show the edited text after a fresh layout.
        shadowOf(activity).receiveResult(edit.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        comments.measure(0, 0)
        comments.layout(0, 0, 1080, 1920)
        assertEquals("Top corner, first time", comments.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.commentText)!!.text.toString())
    }

    @Test
    fun theMuteIconStartsFromTheSharedMuteStateAndMutesThePlayers() {
        // The shared mute state is set before the screen opens so the icon starts from it; finally
        // puts it and loggedInLiveData back so other tests do not see these values.
        flags.FeatureFlags.muteState.value = true
        try {
            val icon = open().findViewById<android.widget.ImageView>(R.id.commentsMute)!!
            // muted at the start: the first tap unmutes, the second mutes again
            icon.performClick()
            // After the first tap the drawable comes from ic_mute and loggedInLiveData is false;
            // after the second it comes from ic_unmute, muteState is true and loggedInLiveData is
            // true.
            assertEquals(R.drawable.ic_mute, shadowOf(icon.drawable).createdFromResId)
            assertEquals(false, app.permission.AppState.loggedInLiveData.value)
            icon.performClick()
            assertEquals(R.drawable.ic_unmute, shadowOf(icon.drawable).createdFromResId)
            assertEquals(true, flags.FeatureFlags.muteState.value)
            assertEquals(true, app.permission.AppState.loggedInLiveData.value)
        } finally {
            flags.FeatureFlags.muteState.value = null
            app.permission.AppState.loggedInLiveData.value = false
        }
    }
}
