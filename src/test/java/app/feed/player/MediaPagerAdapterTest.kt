/*
 * Checks MediaPagerAdapter and its page fragments in a Robolectric activity, with one SdkServer
 * shared by the class for media URLs. The first test builds a two-page post, an image and then a
 * video. It lets the main looper run so ViewPager2 attaches the page fragments, then moves to the
 * video page. There it inspects the page's player, the listener's initialized list and the service
 * start recorded on the application. The second test adds a lone image page, recreates the
 * activity and checks that the restored page still sets up its image.
 */
package app.feed.player

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import ads.LinkActionListener
import app.client.model.ContentUrl
import app.client.model.VideoInfo
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.miriria.feed.vertical.service.PreCachingManager
import com.telvora.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.events.PlayerEventListener
import sdkserver.SdkServer
import testsupport.SdkSession
import java.lang.reflect.Proxy

/**
 * A post's media pager in the started module: an image page shows the image, and a video page
 * builds its player on the video's url (cut after ".mp4"), asks the pre-caching service for it and
 * starts playing.
 */
@RunWith(RobolectricTestRunner::class)
class MediaPagerAdapterTest {

    companion object {
        private lateinit var server: SdkServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = SdkServer("sdkserver/sdk_data.json").start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Filled only by onPlayerInitialized; the first test expects exactly one entry, the post's id.
     */
    private val initialized = mutableListOf<String>()

    /**
     * Every callback except onPlayerInitialized does nothing, so player start-up is the only thing
     * that leaves a trace.
     */
    private val screen = object : LinkActionListener {
        override fun bindPlayerView(view: StyledPlayerView, item: VideoInfo) {}
        override fun onItemClicked(item: VideoInfo, position: Int) {}
        override fun onPlaybackEnded(item: VideoInfo) {}
        override fun onPlayerInitialized(item: VideoInfo) { initialized += item.videoId }
        override fun onHashtagClick(hashtagId: String, isHashtagId: Boolean, title: String, video: VideoInfo) {}
        override fun onUserClick(userId: String) {}
    }

    // The page's player events are not what this test looks at.
    private val events = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerEventListener::class.java)) { _, _, _ -> null } as PlayerEventListener

    @Test
    fun videoPageBuildsItsPlayerOnTheVideoUrl() {
        SdkSession.start(server)
        Fresco.initialize(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The query string is there to be cut off: the player and the pre-caching request are both
        // expected to use the URL ending at ".mp4".
        val videoUrl = server.baseUrl() + "media/clip.mp4?token=1"
        val post = VideoInfo(
            videoId = "post-1",
            contentUrl = listOf(
                ContentUrl(type = "image", urls = listOf(server.baseUrl() + "media/photo.png")),
                ContentUrl(type = "video", urls = listOf(videoUrl), width = 1080, height = 1920)
            )
        )
        val pager = ViewPager2(host)
        host.setContentView(pager)
        val adapter = MediaPagerAdapter(host.supportFragmentManager, host.lifecycle, post, screen, host, events, muted = false)
        pager.adapter = adapter
        // Idling lets ViewPager2 lay out and commit the first page's fragment before the count and
        // fragment checks run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, adapter.itemCount)
        assertTrue(host.supportFragmentManager.fragments.any { it is MediaFragment })

        // false skips the smooth scroll, so a single idle is enough to create the video page.
        pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        // single() also fails if more than one video page is attached, not only if none is.
        val page = host.supportFragmentManager.fragments.filterIsInstance<FeedVideoFragment>().single()
        val player = page.requireView().findViewById<StyledPlayerView>(R.id.A0)!!.player
        assertNotNull("the video page built no player", player)
        assertEquals(server.baseUrl() + "media/clip.mp4", player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // playWhenReady true means playback starts as soon as the player is ready; muted = false
        // is what the adapter was given.
        assertTrue(player.playWhenReady)
        assertEquals(listOf("post-1"), initialized)
        // The started-service intent is read from the application shadow. It must name
        // PreCachingManager and carry the cut URL as a one-element VIDEO_LIST.
        val caching = shadowOf(host.application).nextStartedService
        assertEquals(PreCachingManager::class.java.name, caching.component!!.className)
        assertEquals(arrayListOf(server.baseUrl() + "media/clip.mp4"), caching.getStringArrayListExtra("VIDEO_LIST"))
    }

    @Test
    fun aRecreatedImagePageStillShowsItsImage() {
        Fresco.initialize(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content,
            MediaFragment.newInstance(ContentUrl(type = "image", urls = listOf(server.baseUrl() + "media/photo.png")))).commitNow()
        // recreate() destroys and rebuilds the activity, and the fragment manager restores the
        // MediaFragment from saved state. The page is therefore rebuilt without the test handing
        // it its content again.
        val page = controller.recreate().get().supportFragmentManager.fragments.filterIsInstance<MediaFragment>().single()
        // The image is loaded through a controller; without its media the page only shows the placeholder.
        assertNotNull(page.requireView().findViewById<SimpleDraweeView>(R.id.imageView)!!.controller)
    }
}
