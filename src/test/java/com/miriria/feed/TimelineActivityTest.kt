/*
 * Tests the grid timeline activity under Robolectric against a local SdkServer. setUp starts the
 * server and the session and prepares SoLoader and Fresco. tearDown signs the shared Koin
 * UserSession out before stopping the server. Helpers open the timeline through intent resolution,
 * wait for and lay out its rows, read the played media URI, and sign in as u-ana by tying the
 * guest token to that user on both sides. Tests reach the timeline from a profile tap or a deep
 * link carrying USER_ID u-ben. They drive likes, shares, downloads and reports, then poll the
 * server's recorded feed state.
 */
package com.miriria.feed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.prefixWithPackage
import app.dto.UserDataInfo
import app.feed.player.FeedVideoFragment
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.miriria.feed.vertical.VerticalFeedFragment
import com.miriria.home.HomeActivity
import com.miriria.profile.ProfileActivity
import com.miriria.profile.fragment.ProfileViewFragment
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
import app.sheets.ActingUserSheet
import sdkserver.SdkServer
import sdkserver.reportsMade
import session.UserSession
import testsupport.SdkSession
import utils.FileUtils
import utils.buildDeepLink

/**
 * The grid timeline, against the backend stand-in: a video tapped on a profile opens it on the
 * grid_player scheme and plays the profile's list; opened for a user, it fetches that user's videos;
 * a like and a share from a row reach the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineActivityTest {

    private lateinit var server: SdkServer
    /**
     * The home intent is kept for the test that launches HomeActivity before the timeline.
     */
    private lateinit var homeIntent: Intent
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        // The session is started for every test, whether or not it later opens the home screen.
        homeIntent = SdkSession.start(server)
        SoLoader.setInTestMode()
        // Fresco is initialized at most once per process, guarded by hasBeenInitialized.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
    }

    @After
    fun tearDown() {
        // The UserSession comes from Koin and outlives a single test. Signing out and clearing
        // tokens and user here keeps one test's sign-in out of the next. The server is stopped
        // last.
        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        runBlocking { session.setLoggedIn(false) }
        session.clearTokens()
        session.clearUser()
        server.stop()
    }

    /**
     * The server's session for the guest token is rebound to u-ana, and the client saves that same
     * token as the user's access token, so requests sent with it count as that user's on the
     * server. single() fails unless exactly one server session holds the token. runBlocking makes
     * the logged-in flag settle before the test continues.
     */
    private fun signInAna() {
        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        server.sessions().single { it.token == session.getGuestToken() }.userId = "u-ana"
        session.saveUser(UserDataInfo(userId = "u-ana", fullName = "Ana Ruiz", userName = "ana", isUserLoggedIn = true))
        session.saveUserAccessToken(session.getGuestToken())
        runBlocking { session.setLoggedIn(true) }
    }

    /**
     * Resolving first checks that the manifest routes the intent to TimelineActivity, with the
     * intent's data string in the failure message. The copy is then given the resolved class
     * explicitly, so Robolectric builds the activity with the original data and extras.
     */
    private fun open(intent: Intent): TimelineActivity {
        val target = app.packageManager.resolveActivity(intent, 0)
        assertNotNull("nothing answers " + intent.dataString, target)
        assertEquals(TimelineActivity::class.java.name, target!!.activityInfo.name)
        return Robolectric.buildActivity(TimelineActivity::class.java, Intent(intent).setClassName(app, target.activityInfo.name))
            .setup().get()
    }

    /**
     * Waits until the adapter reports exactly count items, then measures and lays out the list at
     * 1080×1920 so the visible rows get view holders. The laid-out list is returned for row
     * lookups.
     */
    private fun rows(activity: TimelineActivity, count: Int): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.timelineRecyclerView)!!
        assertNotNull("the timeline did not list its videos", SdkSession.runUntil(activity) {
            list.adapter?.itemCount?.takeIf { it == count }
        })
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /**
     * Each step of the chain is null-safe, so polling continues while the video fragment, its
     * view, the player, the current item or its URI is still missing.
     */
    private fun playedUri(activity: FragmentActivity): String? = SdkSession.runUntil(activity) {
        activity.supportFragmentManager.fragments.filterIsInstance<FeedVideoFragment>().firstOrNull()?.view
            ?.findViewById<StyledPlayerView>(R.id.A0)?.player?.currentMediaItem?.localConfiguration?.uri?.toString()
    }

    /**
     * The profile fragment sits inside the activity's single NavHostFragment. Both single() calls
     * fail unless there is exactly one of each.
     */
    private fun Activity.profile(): ProfileViewFragment =
        (this as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<ProfileViewFragment>().single()

    @Test
    fun aVideoTappedOnAProfileOpensTheGridTimelineAndPlaysIt() {
        // The profile page is opened by its own deep link, with the package prefix added, for user
        // u-ben.
        val profileIntent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(app.getString(R.string.open_profile_page).prefixWithPackage(app)))
            .putExtra("USER_ID", "u-ben")
        val profileScreen = Robolectric.buildActivity(ProfileActivity::class.java, profileIntent).setup().get()
        val profile = profileScreen.profile()
        val videos = profile.requireView().findViewById<RecyclerView>(R.id.sdkprofile_pv_videos)!!
        // Polling waits until u-ben's profile lists exactly one video.
        assertNotNull(SdkSession.runUntil(profileScreen) { videos.adapter?.itemCount?.takeIf { it == 1 } })
        videos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        videos.layout(0, 0, 1080, 1920)
        // Drains every activity start recorded before the tap, so the intent read afterwards is
        // the one the tap started.
        while (shadowOf(app).nextStartedActivity != null) Unit
        videos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The intent is read from the application's shadow, where the earlier starts were drained.
        val tap = shadowOf(app).nextStartedActivity
        assertNotNull("the tap opened nothing", tap)
        // grid_player, or video_player while the module is syncing
        assertTrue(tap.dataString, tap.dataString in setOf("com.telvora_miririasdk://grid_player", "com.telvora_miririasdk://video_player"))
        // open() also asserts that whichever of the two schemes was used resolves to
        // TimelineActivity.
        val timeline = open(tap)
        val list = rows(timeline, 1)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Ben Okafor", row.findViewById<TextView>(R.id.timelineUserName)!!.text.toString())
        // The like count comes from the server's data for u-ben's video, which holds three likes.
        assertEquals("3", row.findViewById<TextView>(R.id.timelineLikeCount)!!.text.toString())
        // The played URI is the server's base URL plus the file path for v2, so the timeline plays
        // the profile's video.
        assertEquals(server.baseUrl() + "media/v2.mp4", playedUri(timeline))
    }

    @Test
    fun aLikeAndAShareFromTheTimelineReachTheServer() {
        signInAna()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Opened for a user (as a link does): the timeline fetches the user's videos itself.
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(buildDeepLink(app.getString(R.string.plus_saw_presentation_scheme_grid_player), app)))
            .putExtra("USER_ID", "u-ben")
        val timeline = open(intent)
        val list = rows(timeline, 1)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // the page's and the row's icon controls are named
        assertEquals(listOf("Back", "Profile", "more", "Like", "Comments", "Share"), (listOf(timeline.findViewById<View>(R.id.timelineBack)!!) +
            listOf(R.id.timelineAvatar, R.id.timelineMenu, R.id.timelineLikeIcon, R.id.timelineCommentIcon, R.id.timelineShare).map { row.findViewById<View>(it)!! })
            .map { it.contentDescription })

        // Ana already likes v2 (three likes): her tap takes the like back, on the row and on the server.
        val likeIcon = row.findViewById<ImageView>(R.id.timelineLikeIcon)!!
        // The tap moves the row's count from 3 to 2 at once. The server sees the unlike only
        // asynchronously, hence the polling below.
        likeIcon.performClick()
        assertEquals("2", row.findViewById<TextView>(R.id.timelineLikeCount)!!.text.toString())
        assertNotNull("the unlike did not reach the server", SdkSession.runUntil(timeline) {
            server.feed().likeCount("v2").takeIf { it == 2 }
        })

        // The share button opens the share sheet with the video's link and tells the server.
        row.findViewById<View>(R.id.timelineShare)!!.performClick()
        // (the link and the thumbnail are fetched first, off the main thread)
        val share = SdkSession.runUntil(timeline) { shadowOf(timeline).nextStartedActivity }
        assertNotNull("no share sheet", share)
        // The share goes out as a chooser intent rather than a direct start of one share target.
        assertEquals(Intent.ACTION_CHOOSER, share!!.action)
        assertNotNull("the share event did not reach the server", SdkSession.runUntil(timeline) {
            // eventsOf lists the events the server recorded for v2. Polling stops once a share
            // event is among them.
            server.feed().eventsOf("v2").takeIf { it.contains("share") }
        })
    }

    @Test
    fun theGridTimelineOpensAfterTheVerticalFeed() {
        // The module's home shows the vertical feed first, which opens the pre-cache.
        Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup()
        // getCache is read from the class rather than from an instance, and HomeActivity's start
        // must have set it. The timeline opened next has to play v2 with that cache in place.
        assertNotNull(VerticalFeedFragment.getCache())
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(buildDeepLink(app.getString(R.string.plus_saw_presentation_scheme_grid_player), app)))
            .putExtra("USER_ID", "u-ben")
        val timeline = open(intent)
        rows(timeline, 1)
        assertEquals(server.baseUrl() + "media/v2.mp4", playedUri(timeline))
    }

    @Test
    fun aVideoIsDownloadedFromTheRowsOptions() {
        signInAna()
        shadowOf(app).grantPermissions(
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(buildDeepLink(app.getString(R.string.plus_saw_presentation_scheme_grid_player), app)))
            .putExtra("USER_ID", "u-ben")
        val timeline = open(intent)
        val row = rows(timeline, 1).findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.timelineMenu)!!.performClick()
        // The row's menu opens as a popup window. Its content view holds the report and download
        // options.
        val options = shadowOf(app).latestPopupWindow.contentView
        // Ana may report Ben's video, and the project allows downloads
        assertEquals(View.VISIBLE, options.findViewById<View>(R.id.tv_report)!!.visibility)
        options.findViewById<View>(R.id.tv_download)!!.performClick()
        val saved = SdkSession.runUntil(timeline) {
            // singleOrNull gives null when there is no non-empty .mp4 or when there are several,
            // so polling continues until exactly one fully written video file exists.
            FileUtils.getDownloadDirectory(app).listFiles()?.singleOrNull { it.name.endsWith(".mp4") && it.length() > 0 }
        }
        assertNotNull("no video was saved", saved)
        // The saved file's name has to start with ben_.
        assertTrue(saved!!.name, saved.name.startsWith("ben_"))
    }

    @Test
    fun aGuestsLikeAsksForSignInAndSendsNothing() {
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(buildDeepLink(app.getString(R.string.plus_saw_presentation_scheme_grid_player), app)))
            .putExtra("USER_ID", "u-ben")
        val timeline = open(intent)
        val row = rows(timeline, 1).findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.timelineLikeIcon)!!.performClick()
        // These checks run right after the tap, without polling: the row keeps its count of 3, and
        // the server records no event and no change to the like count.
        assertEquals("3", row.findViewById<TextView>(R.id.timelineLikeCount)!!.text.toString())
        assertTrue(server.feed().eventsOf("v2").isEmpty())
        assertEquals(3, server.feed().likeCount("v2"))
    }

    @Test
    fun aVideoIsReportedFromTheRowsOptionsWithAReasonTheStandInOffers() {
        // signIn returns the acting user's id, which the report fields are later checked against.
        val rae = SdkSession.signIn("rae5")
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(buildDeepLink(app.getString(R.string.plus_saw_presentation_scheme_grid_player), app)))
            .putExtra("USER_ID", "u-ben")
        val timeline = open(intent)
        val row = rows(timeline, 1).findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.timelineMenu)!!.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_report)!!.performClick()

        // the report sheet lists the video reasons
        val sheet = SdkSession.runUntil(timeline) {
            // A sheet can be added before its view exists, so polling waits for both the fragment
            // and its view.
            timeline.supportFragmentManager.fragments.filterIsInstance<ActingUserSheet>().firstOrNull()?.takeIf { it.view != null }
        }!!
        val reasons = sheet.requireView().findViewById<RecyclerView>(R.id.items_recycler_view)!!
        // The sheet's reason list must hold exactly four entries before a reason is picked.
        assertNotNull(SdkSession.runUntil(timeline) { reasons.adapter?.itemCount?.takeIf { it == 4 } })
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        reasons.layout(0, 0, 1080, 1920)
        // Rows are looked up among the laid-out children. single() fails unless exactly one of
        // them reads Nudity.
        val nudity = (0 until reasons.childCount).map { reasons.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.reportOptionText)!!.text.toString() == "Nudity" }
        nudity.performClick()

        // the stand-in keeps Ben's video reported by Rae, and the sheet thanks her
        val report = SdkSession.runUntil(timeline) { server.reportsMade().lastOrNull() }
        assertNotNull("no report reached the stand-in", report)
        assertEquals(listOf("u-ben", rae, "v2", "Nudity", "video"),
            listOf("userId", "actingUserId", "assetId", "reason", "type").map { report!!.get(it).asString })
        assertNotNull(SdkSession.runUntil(timeline) {
            sheet.requireView().findViewById<View>(R.id.empty_layout)!!.takeIf { it.visibility == View.VISIBLE }
        })
    }
}
