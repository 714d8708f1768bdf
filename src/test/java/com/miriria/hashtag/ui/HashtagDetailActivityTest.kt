/*
 * Opens HashtagDetailActivity under Robolectric through the hashtag view scheme, first checking
 * that the manifest resolves that scheme to it, against a local SdkServer in a validated session.
 * setUp starts a new server, an SdkSession and Fresco for each test; open builds the page for a
 * title, and videos waits until the list adapter holds an exact count. The tests check the header
 * and video list, tile height and placeholder, a tile tap into TimelineActivity and its playback,
 * blocked users' videos, error toasts, a failed pull to refresh and where the join button leads
 * for a guest and a signed-in user.
 */
package com.miriria.hashtag.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.platform.app.InstrumentationRegistry
import app.analytics2.prefixWithPackage
import app.client.model.MetaIdsInfo
import com.facebook.drawee.backends.pipeline.Fresco
import com.telvora.R
import hashtags.HashtagAdapter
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
import kotlinx.coroutines.runBlocking
import session.UserSession
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import sdkserver.SdkServer
import session.AccountProvider
import testsupport.SdkSession
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.soloader.SoLoader
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.miriria.feed.TimelineActivity
import app.feed.player.FeedVideoFragment
import java.time.Duration
import org.junit.Assert.assertTrue

/**
 * A hashtag's page, opened by the hashtag scheme the home screen and discover use, loading its
 * header and videos from the backend stand-in in a validated session.
 */
