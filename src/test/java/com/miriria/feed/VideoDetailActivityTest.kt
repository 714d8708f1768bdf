/*
 * Tests VideoDetailActivity under Robolectric against a local SdkServer. setUp signs the shared
 * Koin UserSession in as u-ana, and tearDown signs it out. openVideo builds the activity from the
 * video_detail deep link plus a VIDEO_ID extra, after checking that the manifest routes that link
 * to this activity, and returns only once the detail content is visible. Tests then read the
 * page's views and the server's recorded feed state, polling with SdkSession.runUntil wherever a
 * load, post or download must finish first. One test instead drives HomeActivity's deep-link
 * handling with the stored validation data set to non-vertical.
 */
package com.miriria.feed

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dto.UserDataInfo
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.google.android.exoplayer2.ui.StyledPlayerView
import app.feed.player.FeedVideoFragment
import com.miriria.domain.entities.userValidation.Data
import com.miriria.home.HomeActivity
import com.telvora.R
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
import org.robolectric.shadows.ShadowToast
import sdkserver.SdkServer
import session.AccountProvider
import session.UserSession
import testsupport.SdkSession
import utils.FileUtils
import utils.buildDeepLink

/**
 * A video's detail page, opened by its scheme (the home screen's video links use it in a square
 * project) after the host's launch, against the backend stand-in: it shows and plays the video
 * with its owner and counts, a signed-in viewer posts a comment and replies to it, and downloads
 * the video from its options.
 */
@RunWith(RobolectricTestRunner::class)
class VideoDetailActivityTest {

