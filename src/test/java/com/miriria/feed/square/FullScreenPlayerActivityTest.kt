/*
 * Drives FullScreenPlayerActivity under Robolectric against a local SdkServer. Each test builds
 * the activity from an intent that carries a VIDEO_ID and a VideoInfo under video_data, then reads
 * its views and its player. setUp must start the server first, because video() builds the content
 * URL from server.baseUrl(). The checks cover the shown owner and title, the media item handed to
 * the player, the result set on back, playback after a stop and restart, and the product event
 * posted when the call to action is clicked.
 */
package com.miriria.feed.square

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.client.model.ContentUrl
import app.client.model.VideoInfo
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.miriria.domain.entities.feed.Product
import com.miriria.domain.entities.feed.UserInfo
import com.telvora.R
import core.SdkState
import entity.ProductClickEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
 * The full-screen player of one video, opened by class as a list opens it for a result: it plays the
 * video's file from the stand-in, shows its owner and title, hands a lone product's call to action
 * to the event bus, and answers 111 with the comment count on back.
 */
@RunWith(RobolectricTestRunner::class)
class FullScreenPlayerActivityTest {

    /**
     * A new server is started for every test and stopped in tearDown, so each test reads the same
     * data from sdk_data.json.
     */
    private lateinit var server: SdkServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
        SoLoader.setInTestMode()
        // Fresco keeps process-wide state, so it is initialized only the first time any test in
        // the process runs.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Must be called after setUp, since the URL uses the running server. With the default empty
     * list, shoppable is false and the products area is expected to be GONE.
     */
    private fun video(products: List<Product> = emptyList()) = VideoInfo(
        videoId = "v2", userId = "u-ben", title = "Header at the far post", description = "What a header",
        likeCount = 3, user = UserInfo(fullName = "Ben Okafor", userId = "u-ben", userName = "ben"),
        contentUrl = listOf(ContentUrl(type = "video", urls = listOf(server.baseUrl() + "media/v2.mp4"))),
        products = products, shoppable = products.isNotEmpty()
    )

    /**
     * setup() runs create, start and resume, so views and player exist when get() returns; the
     * COMMENT_COUNT of 4 is expected back as UPDATED_COMMENT.
     */
    private fun open(video: VideoInfo) = Robolectric.buildActivity(
        FullScreenPlayerActivity::class.java,
        Intent(app, FullScreenPlayerActivity::class.java)
            .putExtra("VIDEO_ID", video.videoId).putExtra("COMMENT_COUNT", 4).putExtra("video_data", video)
    ).setup().get()

    @Test
    fun itPlaysTheVideoAndAnswersItsCountsOnBack() {
        val activity = open(video())
        assertEquals("Ben Okafor", activity.findViewById<TextView>(R.id.fullScreenUserName)!!.text.toString())
        assertEquals("Header at the far post", activity.findViewById<TextView>(R.id.fullScreenTitle)!!.text.toString())
        val player = activity.findViewById<StyledPlayerView>(R.id.fullScreenPlayerView)!!.player
        assertNotNull("no player", player)
        assertEquals(server.baseUrl() + "media/v2.mp4", player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // no products: their place is hidden
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fullScreenProducts)!!.visibility)

        activity.onBackPressed()
        // The expected 3 is the likeCount from video(), and the expected 4 is the COMMENT_COUNT
        // extra from open().
        assertEquals(111, shadowOf(activity).resultCode)
        assertEquals(4, shadowOf(activity).resultIntent.getIntExtra("UPDATED_COMMENT", -1))
        assertEquals(3, shadowOf(activity).resultIntent.getIntExtra("likeCount", -1))
    }

    @Test
    fun theVideoPlaysAgainWhenTheUserComesBack() {
        val video = video()
        // Built without COMMENT_COUNT, because only the player's state after the lifecycle cycle
        // is checked here.
        val screen = Robolectric.buildActivity(
            FullScreenPlayerActivity::class.java,
            Intent(app, FullScreenPlayerActivity::class.java).putExtra("VIDEO_ID", video.videoId).putExtra("video_data", video)
        ).setup()
        // Takes the activity through stop and back to resume; the player must then not be idle and
        // must still be set to play when ready.
        screen.pause().stop().restart().start().resume()
        val player = screen.get().findViewById<StyledPlayerView>(R.id.fullScreenPlayerView)!!.player!!
        assertNotEquals("the player left at stop was not rebuilt", Player.STATE_IDLE, player.playbackState)
        assertTrue(player.playWhenReady)
    }

    @Test
    fun aLoneCallToActionIsPostedOnTheEventBus() {
        val shop = Product(callToAction = "Shop the kit", id = "p1")
        val activity = open(video(listOf(shop)))
        val cta = activity.findViewById<Button>(R.id.fullScreenCta)!!
        assertEquals(View.VISIBLE, cta.visibility)
        assertEquals("Shop the kit", cta.text.toString())
        // Unconfined with UNDISPATCHED starts first() on this thread at once, so the collector is
        // listening before the click posts; getCompleted throws if no event has arrived.
        val posted = GlobalScope.async(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) { SdkState.eventBus.events.first() }
        cta.performClick()
        // The event must carry the same product and the value 1.
        assertEquals(ProductClickEvent(shop, 1), posted.getCompleted())
    }
}
