/*
 * Drives the square and vertical trim screens inside a live creator activity, using a picked clip
 * whose player and extractor are simulated by Robolectric shadows. Each test builds the clip with
 * pickedClip, loads a trim screen, and fires the prepared callback through prepare so the screen
 * learns the 40,000 ms length. It then moves handles with drag, which turns fractions of the
 * timeline's width into touch x positions. Tapping the trim icon hands off to a post screen, which
 * screen and waitFor find by idling the paused main looper. The SDK server, Fresco and the content
 * holder outlast a single call, so setUp and tearDown bracket every test.
 */
package app.creator.timer

import android.content.Intent
import android.media.MediaFormat
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.VideoView
import androidx.fragment.app.Fragment
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.miriria.creator.base.CameraPermissions
import com.miriria.creator.ui.CreatorActivity
import com.miriria.creator.ui.square.PostVideoFragment
import com.miriria.creator.ui.square.TrimmingFragment
import com.miriria.creator.ui.vertical.VerticalPostVideoFragment
import com.miriria.trimming.trimming.CustomVideoTimelinePlayView
import com.telvora.R
import helper.PostContentDataHolder
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import sdkserver.SdkServer
import testsupport.SdkSession
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors

/**
 * The two trim screens on a picked 40 s clip: the handles choose the kept range, the labels show
 * its length and times, and trim writes that range to a new file that the post screen opens with.
 */
