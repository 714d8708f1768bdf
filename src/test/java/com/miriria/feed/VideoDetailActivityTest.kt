package com.miriria.feed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigData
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
import sdkserver.SdkServer
import session.AccountProvider
import session.UserSession
import testsupport.SdkSession
import utils.buildDeepLink

/**
 * A video's detail page, opened by its scheme (as the home screen's video links open it) after the
 * host's launch, against the backend stand-in: it shows the video with its owner and counts, a
 * signed-in viewer posts a comment and replies to it.
 */
@RunWith(RobolectricTestRunner::class)
class VideoDetailActivityTest {

    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
        Fresco.initialize(RuntimeEnvironment.getApplication())
        // Ana is signed in, on the server and in the module's session (her session token is sent as the user's).
        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        server.sessions().single { it.token == session.getGuestToken() }.userId = "u-ana"
        session.saveUser(UserDataInfo(userId = "u-ana", fullName = "Ana Ruiz", userName = "ana", isUserLoggedIn = true))
        session.saveUserAccessToken(session.getGuestToken())
        runBlocking { session.setLoggedIn(true) }
        // The project's configuration: likes, comments, sharing and downloads on.
        KoinJavaComponent.get<AccountProvider>(AccountProvider::class.java).appSettings =
            ConfigData(like = true, comment = true, share = "true", download = "true")
    }

    @After
    fun tearDown() {
        // The module's session outlives the test (Koin is started once), so Ana signs out again.
        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        runBlocking { session.setLoggedIn(false) }
        session.clearTokens()
        session.clearUser()
        server.stop()
    }

    private fun openVideo(videoId: String): VideoDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(buildDeepLink(app.getString(R.string.plus_presentation_scheme_video_detail), app)))
            .putExtra("VIDEO_ID", videoId)
        val target = app.packageManager.resolveActivity(intent, 0)
        assertNotNull("nothing answers the video_detail scheme", target)
        assertEquals(VideoDetailActivity::class.java.name, target!!.activityInfo.name)
        val activity = Robolectric.buildActivity(VideoDetailActivity::class.java, intent.setClassName(app, target.activityInfo.name)).setup().get()
        assertNotNull("the video did not load", SdkSession.runUntil(activity) {
            activity.findViewById<View>(R.id.detailContent)!!.takeIf { it.visibility == View.VISIBLE }
        })
        return activity
    }

    @Test
    fun theSchemeOpensTheVideoWithItsOwnerAndCounts() {
        val activity = openVideo("v2")
        assertEquals("Ben Okafor", activity.findViewById<TextView>(R.id.detailUserName)!!.text.toString())
        assertEquals("Header at the far post", activity.findViewById<TextView>(R.id.detailCaption)!!.text.toString())
        assertEquals("3", activity.findViewById<TextView>(R.id.detailLikeCount)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.detailCommentInputContainer)!!.visibility)
    }

    @Test
    fun aCommentIsPostedAndAnsweredWithAReply() {
        val activity = openVideo("v2")
        val input = activity.findViewById<EditText>(R.id.detailCommentInput)!!
        val comments = activity.findViewById<RecyclerView>(R.id.detailComments)!!

        input.setText("What a header")
        activity.findViewById<View>(R.id.detailSend)!!.performClick()
        assertNotNull(SdkSession.runUntil(activity) { comments.adapter!!.itemCount.takeIf { it == 1 } })
        assertEquals(listOf("What a header"), server.feed().commentTexts("v2"))
        assertEquals("1", activity.findViewById<TextView>(R.id.detailCommentCount)!!.text.toString())

        // Reply to it: the input is started with "@ana ", which is not sent
        comments.measure(0, 0)
        comments.layout(0, 0, 1080, 1920)
        val row = comments.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.commentReply)!!.performClick()
        assertEquals("@ana ", input.text.toString())
        input.append("Thanks!")
        activity.findViewById<View>(R.id.detailSend)!!.performClick()
        val postId = server.feed().let { feed ->
            SdkSession.runUntil(activity) { feed.replyTexts("c-1").takeIf { it.isNotEmpty() } }
        }
        assertEquals(listOf("Thanks!"), postId)
        val replies = SdkSession.runUntil(activity) {
            comments.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<LinearLayout>(R.id.commentReplies)
                ?.takeIf { it.childCount == 1 }
        }
        assertNotNull("the reply is not shown under its comment", replies)
        assertEquals("Thanks!", replies!!.getChildAt(0).findViewById<TextView>(R.id.commentText)!!.text.toString())
        assertEquals("", input.text.toString())
    }

}
