/*
 * Drives CreatorActivity under Robolectric against a local SdkServer. It checks the vertical
 * camera fragment's photo and video toggle, its music button, a gallery pick carried through the
 * trimmer to the post screen, and the two outcomes of the close button. setUp brings up the
 * server, SoLoader in test mode, Fresco, the SdkSession and the camera permissions before it
 * builds the activity, so the activity starts with all of them in place. tearDown clears the
 * static PostContentDataHolder and stops the server. screen and waitFor both drain the main looper
 * before they read any state.
 */
package com.miriria.creator.ui.vertical

import android.app.Activity
import android.content.Intent
import android.media.MediaFormat
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.creator.timer.TrimVideoFragment
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.miriria.creator.base.CameraPermissions
import com.miriria.creator.ui.AddMusicFragment
import com.miriria.creator.ui.CreatorActivity
import com.telvora.R
import helper.PostContentDataHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * The vertical camera screen on a vertical project: it opens in video mode, switches to photo
 * mode and back, opens the add-music screen, and a video picked from the gallery goes through
 * the vertical trimmer to the vertical post screen; closing while more content is being added
 * goes back to the post screen.
 */
@RunWith(RobolectricTestRunner::class)
class VerticalCreatorFragmentTest {
    /**
     * A getter, so each use reads the application Robolectric has set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: SdkServer
    private lateinit var creator: CreatorActivity

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SoLoader.setInTestMode()
        // The Fresco flag is process-wide, so the check avoids a second initialize when an earlier
        // test in the same process already ran one.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        SdkSession.start(server)
        // Granted before buildActivity, so the activity's first resume already sees every camera
        // permission held.
        shadowOf(app).grantPermissions(*CameraPermissions.getPermissions())
        creator = Robolectric.buildActivity(
            CreatorActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("com.telvora_miririasdk://creator"))
        ).setup().get()
        // mkdirs does nothing when the directory already exists, so repeated setUp calls do no
        // harm.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs()
    }

    @After
    fun tearDown() {
        // PostContentDataHolder is static. Without clearing it, the isAddMore flag or the content
        // picked in one test would carry into the next.
        PostContentDataHolder.clear()
        server.stop()
    }

    /**
     * With ms = 0 only tasks already due run. A positive value moves the paused looper's clock
     * forward and runs everything posted up to then; for example, idle(1100) runs tasks delayed by
     * up to 1.1 s.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Looks up the fragment in we_creator_content after idling, so a replace that was just
     * committed is already applied.
     */
    private fun screen(): Fragment? {
        idle()
        return creator.supportFragmentManager.findFragmentById(R.id.we_creator_content)
    }

    /**
     * Polls on the wall clock for up to 30 s. Each round idles the looper, returns the first
     * non-null answer and otherwise sleeps 10 ms so background threads can progress. It gives null
     * on timeout, which the callers' !! turns into a failure.
     */
    private fun <T> waitFor(what: () -> T?): T? {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            idle(); what()?.let { return it }; Thread.sleep(10)
        }
        return null
    }

    @Test
    fun opensInVideoModeSwitchesModesAndAPickedVideoIsTrimmedForThePostScreen() {
        val camera = screen() as VerticalCreatorFragment
        val controls = VerticalCreatorFragment.getBinding(camera)!!
        assertEquals(creator.getString(R.string.tag_record_video), controls.recordButton.tag)
        assertEquals(View.VISIBLE, controls.titleText.visibility)

        // Photo mode and back.
        controls.modeImageButton.performClick()
        assertEquals(creator.getString(R.string.tag_capture_photo), controls.recordButton.tag)
        assertEquals(View.GONE, controls.titleText.visibility)
        controls.modeVideoButton.performClick()
        assertEquals(creator.getString(R.string.tag_record_video), controls.recordButton.tag)

        // The music button opens the add-music screen over the camera.
        controls.musicButton.performClick()
        // takeIf { it } turns false into null, so waitFor keeps polling until an AddMusicFragment
        // is present. The comparison with true also fails the assertion when the wait times out.
        assertTrue(waitFor { creator.supportFragmentManager.fragments.any { it is AddMusicFragment }.takeIf { it } } == true)
        // Pops the music screen so the camera is on top again before the gallery button is used.
        creator.supportFragmentManager.popBackStack()
        idle()

        // A video from the gallery: the picker asks for videos, the answer opens the trimmer.
        controls.galleryButton.performClick()
        val chooser = shadowOf(creator).nextStartedActivity
        assertEquals("video/*", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)
        // Any bytes will do for the file. The ShadowMediaExtractor registration below gives its
        // path a 320x240 AVC track, which is what the code reading the clip finds.
        val clip = File(app.cacheDir, "gallery.mp4").apply { writeBytes(ByteArray(6000) { it.toByte() }) }
        ShadowMediaExtractor.addTrack(
            DataSource.toDataSource(clip.absolutePath),
            MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 240), ByteArray(6000) { it.toByte() }
        )
        // Answers the chooser with RESULT_OK and the clip's file Uri, as the gallery would.
        shadowOf(creator).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(clip)))
        val trim = waitFor { screen() as? TrimVideoFragment }!!
        assertEquals(clip.absolutePath, trim.requireArguments().getString("file_path"))

        // The trimmer keeps the whole 12 s clip and hands the trimmed file to the vertical post screen.
        val views = TrimVideoFragment.getBinding(trim)
        // Lets the trimmer's delayed start-up tasks run before the player is handed to it.
        idle(1100)
        val player = MediaPlayer()
        // MediaInfo(12_000, 0) gives the path a 12,000 ms duration and no preparation delay. It
        // must be registered before setDataSource, or the shadow player has no info for the path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.absolutePath), ShadowMediaPlayer.MediaInfo(12_000, 0))
        player.setDataSource(clip.absolutePath)
        player.prepare()
        // The shadow VideoView does not prepare by itself. Calling its stored listener with the
        // prepared player is how the trimmer learns the 12 s duration.
        shadowOf(views.videoView).onPreparedListener.onPrepared(player)
        idle(1100)
        // A range from 0:00 to 0:12 means the whole 12 s clip is kept.
        assertEquals("0:00-0:12", views.subtitleText.text.toString())
        views.iconView.performClick()
        val post = waitFor { screen() as? VerticalPostVideoFragment }!!
        val trimmed = File(post.requireArguments().getString("file_path")!!)
        // The post screen gets a new path rather than the picked one, and that file must have been
        // written with content.
        assertTrue(trimmed.exists() && trimmed.length() > 0)
        assertEquals("video", post.requireArguments().getString("fileType"))
    }

    @Test
    fun closingWhileAddingMoreGoesBackToThePostScreenOtherwiseLeaves() {
        // Set before the close click, so the camera takes the branch that returns to the post
        // screen.
        PostContentDataHolder.isAddMore = true
        val camera = screen() as VerticalCreatorFragment
        VerticalCreatorFragment.getBinding(camera)!!.closeButton.performClick()
        assertTrue(screen() is VerticalPostVideoFragment)
        // Closing in that branch resets the flag, which is why the second close below takes the
        // other path.
        assertFalse(PostContentDataHolder.isAddMore)

        // Loads a fresh camera screen with isAddMore now false, so its close button finishes the
        // activity instead.
        creator.loadFragment(VerticalCreatorFragment.newInstance())
        val again = screen() as VerticalCreatorFragment
        VerticalCreatorFragment.getBinding(again)!!.closeButton.performClick()
        assertTrue(creator.isFinishing)
    }
}