@RunWith(RobolectricTestRunner::class)
class TrimScreensTest {
    /**
     * Read through a getter, so each use asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: SdkServer
    private lateinit var creator: CreatorActivity

    @Before
    fun setUp() {
        // The server is started before SdkSession.start points the SDK at it and before the
        // activity is built.
        server = SdkServer("sdkserver/sdk_data.json").start()
        // Test mode is set before Fresco.initialize, which loads native code through SoLoader; the
        // guard keeps later tests in the same process from initializing Fresco a second time.
        SoLoader.setInTestMode()
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        SdkSession.start(server)
        // Granted before the activity is built, so setup() runs with the camera permissions
        // already held.
        shadowOf(app).grantPermissions(*CameraPermissions.getPermissions())
        creator = Robolectric.buildActivity(
            CreatorActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("com.telvora_miririasdk://creator"))
        ).setup().get()
        // Created up front because the first test asserts that the trimmed file's parent is this
        // directory.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs()
    }

    @After
    fun tearDown() {
        // the post screens' picked content lives for the process
        PostContentDataHolder.clear()
        server.stop()
    }

    /** A picked clip: 40 s long, with a video track of 8,000 bytes of samples. */
    private fun pickedClip(): File {
        // These 8,000 bytes are the total that the "~3.9 KB" labels below are measured against:
        // keeping half gives 4,000 bytes, and 4,000 / 1,024 rounds to 3.9.
        val clip = File(app.cacheDir, "picked.mp4").apply { writeBytes(ByteArray(8000) { it.toByte() }) }
        // The same bytes are registered as the samples of one 320 by 240 AVC video track, keyed by
        // the clip's path.
        ShadowMediaExtractor.addTrack(
            DataSource.toDataSource(clip.absolutePath),
            MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 240),
            ByteArray(8000) { it.toByte() }
        )
        return clip
    }

    private fun idle(ms: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** The player is ready: the video view tells its listener about a 40 s clip. */
    private fun prepare(videoView: VideoView, clip: File) {
        // Advances the paused main looper by 1,100 ms, so anything the screen posted within that
        // window runs before the callback; the second idle does the same for what the callback
        // posts.
        idle(1100)
        val player = MediaPlayer()
        // Registered before setDataSource and prepare, so the shadow player reports a 40,000 ms
        // duration for this path with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.absolutePath), ShadowMediaPlayer.MediaInfo(40_000, 0))
        player.setDataSource(clip.absolutePath)
        player.prepare()
        shadowOf(videoView).setDuration(40_000)
        // The listener the screen installed is called directly with the prepared player; this is
        // what gives the screens their 0 to 40,000 ms range.
        shadowOf(videoView).onPreparedListener.onPrepared(player)
        idle(1100)
    }

    /** Drags the handle nearest to [from] (a part of the strip's width) to [to]. */
    private fun drag(timeline: CustomVideoTimelinePlayView, from: Float, to: Float, moves: Int = 2) {
        // The width is 0 until layout, so this fails early instead of sending every event to x =
        // 0.
        val w = timeline.width.toFloat()
        assertTrue("the timeline is not laid out", w > 0)
        val t = SystemClock.uptimeMillis()
        // All events share one down time and event time. x is the fraction times the width, so
        // 0.25 on a 400 px strip gives 100 px; y stays at 10 px.
        fun event(action: Int, x: Float) = MotionEvent.obtain(t, t, action, x * w, 10f, 0)
        timeline.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, from))
        // Two moves by default; the handle test passes 1 to show that a single move is enough.
        repeat(moves) { timeline.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, to)) }
        timeline.dispatchTouchEvent(event(MotionEvent.ACTION_UP, to))
    }

    private fun screen(): Fragment? {
        // Idling first runs pending fragment transactions, so the container holds the newest
        // screen.
        idle()
        return creator.supportFragmentManager.findFragmentById(R.id.we_creator_content)
    }

    private fun <T> waitFor(what: () -> T?): T? {
        // Polls for up to 30 s of wall time, idling the main looper and sleeping 10 ms between
        // tries; on timeout it returns null, which the callers' !! turns into a failure.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            idle(); what()?.let { return it }; Thread.sleep(10)
        }
        return null
    }

    @Test
    fun theSquareTrimmerKeepsTheChosenRangeAndOpensThePostScreenWithTheTrimmedClip() {
        val clip = pickedClip()
        // The third argument reaches the post screen as hashtag_title, checked at the end.
        creator.loadFragment(TrimmingFragment.newInstance(clip.absolutePath, "video", "goal"))
        val trim = screen() as TrimmingFragment
        val views = TrimmingFragment.getBinding(trim)
        prepare(views.videoView, clip)

        // The whole clip at first.
        assertEquals(0L, trim.startTime)
        assertEquals(40_000L, trim.endTime)
        assertEquals("0:00-0:40", views.durationView.text.toString())

        // Left handle to a quarter, right handle to three quarters: 10 s to 30 s, half the size.
        drag(views.timelineView, 0f, 0.25f)
        drag(views.timelineView, 1f, 0.75f)
        assertEquals(10_000L, trim.startTime)
        assertEquals(30_000L, trim.endTime)
        assertEquals("0:20, ~3.9 KB", views.titleView.text.toString())
        assertEquals("0:10-0:30", views.durationView.text.toString())

        views.iconView.performClick()
        // iconView is the trim button; the trim completes off the main thread, so waitFor keeps
        // idling until a post screen replaces the trimmer.
        val post = waitFor { screen() as? PostVideoFragment }!!
        val trimmed = File(post.requireArguments().getString("file_path")!!)
        assertTrue(trimmed.name, trimmed.name.startsWith("miriria_TRIM_") && trimmed.exists())
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), trimmed.parentFile)
        assertTrue(trimmed.length() > 0)
        assertEquals("goal", post.requireArguments().getString("hashtag_title"))
    }

    @Test
    fun aHandleFollowsItsFirstMove() {
        val clip = pickedClip()
        creator.loadFragment(TrimVideoFragment.newInstance(clip.absolutePath, "video", ""))
        val vertical = TrimVideoFragment.getBinding(screen() as TrimVideoFragment)
        prepare(vertical.videoView, clip)
        // With one move, the vertical left handle must reach half the strip; the square's right
        // handle is then checked the same way, from 1 to 0.5.
        drag(vertical.timelineView, 0f, 0.5f, moves = 1)
        assertEquals(0.5f, vertical.timelineView.leftProgress, 0.01f)

        creator.loadFragment(TrimmingFragment.newInstance(clip.absolutePath, "video", "goal"))
        val square = TrimmingFragment.getBinding(screen() as TrimmingFragment)
        prepare(square.videoView, clip)
        drag(square.timelineView, 1f, 0.5f, moves = 1)
        assertEquals(0.5f, square.timelineView.rightProgress, 0.01f)
    }

    @Test
    fun theVerticalTrimmerKeepsTheChosenRangeAndLeavingAsksFirst() {
        val clip = pickedClip()
        creator.loadFragment(TrimVideoFragment.newInstance(clip.absolutePath, "video", ""))
        val trim = screen() as TrimVideoFragment
        val views = TrimVideoFragment.getBinding(trim)
        prepare(views.videoView, clip)
        // imageOne is hidden once the clip is prepared.
        assertEquals(View.GONE, views.imageOne.visibility)

        // The left handle at half gives 20,000 to 40,000 ms, the same 20 s and size label as the
        // square screen's 10 to 30 s range.
        drag(views.timelineView, 0f, 0.5f)
        assertEquals(20_000L, trim.trimStart)
        assertEquals(40_000L, trim.trimEnd)
        assertEquals("0:20, ~3.9 KB", views.titleText.text.toString())

        // Close asks before leaving.
        views.imageTwo.performClick()
        idle()
        assertTrue(trim.parentFragmentManager.findFragmentByTag("Tag") is app.dialog.commonvertical.CommonDialogVerticalButton)

        views.iconView.performClick()
        val post = waitFor { screen() as? VerticalPostVideoFragment }!!
        val trimmed = File(post.requireArguments().getString("file_path")!!)
        assertTrue(trimmed.exists() && trimmed.length() > 0)
        // The second newInstance argument is carried to the post screen as fileType.
        assertEquals("video", post.requireArguments().getString("fileType"))
    }

    @Test
    fun bothTrimmersOpenThePostScreenOnTheMainThread() {
        val clip = pickedClip()
        // A single-thread executor runs tasks in submission order, so an empty task's get()
        // returns only after the trim queued before it on the io scheduler has finished.
        val io = Executors.newSingleThreadExecutor()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(io) }
        try {
            // Once the trim has finished on io, the screen changes only when the main thread runs.
            fun trim(trimmer: Fragment, trimButton: View, post: Class<*>) {
                trimButton.performClick()
                io.submit {}.get()
                // Runs pending fragment transactions without idling the main looper; a post screen
                // committed from the io thread would show up in the container here.
                creator.supportFragmentManager.executePendingTransactions()
                assertTrue("the post screen was opened off the main thread",
                    creator.supportFragmentManager.findFragmentById(R.id.we_creator_content) === trimmer)
                // Only once waitFor idles the main looper is the post screen expected.
                assertTrue(waitFor { screen()?.takeIf(post::isInstance) } != null)
            }
            creator.loadFragment(TrimmingFragment.newInstance(clip.absolutePath, "video", "goal"))
            val square = screen() as TrimmingFragment
            prepare(TrimmingFragment.getBinding(square).videoView, clip)
            trim(square, TrimmingFragment.getBinding(square).iconView, PostVideoFragment::class.java)

            creator.loadFragment(TrimVideoFragment.newInstance(clip.absolutePath, "video", ""))
            val vertical = screen() as TrimVideoFragment
            prepare(TrimVideoFragment.getBinding(vertical).videoView, clip)
            trim(vertical, TrimVideoFragment.getBinding(vertical).iconView, VerticalPostVideoFragment::class.java)
        } finally {
            // Reset in finally, so the replaced io scheduler and its thread do not carry into
            // later tests even when an assertion fails.
            RxJavaPlugins.setIoSchedulerHandler(null)
            io.shutdown()
        }
    }
}
