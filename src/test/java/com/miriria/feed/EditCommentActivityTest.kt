/*
 * Checks EditCommentActivity on its own against a local SdkServer whose guest session is rebound
 * to u-ben. The comment to edit is first posted through the Koin CommentViewModel, so the extras
 * carry the server's real post id, ref id and profile URL. The test then follows the update
 * button's enabled state as the text changes, checks that the title and button text contrast with
 * their backgrounds, and confirms the save both in the result intent and on the server.
 */
package com.miriria.feed

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import android.widget.EditText
import android.widget.TextView
import app.comment.PostCommentReqDto
import app.result2.PostCommentResult
import com.facebook.drawee.backends.pipeline.Fresco
import com.telvora.R
import feed.viewmodel.CommentViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import sdkserver.SdkServer
import session.UserSession
import testsupport.SdkSession

/**
 * Editing a comment on its screen, opened as the comments screen opens it, after the host's launch,
 * against the backend stand-in: a blank text cannot be sent, a changed one is saved.
 */
@RunWith(RobolectricTestRunner::class)
class EditCommentActivityTest {

    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
        Fresco.initialize(RuntimeEnvironment.getApplication())
        val token = KoinJavaComponent.get<UserSession>(UserSession::class.java).getGuestToken()
        // Only the server side is rebound here; nothing is saved in the client session.
        server.sessions().single { it.token == token }.userId = "u-ben"
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aBlankTextCannotBeSentAndAChangedOneIsSaved() {
        // postComment returns an observable value; runUntil(null) pumps without an activity until
        // it holds a Success, and the as? cast keeps it waiting through any other result until
        // runUntil gives up and the !! fails.
        val posted = KoinJavaComponent.get<CommentViewModel>(CommentViewModel::class.java)
            .postComment(PostCommentReqDto(assetId = "v2", description = "Great header"))
        val comment = SdkSession.runUntil(null) { posted.value as? PostCommentResult.Success }!!.postComment.commentInfo

        // The same extras the comments screen passes; commentRefId is sent as a String through
        // toString().
        val intent = Intent(RuntimeEnvironment.getApplication(), EditCommentActivity::class.java)
            .putExtra("POST_ID", comment.postId)
            .putExtra("MESSAGE", comment.description)
            .putExtra("PROFILE_URL", comment.profileImageUrl)
            .putExtra("VIDEO_ID", "v2")
            .putExtra("USER_ID", comment.userId)
            .putExtra("COMMENT_REF_ID", comment.commentRefId.toString())
        val activity = Robolectric.buildActivity(EditCommentActivity::class.java, intent).setup().get()
        val text = activity.findViewById<EditText>(R.id.commentEditText)!!
        val update = activity.findViewById<TextView>(R.id.updateButton)!!

        assertEquals("Great header", text.text.toString())
        // The button stays disabled for unchanged text and for whitespace, and turns on only for a
        // real change.
        assertFalse("the unchanged text can be sent", update.isEnabled)

        text.setText("   ")
        assertFalse("a blank comment can be sent", update.isEnabled)

        text.setText("Great header!")
        assertTrue(update.isEnabled)
        // the header's title and the update button's word read on what they are drawn on
        val title = activity.findViewById<TextView>(R.id.header_title)!!
        // Each text colour must reach a contrast ratio of at least 4.5 to 1 against its
        // background; the casts fail the test if the title's parent is not a ColorDrawable or the
        // button is not a GradientDrawable.
        assertTrue(ColorUtils.calculateContrast(title.currentTextColor, ((title.parent as View).background as ColorDrawable).color) >= 4.5)
        assertTrue(ColorUtils.calculateContrast(update.currentTextColor, (update.background as GradientDrawable).color!!.defaultColor) >= 4.5)
        update.performClick()

        assertNotNull(SdkSession.runUntil(activity) { activity.isFinishing.takeIf { it } })
        // The finished editor must report result code 110 with the new text under UPDATED_COMMENT,
        // matching what the server stored.
        assertEquals(110, shadowOf(activity).resultCode)
        assertEquals("Great header!", shadowOf(activity).resultIntent.getStringExtra("UPDATED_COMMENT"))
        assertEquals(listOf("Great header!"), server.feed().commentTexts("v2"))
    }
}
