/*
 * Checks the challenge detail screen against a local SdkServer loaded from a JSON data file, with
 * a session started on it. open builds a view intent from the hashtag-challenge scheme string and
 * asserts the manifest resolves it to ChallengesDetailActivity before launching. videos then polls
 * until the list adapter holds three items. The tests read the header texts, the tile layout, the
 * join and info links, the timeline a tile opens, and the error for an unknown id. tearDown stops
 * the server after each test.
 */
package com.miriria.challenges.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.prefixWithPackage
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
import sdkserver.SdkServer
import session.UserSession
import testsupport.SdkSession
import com.facebook.drawee.view.SimpleDraweeView
import org.junit.Assert.assertTrue
import ui.challenge.ChallengeVideoAdapter
import com.miriria.feed.vertical.TimelineVerticalActivity
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog

/**
 * A challenge's page, opened by the hashtag-challenge scheme the home screen uses, loading the
 * challenge and its ranked videos from the backend stand-in in a validated session; a tile opens the
 * vertical timeline, which pages on through the challenge's videos.
 */
@RunWith(RobolectricTestRunner::class)
class ChallengesDetailActivityTest {

    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
        // Fresco must be initialised before the screen inflates its SimpleDraweeView tiles.
        Fresco.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = server.stop()

    private fun open(hashtagId: String): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(app.getString(R.string.plus_presentation_scheme_hashtag_challenge).prefixWithPackage(app)))
            .putExtra("hashtag_id", hashtagId)
        // Going through the package manager checks that the scheme, not just the class name,
        // reaches this activity.
        val resolved = app.packageManager.resolveActivity(intent, 0)
        assertEquals(ChallengesDetailActivity::class.java.name, resolved!!.activityInfo.name)
        return Robolectric.buildActivity(ChallengesDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Yields null if runUntil gives up before the adapter holds exactly three items; some callers
     * use it only to wait for loading.
     */
    private fun videos(activity: FragmentActivity): ChallengeVideoAdapter? = SdkSession.runUntil(activity) {
        (activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? ChallengeVideoAdapter)?.takeIf { it.itemCount == 3 }
    }

    @Test
    fun theChallengeAndItsRankedVideosAreShown() {
        val activity = open("h-goal")
        val adapter = videos(activity)
        assertNotNull("the challenge's videos were not listed", adapter)
        // The expected order v2, v1, v3 is not id order, so the list must keep the order it was
        // given.
        assertEquals(listOf("v2", "v1", "v3"), adapter!!.getItems().map { it.videoId })
        assertEquals("#GoalOfTheWeek", activity.findViewById<TextView>(R.id.titleText)!!.text.toString())
        assertEquals("3", activity.findViewById<TextView>(R.id.postCountText)!!.text.toString())
        assertEquals("Show your best goal", activity.findViewById<TextView>(R.id.descriptionText)!!.text.toString())
        assertEquals("Ends 2026-12-31", activity.findViewById<TextView>(R.id.subtitleText)!!.text.toString())
    }

    @Test
    fun theVideoTilesHoldTheirHeightWithAPlaceholderPicture() {
        val activity = open("h-goal")
        assertNotNull(videos(activity))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Explicit measure and layout make the RecyclerView bind view holders, which
        // findViewHolderForAdapterPosition needs.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        // Tiles are 180 dp; at density 2.0 that is 360 pixels.
        val tileHeight = (180 * activity.resources.displayMetrics.density).toInt()
        for (position in 0 until 3) {
            val tile = list.findViewHolderForAdapterPosition(position)!!.itemView as android.view.ViewGroup
            assertEquals(tileHeight, tile.height)
            // single() fails if a tile's direct children hold no SimpleDraweeView or more than
            // one.
            val picture = (0 until tile.childCount).map { tile.getChildAt(it) }.filterIsInstance<SimpleDraweeView>().single()
            assertTrue(picture.hierarchy.hasPlaceholderImage())
        }
    }

    @Test
    fun joiningOpensTheCreatorWithTheChallengeForASignedInUserAndSignUpForAGuest() {
        val app = RuntimeEnvironment.getApplication()
        val guest = open("h-goal")
        videos(guest)
        // Clearing the recorded starts makes nextStartedActivity return the one this click caused.
        shadowOf(app).clearNextStartedActivities()
        guest.findViewById<View>(R.id.obvaToChallengesDetailsJoinBtn)!!.performClick()
        assertEquals("com.telvora_miririasdk://signup", shadowOf(app).nextStartedActivity.dataString)

        // u-ana signs in on the session the validation opened (the sign-in itself is another
        // screen's job), so the page's requests go out with her bearer token.
        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        val token = session.getGuestToken()!!
        // Giving the guest token's server session a user id makes that same token authenticate a
        // signed-in user.
        server.sessions().single { it.token == token }.userId = "u-ana"
        session.saveUserAccessToken(token)
        runBlocking { session.setLoggedIn(true) }
        // finally clears the logged-in flag and the access token even when an assertion fails, so
        // later tests start as a guest.
        try {
            val user = open("h-goal")
            assertNotNull(videos(user))
            shadowOf(app).clearNextStartedActivities()
            user.findViewById<View>(R.id.obvaToChallengesDetailsJoinBtn)!!.performClick()
            val creator = shadowOf(app).nextStartedActivity
            assertEquals("com.telvora_miririasdk://creator", creator.dataString)
            // The creator receives the challenge title that the header shows.
            assertEquals("#GoalOfTheWeek", creator.getStringExtra("hashtag_title"))
        } finally {
            runBlocking { session.setLoggedIn(false) }
            session.saveUserAccessToken(null)
        }
    }

    @Test
    fun theInfoButtonOpensTheLeaderboardOnceThereAreEnoughVideos() {
        val app = RuntimeEnvironment.getApplication()
        val activity = open("h-goal")
        videos(activity)
        shadowOf(app).clearNextStartedActivities()
        activity.findViewById<View>(R.id.infoButton)!!.performClick()
        val leaderboard = shadowOf(app).nextStartedActivity
        assertEquals("com.telvora_miririasdk://hashtag_info", leaderboard.dataString)
        assertEquals("h-goal", leaderboard.getStringExtra("hashtag_id"))
    }

    @Test
    fun aTilesTimelineLoadsTheChallengesNextPageWithoutAnError() {
        val app = RuntimeEnvironment.getApplication()
        val challenge = open("h-goal")
        assertNotNull(videos(challenge))
        val list = challenge.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        shadowOf(app).clearNextStartedActivities()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(TimelineVerticalActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        // Kept so error() ignores any dialog already up and counts only a new one that is showing.
        val earlier = ShadowDialog.getLatestDialog()
        val timeline = Robolectric.buildActivity(TimelineVerticalActivity::class.java, intent).setup().get()
        // opened on the second video, the timeline asks for the challenge's next page (past its three videos: empty)
        fun error() = ShadowDialog.getLatestDialog()?.takeIf { it !== earlier && it.isShowing }
        // Polling stops on whichever comes first, an error or page 2 with more still loadable; the
        // asserts below tell which happened.
        SdkSession.runUntil(timeline) { (error() != null || (timeline.page == 2 && timeline.canLoadMore)).takeIf { it } }
        assertNull("an error showed over the video", error())
        assertEquals(2, timeline.page)
        assertTrue(timeline.canLoadMore)
        // Three loaded with canLoadMore still true: the extra page neither failed nor added items.
        assertEquals(3, timeline.loadedCount)
    }

    @Test
    fun anUnknownChallengeShowsTheError() {
        val activity = open("h-none")
        // Waits for any toast; the first text seen must be the generic error string.
        val toast = SdkSession.runUntil(activity) { ShadowToast.getTextOfLatestToast() }
        assertEquals(activity.getString(R.string.error_message), toast)
    }
}
