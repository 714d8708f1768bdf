/*
 * Drives CreatorActivity through its entry routes against a local SdkServer. After each step it
 * reads which fragment holds the content container. creatorIntentFromHome starts a session, signs
 * in, follows the home screen's creator navigation to the permission screen, and returns the
 * intent that screen starts. screen idles the main looper before each lookup. Tests cover granted
 * and refused permissions, the square camera controls, cropping a picked picture or passing a GIF
 * through, and launches for text content or a post-video source. tearDown signs out, clears
 * PostContentDataHolder and stops the server, since these outlive a test.
 */
package com.miriria.creator.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.Fragment
import popup.ConfirmationPopup
import app.creator.listeners.MediaTabsFragment
import app.camera.CameraFragment
import app.dto.UserDataInfo
import app.usecase.signin.SignInUseCase
import app.usecase.user.SaveAccessTokenUseCase
import app.usecase.user.SaveUserDataUseCase
import auth.SignInReq
import auth.request.SignUpRequest
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.miriria.creator.base.CameraPermissions
import com.miriria.creator.base.PermissionsFragment
import com.miriria.creator.ui.square.CreatorFragment
import com.miriria.creator.ui.square.PostVideoFragment
import com.miriria.creator.ui.vertical.VerticalCreatorFragment
import android.view.View
import android.graphics.Bitmap
import app.binding4.CropBinding
import com.miriria.creator.ui.vertical.VerticalPostVideoFragment
import helper.PostContentDataHolder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.miriria.home.HomeActivity
import com.miriria.presentation.activities.PermissionActivity
import com.telvora.R
import core.result.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import sdkserver.SdkServer
import session.UserSession
import testsupport.SdkSession
import v2.SignUpUseCase

/**
 * The creator as the module opens it: the home screen's creator slot (a signed-in user) goes
 * through the permission screen, whose scheme_creator the manifest resolves to CreatorActivity;
 * its permission step opens the camera screens once the camera, microphone and storage are
 * granted, and offers quit / try again when they are refused. On a square project that is the
 * media tabs with the square camera screen (CreatorFragment).
 */
@RunWith(RobolectricTestRunner::class)
class CreatorActivityTest {