@RunWith(RobolectricTestRunner::class)
class HashtagDetailActivityTest {

    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        // The returned intent is not needed here; only the validated session the start sets up is
        // used.
        SdkSession.start(server)
        Fresco.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The scheme string is prefixed with the package and opened as a VIEW intent with the title as
     * an extra. Robolectric's buildActivity skips intent resolution, so the manifest's mapping is
     * asserted separately first.
     */
    private fun open(title: String): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(app.getString(R.string.plus_presentation_scheme_hashtag).prefixWithPackage(app)))
            .putExtra("hashtag_title", title)
        val resolved = app.packageManager.resolveActivity(intent, 0)
        assertEquals(HashtagDetailActivity::class.java.name, resolved!!.activityInfo.name)
        return Robolectric.buildActivity(HashtagDetailActivity::class.java, intent).setup().get()
    }

    /** The page's video list, laid out on a phone-sized area so its tiles have their places. */
    private fun laidOutVideoList(activity: FragmentActivity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.videoList)!!
        // Exact specs of 1080x2000 give the list a fixed area for its tiles.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        return list
    }

    /**
     * This yields the adapter only when itemCount equals count exactly; otherwise it is null once
     * runUntil stops trying.
     */
    private fun videos(activity: FragmentActivity, count: Int): HashtagAdapter? = SdkSession.runUntil(activity) {
        (activity.findViewById<RecyclerView>(R.id.videoList)?.adapter as? HashtagAdapter)?.takeIf { it.itemCount == count }
    }

    @Test
    fun theHashtagsHeaderAndVideosAreListed() {
        val activity = open("GoalOfTheWeek")
        val adapter = videos(activity, 3)
        assertNotNull("the hashtag's videos were not listed", adapter)
        assertEquals(listOf("v1", "v2", "v3"), adapter!!.items.map { it.videoId })
        assertEquals(listOf("Ana Ruiz", "Ben Okafor", "Cai Wen"), adapter.items.map { it.user.fullName })

        // The header count is waited for separately, since it may be bound after the list fills.
        SdkSession.runUntil(activity) { activity.findViewById<TextView>(R.id.videoCount)!!.text.toString().takeIf { it == "3" } }
        // The name gains a leading # even though the page was opened with the bare title.
        assertEquals("#GoalOfTheWeek", activity.findViewById<TextView>(R.id.hashtagName)!!.text.toString())
        assertEquals("3", activity.findViewById<TextView>(R.id.videoCount)!!.text.toString())
        assertEquals("Show your best goal", activity.findViewById<TextView>(R.id.hashtagDescription)!!.text.toString())
    }

    @Test
    fun theVideoTilesHoldTheirHeightWithAPlaceholderPicture() {
        val activity = open("GoalOfTheWeek")
        assertNotNull(videos(activity, 3))
        val list = laidOutVideoList(activity)
        // The expected height is 180 dp times the density, truncated: at density 1.0 that is 180
        // px, at 2.75 it is 495 px.
        val tileHeight = (180 * activity.resources.displayMetrics.density).toInt()
        for (position in 0 until 3) {
            val tile = list.findViewHolderForAdapterPosition(position)!!.itemView as android.view.ViewGroup
            assertEquals(tileHeight, tile.height)
            // Each tile must hold exactly one SimpleDraweeView among its direct children; single()
            // fails on none or several.
            val picture = (0 until tile.childCount).map { tile.getChildAt(it) }.filterIsInstance<SimpleDraweeView>().single()
            assertTrue(picture.hierarchy.hasPlaceholderImage())
        }
    }

    @Test
    fun aTappedVideoTileOpensTheTimelineAndPlaysIt() {
        // The timeline's player needs SoLoader's test mode, since there are no native libraries.
        SoLoader.setInTestMode()
        val app = RuntimeEnvironment.getApplication()
        val activity = open("GoalOfTheWeek")
        assertNotNull(videos(activity, 3))
        val list = laidOutVideoList(activity)
        // Earlier starts are cleared, so the next started activity is the one the tap opens.
        shadowOf(app).clearNextStartedActivities()
        // a tap leaves the screen in touch mode, where a row taking focus scrolls nothing
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // Position 1 is v2, which the timeline is expected to play.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val tap = shadowOf(app).nextStartedActivity
        assertNotNull("the tap opened nothing", tap)
        val target = app.packageManager.resolveActivity(tap, 0)
        assertEquals(TimelineActivity::class.java.name, target!!.activityInfo.name)
        // The timeline is built from a copy of the tap's intent, with the manifest-resolved class
        // set explicitly.
        val timeline = Robolectric.buildActivity(TimelineActivity::class.java, Intent(tap).setClassName(app, target.activityInfo.name)).setup().get()
        // the videos whose players are set to play
        fun playing() = timeline.supportFragmentManager.fragments.filterIsInstance<FeedVideoFragment>()
            .mapNotNull { it.view?.findViewById<StyledPlayerView>(R.id.A0)?.player?.takeIf { p -> p.playWhenReady } }
            .map { it.currentMediaItem?.localConfiguration?.uri?.toString() }
        assertNotNull("no video was shown", SdkSession.runUntil(timeline) {
            timeline.supportFragmentManager.fragments.filterIsInstance<FeedVideoFragment>().firstOrNull()?.view
        })
        // the screen's resume plays its current row a moment later: the tapped video, which keeps playing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Exactly one player must be set to play, and its URI must be v2's media address on the
        // server.
        assertEquals(listOf(server.baseUrl() + "media/v2.mp4"), playing())
    }

    @Test
    fun videosOfBlockedUsersAreLeftOut() {
        KoinJavaComponent.get<AccountProvider>(AccountProvider::class.java)
            .saveConfig(MetaIdsInfo(emptyList(), listOf("u-ben"), emptyList(), emptyList()))
        // The title is in lower case here; the same hashtag's videos must still come back.
        val activity = open("goaloftheweek")
        // Exactly two must remain, v1 and v3.
        val adapter = videos(activity, 2)
        assertNotNull("the hashtag's videos were not listed", adapter)
        assertEquals(listOf("v1", "v3"), adapter!!.items.map { it.videoId })
    }

    @Test
    fun anUnknownHashtagShowsTheError() {
        val activity = open("NoSuchTag")
        val toast = SdkSession.runUntil(activity) { ShadowToast.getTextOfLatestToast() }
        assertEquals(activity.getString(R.string.something_went_wrong), toast)
        // No videos are listed after the error.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.videoList)!!.adapter!!.itemCount)
    }

    @Test
    fun aPullToRefreshWhoseVideosFailStopsTheSpinner() {
        // on wifi, where a pull refreshes the videos
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // An unknown hashtag makes both the first load and the refresh fail.
        val activity = open("NoSuchTag")
        assertNotNull(SdkSession.runUntil(activity) { ShadowToast.getTextOfLatestToast() })
        // The opening error toast is cleared, so the last check below sees only the refresh's
        // toast.
        ShadowToast.reset()
        // the user's pull: the spinner shows and the layout calls its refresh listener
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!
        // The layout's private listener field is read by reflection, so the test can call it as a
        // pull would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener
        swipe.isRefreshing = true
        listener.onRefresh()
        // This waits until the refresh handling turns the spinner off.
        assertNotNull("the spinner stops", SdkSession.runUntil(activity) { true.takeIf { !swipe.isRefreshing } })
        assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun joiningOpensTheCreatorWithTheHashtagForASignedInUserAndSignUpForAGuest() {
        val app = RuntimeEnvironment.getApplication()
        val guest = open("GoalOfTheWeek")
        shadowOf(app).clearNextStartedActivities()
        // As a guest, join opens sign-up with HashtagDetail as its source.
        guest.findViewById<android.view.View>(R.id.obvaToHashtagDetailsJoinBtn)!!.performClick()
        val signUp = shadowOf(app).nextStartedActivity
        assertEquals("com.telvora_miririasdk://signup", signUp.dataString)
        assertEquals("HashtagDetail", signUp.getStringExtra("source"))

        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        // The flag is set before the second page is built and is reset in finally, since the
        // session outlives the test.
        runBlocking { session.setLoggedIn(true) }
        try {
            val user = open("GoalOfTheWeek")
            shadowOf(app).clearNextStartedActivities()
            user.findViewById<android.view.View>(R.id.obvaToHashtagDetailsJoinBtn)!!.performClick()
            val creator = shadowOf(app).nextStartedActivity
            assertEquals("com.telvora_miririasdk://creator", creator.dataString)
            // The creator receives the title with its leading #.
            assertEquals("#GoalOfTheWeek", creator.getStringExtra("hashtag_title"))
        } finally {
            runBlocking { session.setLoggedIn(false) }
        }
    }
}
