/*
 * Runs the home screen's feed under Robolectric against a local SdkServer loaded from
 * sdkserver/sdk_data.json, with the session started for the square feed type. Each test starts the
 * server in setUp, builds HomeActivity through openFeed, and then polls with SdkSession.runUntil
 * until asynchronous loading produces the expected rows, pages or player state. tearDown stops the
 * server. One test follows a tap on the first video page to VideoDetailActivity. The other checks
 * that the first page's player reaches the ready state on one H.264 track.
 */
package com.miriria.feed

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.feed.player.FeedVideoFragment
import app.miriria.sdk.SdkInitializer
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.util.MimeTypes
import com.miriria.home.HomeActivity
import com.telvora.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdkserver.SdkServer
import testsupport.SdkSession

/**
 * The square feed as a square project's home shows it (the project's data is not vertical), after
 * the host's launch, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FeedFragmentTest {

    private lateinit var server: SdkServer
    /**
     * Robolectric's application is used for string, package and intent lookups, so resolution goes
     * through the test app's manifest.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Each test gets a freshly started server, and tearDown stops it, so no server state
        // carries from one test to the next.
        server = SdkServer("sdkserver/sdk_data.json").start()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Order matters here. The session is started first so the home intent carries the square
     * config. SoLoader test mode is set before Fresco and the activity, so nothing tries to load
     * native libraries. Fresco is initialized at most once per process, guarded by
     * hasBeenInitialized.
     */
    private fun openFeed(): Pair<HomeActivity, FeedFragment> {
        val homeIntent = SdkSession.start(server, "square", SdkInitializer.SdkConfig.FeedType.SQUARE)
        SoLoader.setInTestMode()
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment
        // single() fails unless the nav host holds exactly one child fragment, and the cast fails
        // unless that fragment is the FeedFragment.
        return home to host.childFragmentManager.fragments.single() as FeedFragment
    }

    @Test
    fun aSquareProjectsHomeShowsItsFeedAndAVideoOpensItsDetailPage() {
        val (home, feed) = openFeed()

        // The stand-in's four videos, one row each, in its order.
        val list = feed.requireView().findViewById<RecyclerView>(R.id.timelineRecyclerView)!!
        // takeIf turns any count other than 4 into null, so polling goes on until exactly four
        // rows exist. A null result fails the assertion.
        assertNotNull("the feed listed no videos", SdkSession.runUntil(home) { list.adapter?.itemCount?.takeIf { it == 4 } })
        // Robolectric does not lay out views on its own. Without an explicit 1080×1920 measure and
        // layout, findViewHolderForAdapterPosition would find no bound row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Ana Ruiz", row.findViewById<TextView>(R.id.timelineUserName)!!.text.toString())

        // A tap on the first video's page opens its detail page.
        val page = SdkSession.runUntil(home) {
            // The video pages are child fragments of the feed. Polling waits until the first one
            // exists and has created its view.
            feed.childFragmentManager.fragments.filterIsInstance<FeedVideoFragment>().firstOrNull()?.view
        }!!
        page.findViewById<View>(R.id.B0)!!.performClick() // (the page's centre icon)
        // The click only records an activity start. Robolectric's shadow hands back that intent,
        // and the test builds the target itself.
        val tap = shadowOf(home).nextStartedActivity
        assertEquals("v1", tap.getStringExtra("VIDEO_ID"))
        // The intent is resolved through the manifest and then given the resolved class
        // explicitly, so the test also checks that some activity answers it as sent.
        val target = app.packageManager.resolveActivity(tap, 0)!!
        val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, Intent(tap).setClassName(app, target.activityInfo.name))
            .setup().get()
        assertNotNull("the video did not load", SdkSession.runUntil(detail) {
            detail.findViewById<View>(R.id.detailContent)!!.takeIf { it.visibility == View.VISIBLE }
        })
    }

    @Test
    fun theFirstVideosPlayerReadsItsFileWithoutASourceError() {
        val (home, feed) = openFeed()
        // The player is read through the page's view, so polling waits until the fragment, its
        // view and the player all exist.
        val player = SdkSession.runUntil(home) {
            feed.childFragmentManager.fragments.filterIsInstance<FeedVideoFragment>().firstOrNull()
                ?.view?.findViewById<StyledPlayerView>(R.id.A0)?.player // (the page's player view)
        }
        assertNotNull("the first video's page built no player", player)

        // The player reads the stand-in's file until it is ready to play (or fails trying).
        SdkSession.runUntil(home) { player!!.playerError ?: player.playbackState.takeIf { it == Player.STATE_READY } }
        assertNull(player!!.playerError)
        assertEquals(Player.STATE_READY, player.playbackState)
        // single() requires the played file to expose exactly one track group, and its first
        // format must be H.264 video.
        assertEquals(MimeTypes.VIDEO_H264, player.currentTracks.groups.single().getTrackFormat(0).sampleMimeType)
    }
}