    /**
     * A getter, so each read fetches the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: SdkServer

    /**
     * The reified type lets a call such as koin<UserSession>() fetch from the Koin graph without
     * passing the class.
     */
    private inline fun <reified T> koin(): T = KoinJavaComponent.get(T::class.java)

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SoLoader.setInTestMode()
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
    }

    @After
    fun tearDown() {
        SdkSession.signOut()
        // PostContentDataHolder is reached statically; clearing it stops one test's isAddMore or
        // content from leaking into the next.
        PostContentDataHolder.clear()
        server.stop()
    }

    /** Home's creator slot, then the permission screen: the intent it opens the creator with. */
    private fun creatorIntentFromHome(): Intent {
        val homeIntent = SdkSession.start(server)
        SdkSession.signIn("maker1")
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        // The home screen does not start the creator directly; the next started activity is
        // checked to be the permission screen.
        home.navigateToCreator()
        val permissionScreen = shadowOf(home).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, permissionScreen.component?.className)
        // Granting these before PermissionActivity is built lets it start the creator intent
        // during its own setup.
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
        )
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, permissionScreen).setup().get()
        return shadowOf(permission).nextStartedActivity
    }

    private fun CreatorActivity.screen(): Fragment? {
        shadowOf(Looper.getMainLooper()).idle()
        // Idling first lets pending fragment transactions commit; the result can be null if
        // nothing holds the container.
        return supportFragmentManager.findFragmentById(R.id.we_creator_content)
    }

    @Test
    fun homesCreatorSlotOpensTheCreatorWhichOpensTheCameraScreensOnceAllowed() {
        val creatorIntent = creatorIntentFromHome()
        val resolved = app.packageManager.resolveActivity(creatorIntent, 0)
        assertNotNull("the manifest resolves no screen for ${creatorIntent.dataString}", resolved)
        assertEquals(CreatorActivity::class.java.name, resolved!!.activityInfo.name)

        // Granting the full CameraPermissions set before setup lets the permission step pass
        // straight through to the camera screens.
        shadowOf(app).grantPermissions(*CameraPermissions.getPermissions())
        val creator = Robolectric.buildActivity(CreatorActivity::class.java, creatorIntent).setup().get()

        // The project's layout decides the camera screen: the media tabs (square) or the vertical camera.
        val vertical = koin<UserSession>().isVertical()
        val screen = creator.screen()
        if (vertical) assertTrue(screen.toString(), screen is VerticalCreatorFragment)
        else assertTrue(screen.toString(), screen is MediaTabsFragment)
        assertFalse(creator.isFinishing)
        // The camera screens' sound title starts as the module's "select sound" text.
        assertEquals(creator.getString(R.string.creator_select_sound), CameraFragment.soundTitle)
    }

    @Test
    fun refusedPermissionsOfferTryAgainAndQuitLeavesTheCreator() {
        val creatorIntent = creatorIntentFromHome()
        // Denying before setup makes the step request the permissions instead of passing through.
        shadowOf(app).denyPermissions(*CameraPermissions.getPermissions())
        val creator = Robolectric.buildActivity(CreatorActivity::class.java, creatorIntent).setup().get()
        val step = creator.screen() as PermissionsFragment
        // The step asked for the four permissions.
        val asked = shadowOf(creator).lastRequestedPermission
        // Comparing as lists checks order as well as content.
        assertEquals(CameraPermissions.getPermissions().toList(), asked.requestedPermissions.toList())

        // One denial per requested permission, sized to match the array passed alongside.
        val denied = IntArray(4) { PackageManager.PERMISSION_DENIED }
        // Delivers the refusal straight to the step's result handler, as the system would after
        // its dialog.
        step.onRequestPermissionsResult(10, CameraPermissions.getPermissions(), denied)
        shadowOf(Looper.getMainLooper()).idle()
        val popup = creator.supportFragmentManager.findFragmentByTag("TAG") as ConfirmationPopup
        val tryAgain = popup.requireView().requireViewById<Button>(R.id.popupConfirm)
        assertEquals(app.getString(R.string.sdkcreator_try_again), tryAgain.text)
        // Not cancelable, so the user must choose try again or quit.
        assertFalse(popup.isCancelable)

        // Try again asks once more; quit closes the creator.
        tryAgain.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // An identity check: a new request object means the step asked again rather than keeping
        // the old request.
        assertTrue(shadowOf(creator).lastRequestedPermission !== asked)
        assertFalse(creator.isFinishing)

        step.onRequestPermissionsResult(10, CameraPermissions.getPermissions(), denied)
        shadowOf(Looper.getMainLooper()).idle()
        // A second refusal brings a fresh popup under the same tag.
        val again = creator.supportFragmentManager.findFragmentByTag("TAG") as ConfirmationPopup
        again.requireView().requireViewById<Button>(R.id.popupCancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(creator.isFinishing)
    }

    @Test
    fun onASquareProjectTheCameraScreenSwitchesModesPicksFromTheGalleryRunsTheTimerAndCloses() {
        // Restarting on the square data file gives the session a square project, which puts the
        // media tabs on screen.
        server.stop()
        server = SdkServer("sdkserver/sdk_square_data.json").start()
        SdkSession.start(server)
        // (The square feed's home is another part's; the hashtag page opens the creator by the same scheme.)
        val creatorIntent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("com.telvora_miririasdk://creator"))
        shadowOf(app).grantPermissions(*CameraPermissions.getPermissions())
        val creator = Robolectric.buildActivity(CreatorActivity::class.java, creatorIntent).setup().get()
        val tabs = creator.screen() as MediaTabsFragment
        shadowOf(Looper.getMainLooper()).idle()
        // first() fails unless the tabs have added the camera child; the idle above lets them do
        // so.
        val camera = tabs.childFragmentManager.fragments.filterIsInstance<CreatorFragment>().first()
        val controls = CreatorFragment.getPlayerBinding(camera)!!

        // The first tab is the video camera: the record button records, no capture button.
        assertEquals(creator.getString(R.string.record), controls.buttonPlay.tag)
        assertEquals(View.VISIBLE, controls.buttonPlay.visibility)
        assertEquals(View.GONE, controls.imagePreview.visibility)
        // The gallery in video mode asks for a video.
        controls.imageThumb.performClick()
        // The gallery is opened through a chooser, so the actual pick request is the intent held
        // in EXTRA_INTENT.
        val videoPick = shadowOf(creator).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("video/*", videoPick.type)

        // Image mode: the capture button instead, and the gallery asks for an image.
        controls.textSubtitle.performClick()
        assertEquals(creator.getString(R.string.capture), controls.buttonPlay.tag)
        assertEquals(View.VISIBLE, controls.imagePreview.visibility)
        assertEquals(View.GONE, controls.buttonPlay.visibility)
        controls.imageThumb.performClick()
        val imagePick = shadowOf(creator).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/*", imagePick.type)

        // The timer sheet: done without a length only hints; with one, the countdown starts.
        controls.imageAvatar.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(creator.getString(R.string.timer), sheet.findViewById<android.widget.TextView>(R.id.titleText)!!.text)
        // iconEnd acts as done; with no length chosen it only shows a toast and the sheet stays
        // open.
        sheet.findViewById<View>(R.id.iconEnd)!!.performClick()
        assertEquals(creator.getString(R.string.select_timer_message), ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isShowing)
        // detailText picks a length, so the next done closes the sheet and starts the countdown.
        sheet.findViewById<View>(R.id.detailText)!!.performClick()
        sheet.findViewById<View>(R.id.iconEnd)!!.performClick()
        assertFalse(sheet.isShowing)
        assertEquals(View.VISIBLE, controls.timeDown.visibility)
        assertEquals(View.INVISIBLE, controls.layoutRight.visibility)
        // Stopping the countdown keeps it from running on after the test.
        controls.timeDown.stopTimer()

        // Close while more content is being added goes back to the post screen, once.
        PostContentDataHolder.isAddMore = true
        // With isAddMore set, close goes back to the post screen and resets the flag, so a second
        // close would not return there.
        controls.buttonClose.performClick()
        assertTrue(creator.screen() is PostVideoFragment)
        assertFalse(PostContentDataHolder.isAddMore)
        assertFalse(creator.isFinishing)
    }

    @Test
    fun aPickedPictureIsCroppedIntoAPngThatThePostScreenOpensWithAndAGifGoesAsItIs() {
        SdkSession.start(server)
        val creatorIntent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("com.telvora_miririasdk://creator"))
        shadowOf(app).grantPermissions(*CameraPermissions.getPermissions())
        val creator = Robolectric.buildActivity(CreatorActivity::class.java, creatorIntent).setup().get()
        // A real 40×30 PNG in the cache gives the crop view something it can decode.
        val picture = java.io.File(app.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        creator.loadFragment(CropImageFragment.newInstance(android.net.Uri.fromFile(picture).toString(), "goal"))
        val crop = creator.screen() as CropImageFragment
        val views: CropBinding = crop.binding
        assertEquals(View.VISIBLE, views.cropView.visibility)
        assertEquals(View.GONE, views.image.visibility)
        assertEquals(creator.getString(R.string.we_done), views.subtitleText.text)
        // One deadline for both waits: 30 s for the bitmap to load, then up to 5 s more for the
        // post screen.
        val end = System.currentTimeMillis() + 30_000
        while (views.cropView.imageBitmap == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        views.subtitleText.performClick()
        var post: Fragment? = null
        // Each screen() call idles the looper, so the loop also drives the crop work until the
        // post fragment appears.
        while (post !is VerticalPostVideoFragment && System.currentTimeMillis() < end + 5000) {
            post = creator.screen(); Thread.sleep(10)
        }
        // (The module's project is vertical, so the vertical post screen takes it.)
        val args = (post as VerticalPostVideoFragment).requireArguments()
        // The cropped output is a new PNG file, checked by its name and its presence on disk.
        val cropped = java.io.File(args.getString("file_path")!!)
        assertTrue(cropped.name, cropped.name.endsWith(".png") && cropped.exists())
        assertEquals("image", args.getString("fileType"))
        assertEquals("goal", args.getString("hashtag_title"))

        // A GIF is not cropped: it shows animated and goes on under its own path as a gif.
        val gif = java.io.File(app.cacheDir, "picked.gif").apply { writeBytes(ONE_PIXEL_GIF) }
        creator.loadFragment(CropImageFragment.newInstance(android.net.Uri.fromFile(gif).toString(), ""))
        val gifCrop = creator.screen() as CropImageFragment
        assertEquals(View.VISIBLE, gifCrop.binding.image.visibility)
        assertEquals(creator.getString(R.string.we_save), gifCrop.binding.subtitleText.text)
        gifCrop.binding.subtitleText.performClick()
        val gifPost = creator.screen() as VerticalPostVideoFragment
        // The GIF's own path passes through unchanged.
        assertEquals(gif.absolutePath, gifPost.requireArguments().getString("file_path"))
        assertEquals("gif", gifPost.requireArguments().getString("fileType"))
    }

    @Test
    fun aTextPostSkipsThePermissionStepAndAPostVideoSourceOpensThePostScreenWithTheExtras() {
        SdkSession.start(server)
        val scheme = android.net.Uri.parse("com.telvora_miririasdk://creator")
        // No permissions are granted before this launch, yet the post screen appears, so text
        // content skips the permission step.
        val text = Robolectric.buildActivity(
            CreatorActivity::class.java,
            Intent(Intent.ACTION_VIEW, scheme).putExtra("contentType", "text").putExtra("hashtag_title", "goal")
        ).setup().get()
        val textPost = text.screen() as PostVideoFragment
        assertEquals("text", textPost.requireArguments().getString("contentType"))
        assertEquals("goal", textPost.requireArguments().getString("hashtag_title"))

        shadowOf(app).grantPermissions(*CameraPermissions.getPermissions())
        // The post_video source sends the launch's extras, such as the draft id, to the post
        // screen.
        val fromPost = Robolectric.buildActivity(
            CreatorActivity::class.java,
            Intent(Intent.ACTION_VIEW, scheme).putExtra("coming_source", "post_video").putExtra("draft_id", "d-1")
        ).setup().get()
        // The module's project is vertical: the vertical post screen, given the launch's extras.
        val post = fromPost.screen() as VerticalPostVideoFragment
        assertEquals("d-1", post.requireArguments().getString("draft_id"))
    }

    /**
     * Holds the GIF bytes written as ints, because Kotlin byte literals cannot exceed 0x7F; map
     * then narrows each one to a byte.
     */
    private companion object {
        /** A whole 1×1 GIF (the post screen's media list shows it). */
        val ONE_PIXEL_GIF = intArrayOf(
            0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 0x01, 0x00, 0x01, 0x00, 0x80, 0x00, 0x00, 0x00, 0x00, 0x00,
            0xFF, 0xFF, 0xFF, 0x21, 0xF9, 0x04, 0x01, 0x00, 0x00, 0x00, 0x00, 0x2C, 0x00, 0x00, 0x00, 0x00,
            0x01, 0x00, 0x01, 0x00, 0x00, 0x02, 0x02, 0x44, 0x01, 0x00, 0x3B
        ).map { it.toByte() }.toByteArray()
    }
}