    private lateinit var server: SdkServer
    private lateinit var homeIntent: Intent

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        // The returned home intent is used only by the test that opens the home screen.
        homeIntent = SdkSession.start(server)
        Fresco.initialize(RuntimeEnvironment.getApplication())
        // Ana is signed in, on the server and in the module's session (her session token is sent as the user's).
        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        // single() fails unless the server holds exactly one session for the guest token.
        server.sessions().single { it.token == session.getGuestToken() }.userId = "u-ana"
        session.saveUser(UserDataInfo(userId = "u-ana", fullName = "Ana Ruiz", userName = "ana", isUserLoggedIn = true))
        session.saveUserAccessToken(session.getGuestToken())
        // The logged-in flag is set last, after the user and the token are saved. runBlocking
        // makes it settle before any activity starts.
        runBlocking { session.setLoggedIn(true) }
        // The project's settings (likes, comments, sharing, downloads on) came with the launch.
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
        // The link is built from the video_detail scheme string, and VIDEO_ID picks the video to
        // show.
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(buildDeepLink(app.getString(R.string.plus_presentation_scheme_video_detail), app)))
            .putExtra("VIDEO_ID", videoId)
        val target = app.packageManager.resolveActivity(intent, 0)
        assertNotNull("nothing answers the video_detail scheme", target)
        assertEquals(VideoDetailActivity::class.java.name, target!!.activityInfo.name)
        // setClassName changes this intent in place, so the activity receives the same data and
        // extra that were resolved.
        val activity = Robolectric.buildActivity(VideoDetailActivity::class.java, intent.setClassName(app, target.activityInfo.name)).setup().get()
        assertNotNull("the video did not load", SdkSession.runUntil(activity) {
            // The detail content turns visible only after the video has loaded. Polling waits for
            // that, and a null result fails the assertion.
            activity.findViewById<View>(R.id.detailContent)!!.takeIf { it.visibility == View.VISIBLE }
        })
        return activity
    }

    @Test
    fun theProjectSettingsTheLaunchFetchedShowLikesAndComments() {
        // The launch kept the stand-in project's settings, not the defaults (all off).
        val settings = KoinJavaComponent.get<AccountProvider>(AccountProvider::class.java).appSettings
        // The list mixes Booleans and Strings because like and comment are compared as true, while
        // share and download are compared against the text "true".
        assertEquals(listOf(true, true, "true", "true"), listOf(settings.like, settings.comment, settings.share, settings.download))
        val activity = openVideo("v1")
        for (id in listOf(R.id.detailLikeIcon, R.id.detailLikeCount, R.id.detailCommentIcon, R.id.detailCommentCount, R.id.detailShare)) {
            // The view's resource entry name is the assert message, so a failure names the hidden
            // view.
            assertEquals(activity.resources.getResourceEntryName(id), View.VISIBLE, activity.findViewById<View>(id)!!.visibility)
        }
        // the page's icon controls are named
        assertEquals(listOf("Back", "Profile", "Like", "Comments", "Share"), listOf(R.id.headerBack, R.id.detailUserAvatar,
            R.id.detailLikeIcon, R.id.detailCommentIcon, R.id.detailShare).map { activity.findViewById<View>(it)!!.contentDescription })
    }

    @Test
    fun theSchemeOpensTheVideoWithItsOwnerAndCounts() {
        val activity = openVideo("v2")
        assertEquals("Ben Okafor", activity.findViewById<TextView>(R.id.detailUserName)!!.text.toString())
        assertEquals("Header at the far post", activity.findViewById<TextView>(R.id.detailCaption)!!.text.toString())
        assertEquals("3", activity.findViewById<TextView>(R.id.detailLikeCount)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.detailCommentInputContainer)!!.visibility)
        // The media pager's video page plays the video's file.
        val page = SdkSession.runUntil(activity) {
            // The first FeedVideoFragment among the activity's fragments is taken as the media
            // pager's video page.
            activity.supportFragmentManager.fragments.filterIsInstance<FeedVideoFragment>().firstOrNull()?.view
        }
        val player = page!!.findViewById<StyledPlayerView>(R.id.A0)!!.player!!
        // The current item's URI must be the server's base URL plus the path of v2's file.
        assertEquals(server.baseUrl() + "media/v2.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // playWhenReady being true means playback is set to start once the player is ready.
        assertTrue(player.playWhenReady)
    }

    @Test
    fun theOwnersNameOpensTheOwnersProfile() {
        val activity = openVideo("v2")
        activity.findViewById<View>(R.id.detailUserName)!!.performClick()
        // The click's intent is resolved to check that ProfileActivity answers it. The activity is
        // then built from the intent as sent.
        val link = shadowOf(activity).nextStartedActivity
        val app = RuntimeEnvironment.getApplication()
        assertEquals(com.miriria.profile.ProfileActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        val profile = Robolectric.buildActivity(com.miriria.profile.ProfileActivity::class.java, link).setup().get()
        // singleOrNull keeps polling while the profile fragment is not yet inside the nav host. It
        // also gives null if there are several.
        val shown = SdkSession.runUntil(profile) {
            profile.supportFragmentManager.fragments.filterIsInstance<androidx.navigation.fragment.NavHostFragment>().single()
                .childFragmentManager.fragments.filterIsInstance<com.miriria.profile.fragment.ProfileViewFragment>().singleOrNull()
        }
        // The profile is opened with the video owner's id as its USER_ID argument.
        assertEquals("u-ben", shown!!.requireArguments().getString("USER_ID"))
    }

    @Test
    fun aCommentIsPostedAndAnsweredWithAReply() {
        val activity = openVideo("v2")
        val input = activity.findViewById<EditText>(R.id.detailCommentInput)!!
        val comments = activity.findViewById<RecyclerView>(R.id.detailComments)!!

        input.setText("What a header")
        activity.findViewById<View>(R.id.detailSend)!!.performClick()
        // Polling waits for exactly one comment row. The server's comment texts and the page's
        // count are then checked without waiting.
        assertNotNull(SdkSession.runUntil(activity) { comments.adapter!!.itemCount.takeIf { it == 1 } })
        assertEquals(listOf("What a header"), server.feed().commentTexts("v2"))
        assertEquals("1", activity.findViewById<TextView>(R.id.detailCommentCount)!!.text.toString())

        // Reply to it: the input is started with "@ana ", which is not sent
        comments.measure(0, 0)
        comments.layout(0, 0, 1080, 1920)
        val row = comments.findViewHolderForAdapterPosition(0)!!.itemView
        // The reply button fills the input with a mention of the comment's author.
        row.findViewById<View>(R.id.commentReply)!!.performClick()
        assertEquals("@ana ", input.text.toString())
        input.append("Thanks!")
        activity.findViewById<View>(R.id.detailSend)!!.performClick()
        val postId = server.feed().let { feed ->
            SdkSession.runUntil(activity) { feed.replyTexts("c-1").takeIf { it.isNotEmpty() } }
        }
        // Only "Thanks!" arrives on the server, so the mention prefix is stripped before sending.
        assertEquals(listOf("Thanks!"), postId)
        val replies = SdkSession.runUntil(activity) {
            // The reply is drawn inside the comment row's commentReplies layout. Polling waits
            // until it holds exactly one child.
            comments.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<LinearLayout>(R.id.commentReplies)
                ?.takeIf { it.childCount == 1 }
        }
        assertNotNull("the reply is not shown under its comment", replies)
        assertEquals("Thanks!", replies!!.getChildAt(0).findViewById<TextView>(R.id.commentText)!!.text.toString())
        // The input is cleared once the reply has been sent.
        assertEquals("", input.text.toString())
    }

    @Test
    fun theVideoIsDownloadedFromItsOptions() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val activity = openVideo("v2")
        activity.findViewById<View>(R.id.detailMore)!!.performClick()
        val options = shadowOf(app).latestPopupWindow.contentView
        assertEquals(View.VISIBLE, options.findViewById<View>(R.id.tv_report)!!.visibility)
        options.findViewById<View>(R.id.tv_download)!!.performClick()

        assertNotNull("no download finished", SdkSession.runUntil(activity) {
            // The download's end is seen through the latest toast. Polling stops only when that
            // toast's text is the download_success string.
            ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.download_success) }
        })
        // single() fails unless the download directory holds exactly one .mp4.
        val saved = FileUtils.getDownloadDirectory(app).listFiles()!!.single { it.name.endsWith(".mp4") }
        assertTrue(saved.name, saved.name.startsWith("ben_") && saved.name.endsWith(".mp4"))
        assertTrue("the saved video is empty", saved.length() > 0)
    }

    @Test
    fun theHomeScreenOpensAVideoLinkOnItsDetailPageInASquareProject() {
        val app = RuntimeEnvironment.getApplication()
        // No native libraries under Robolectric: the home screen's SoLoader start finds it set up.
        SoLoader.setInTestMode()
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        // A square (not vertical) project: the project validation answered is_vertical = false.
        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        // Only the vertical flag varies between the two validation records. The !! calls require
        // the session to already hold a guest token and a client id.
        fun validated(vertical: Boolean) = Data(session.getGuestToken()!!, "", "guest", vertical, false, session.getClientId()!!, "", "", "")
        // The square validation is saved before the link is handled, so the home screen routes the
        // link by the non-vertical setting.
        runBlocking { session.saveValidationData(validated(vertical = false)) }
        // Whatever the home screen started on its own start is not the link's.
        while (shadowOf(home).nextStartedActivity != null) Unit
        // The link's content query names v2, which must come out as the VIDEO_ID extra of a
        // VideoDetailActivity intent.
        home.openDeeplinkTarget("https://app-links.example/data?content=v2")
        val link = shadowOf(home).nextStartedActivity
        assertNotNull("the link opened nothing", link)
        val target = app.packageManager.resolveActivity(link, 0)
        assertNotNull("nothing answers " + link.dataString + " " + link, target)
        assertEquals(VideoDetailActivity::class.java.name, target!!.activityInfo.name)
        assertEquals("v2", link.getStringExtra("VIDEO_ID"))
        // The session outlives the test, so the vertical validation is saved again to keep the
        // square setting out of later tests.
        runBlocking { session.saveValidationData(validated(vertical = true)) }
    }

    @Test
    fun aLikeToggleSendsTheEventAndMovesTheCount() {
        // Ana already likes v2 (three likes): the page shows it liked, and a tap takes the like back.
        val activity = openVideo("v2")
        // The tap takes the like back: the page's count drops from 3 to 2 at once, and the
        // server's count only later, hence the polling.
        activity.findViewById<View>(R.id.detailLikeIcon)!!.performClick()
        assertEquals("2", activity.findViewById<TextView>(R.id.detailLikeCount)!!.text.toString())
        assertNotNull("the unlike did not reach the server", SdkSession.runUntil(activity) {
            server.feed().likeCount("v2").takeIf { it == 2 }
        })
    }

    @Test
    fun theViewersOwnVideoOffersNoFollowAndAnotherUsersDoes() {
        // the follow button follows the followed list the launch kept, which also marks her own videos
        val own = openVideo("v1")
        // On v1, polling waits until the follow button is gone. On v2 the button is checked right
        // after openVideo returns.
        assertNotNull(SdkSession.runUntil(own) { own.findViewById<View>(R.id.detailFollow)!!.takeIf { it.visibility == View.GONE } })
        val other = openVideo("v2")
        assertEquals(View.VISIBLE, other.findViewById<View>(R.id.detailFollow)!!.visibility)
    }
}
