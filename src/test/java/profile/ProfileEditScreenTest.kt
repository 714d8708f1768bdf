/*
 * Exercises the profile edit form in ProfileActivity under Robolectric. One SdkServer serves the
 * whole class, and each test initializes and configures the SDK against it before signing users
 * in. Tests build the activity from the same edit intent the profile screen sends, type into the
 * form, and poll the main looper until the username indicators, a dialog or a toast appear.
 * Results are checked in the UI and also by reading the stored profile back with
 * UserDetailsUseCase, and, for the save, in UserSession. Dialogs are looked for up to two levels
 * of child fragment managers deep.
 */
package profile

import testsupport.SdkSession
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.prefixWithPackage
import app.auth.LoginCallback
import app.dto.ProfileParams
import app.dto.UserDataInfo
import app.dto.UserFollowReqDto
import app.miriria.sdk.SdkInitializer
import app.result4.UserFollowState
import app.usecase.signin.SignInUseCase
import app.usecase.user.SaveAccessTokenUseCase
import app.usecase.user.SaveUserDataUseCase
import auth.SignInReq
import auth.request.SignUpRequest
import com.facebook.drawee.backends.pipeline.Fresco
import com.miriria.config.login.MiriRiaSdkException
import com.miriria.profile.ProfileActivity
import com.telvora.R
import core.result.Result
import com.miriria.profile.viewstate.UserDetailParcelable
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.usecase.profile.UserDetailsUseCase
import org.junit.Assert.assertFalse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.viewmodel.FollowerViewModel
import profile.viewmodel.FollowingViewModel
import sdkserver.SdkServer
import session.UserSession
import uistate.UserFollowingsState
import v2.SignUpUseCase

/**
 * The profile edit form as the profile screen's edit action opens it: the profile scheme with
 * my_profile_to "edit_profile" and the user's details reaches ProfileActivity, whose graph starts
 * at ProfileEditFragment; the user name is checked as it is typed, and Save sends the form to the
 * backend stand-in, keeps the new details in the session and confirms.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileEditScreenTest {

    companion object {
        /**
         * Shared by every test in the class, so accounts made in one test remain for later ones;
         * each test uses its own user names.
         */
        private lateinit var server: SdkServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = SdkServer("sdkserver/sdk_data.json").start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * setLoginCallback needs a callback, and these tests react to none of its events.
     */
    private object NoOpCallback : LoginCallback {
        override fun onHomeDestroyed() {}
        override fun onLoginResult(launchedSuccessfully: Boolean, miriRiaSdkException: MiriRiaSdkException?) {}
        override fun onLoginRequested(needToOpenLoginScreen: Boolean) {}
        override fun onResult(userLoginInfo: Boolean, miriRiaSdkException: MiriRiaSdkException?) {}
        override fun onSdkExit() {}
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        // The SDK is initialized before the builder's build configures it, and baseUrl is set
        // within apply before build, so clients point at the running server.
        SdkInitializer.initialize(app)
        SdkInitializer.SdkConfig.Builder()
            .setProjectId("club-project")
            .setSecretKey("club-secret")
            .setLoginCallback(NoOpCallback)
            .setDeeplinkAuthority("host.example")
            .apply { baseUrl = server.baseUrl() }
            .build()
    }

    @After
    fun signOut() {
        // Leaves the SDK session signed out, since it lasts beyond a single test.
        SdkSession.signOut()
    }

    private inline fun <reified T> koin(): T = KoinJavaComponent.get(T::class.java)

    /**
     * Maps true to true and false to null, so SdkSession.runUntil keeps polling until done returns
     * true.
     */
    private fun runUntil(done: () -> Boolean) {
        SdkSession.runUntil(null) { done().takeIf { it } }
    }

    /** The intent the own profile's edit action opens (ProfileViewFragment.onFollowClick). */
    private fun editIntent(user: UserDetailParcelable) = Intent(Intent.ACTION_VIEW)
        .setData(Uri.parse(app.getString(R.string.plus_saw_presentation_scheme_my_profile).prefixWithPackage(app)))
        .putExtra("my_profile_to", "edit_profile")
        .putExtra("user_info", user)

    /**
     * Looks at the top-level fragments, their children and their grandchildren, and returns the
     * first DialogFragment among them or null. A dialog nested deeper is not found.
     */
    private fun FragmentActivity.shownDialog(): DialogFragment? =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments + it.childFragmentManager.fragments.flatMap { c -> c.childFragmentManager.fragments } }
            .filterIsInstance<DialogFragment>().firstOrNull()

    @Test
    fun editedProfileIsSavedAndTakenUserNameRefused() {
        // olga7 signs in first only so that the name exists and is taken; pia7 then becomes the
        // current session.
        SdkSession.signIn("olga7")
        val me = SdkSession.signIn("pia7")
        val intent = editIntent(UserDetailParcelable(fullName = "Fan pia7", userId = me, description = "", userName = "pia7"))
        // Checks that the edit intent resolves to ProfileActivity through the manifest, not only
        // that the activity can be built from it.
        val resolved = app.packageManager.resolveActivity(intent, 0)
        assertEquals(ProfileActivity::class.java.name, resolved!!.activityInfo.name)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()

        val fullName = activity.findViewById<EditText>(R.id.sdkprofile_edit_full_name)!!
        val userName = activity.findViewById<EditText>(R.id.sdkprofile_edit_user_name)!!
        val save = activity.findViewById<TextView>(R.id.sdkprofile_edit_save)!!
        val taken = activity.findViewById<View>(R.id.sdkprofile_edit_user_name_error)!!
        val free = activity.findViewById<View>(R.id.sdkprofile_edit_user_name_ok)!!
        assertEquals("Fan pia7", fullName.text.toString())
        // The counter reads 4/15 because "pia7" has four characters.
        assertEquals("4/15", activity.findViewById<TextView>(R.id.sdkprofile_edit_user_name_count)!!.text.toString())

        // a taken name shows the error and Save is refused
        userName.setText("olga7")
        // Name availability is checked as the user types, so the error appears only after the
        // server answers.
        runUntil { taken.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, taken.visibility)
        save.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No dialog after Save means the form was not sent with the taken name.
        assertEquals(null, activity.shownDialog())

        // a free name shows the tick; the form is saved
        userName.setText("pia_keeper")
        runUntil { free.visibility == View.VISIBLE }
        // The free name hides the error again.
        assertEquals(View.GONE, taken.visibility)
        fullName.setText("Pia Keeper")
        activity.findViewById<EditText>(R.id.sdkprofile_edit_description)!!.setText("Goalkeeper fan")
        // Save's word reads on its button, before sending and once the answer has come
        val button = (save.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor
        // A contrast of at least 4.5 to 1 must hold before sending; it is checked again once the
        // confirmation has shown.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(save.currentTextColor, button) >= 4.5)
        save.performClick()
        runUntil { activity.shownDialog() != null }
        // The confirmation is an AlertPopup, which appears only after the save has been answered.
        assertTrue(activity.shownDialog() is popup.AlertPopup)
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(save.currentTextColor, button) >= 4.5)

        // Reads the profile back from the server, so the check covers what was stored, not only
        // what the form shows.
        val stored = runBlocking { koin<UserDetailsUseCase>().execute(me).first() } as Result.Success
        assertEquals("Pia Keeper", stored.value.userDetails.fullName)
        assertEquals("pia_keeper", stored.value.userDetails.userName)
        assertEquals("Goalkeeper fan", stored.value.userDetails.description)
        // The session's copy of the user is updated asynchronously, so the test waits for the new
        // user name before checking the full name.
        runUntil { koin<UserSession>().getUser()?.userName == "pia_keeper" }
        assertEquals("Pia Keeper", koin<UserSession>().getUser()?.fullName)
    }

    @Test
    fun thePhotosEditOptionOpensTheCameraWithAFileOfTheModulesProvider() {
        // Unlike the other tests, this one goes through SdkSession.start, and the camera path
        // needs the context that launch hands over.
        SdkSession.start(server) // the host's launch, which hands the module its context
        val me = SdkSession.signIn("rey7")
        // Granted up front, so the photo option goes straight to the camera and no permission
        // request stops it.
        shadowOf(app).grantPermissions(*constants.requiredPermissions)
        // a camera app on the phone
        shadowOf(app.packageManager).addActivityIfNotPresent(android.content.ComponentName("cam.example", "cam.example.Capture"))
        shadowOf(app.packageManager).addIntentFilterForActivity(android.content.ComponentName("cam.example", "cam.example.Capture"),
            android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        testsupport.FileProviderPaths.forget()
        val activity = Robolectric.buildActivity(ProfileActivity::class.java,
            editIntent(UserDetailParcelable(fullName = "Fan rey7", userId = me, description = "", userName = "rey7"))).setup().get()

        // a user without a photo sees the photo's place, named
        val photoControl = activity.findViewById<com.facebook.drawee.view.SimpleDraweeView>(R.id.sdkprofile_edit_image)!!
        // A user without a photo shows the placeholder image in its place.
        assertTrue(photoControl.hierarchy.hasPlaceholderImage())
        assertEquals("Change profile photo", photoControl.contentDescription)
        // The click opens the photo options as a dialog; idling lets it be shown before it is
        // searched for.
        photoControl.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The first option is the one that starts the camera.
        activity.shownDialog()!!.requireView().findViewById<View>(R.id.sdkprofile_popup_first)!!.performClick()
        val camera = shadowOf(activity).nextStartedActivity
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // EXTRA_OUTPUT carries the Uri the camera is to write the photo to.
        val photo = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The authority shows the file is served by the module's own FileProvider.
        assertEquals("com.telvora.presentation.fileprovider", photo.authority)
    }

    @Test
    fun shortFullNameIsNotSent() {
        val me = SdkSession.signIn("quin7")
        val activity = Robolectric.buildActivity(ProfileActivity::class.java,
            editIntent(UserDetailParcelable(fullName = "Fan quin7", userId = me, description = "", userName = "quin7"))).setup().get()
        // Two characters, one short of the required three.
        activity.findViewById<EditText>(R.id.sdkprofile_edit_full_name)!!.setText("Qu")
        activity.findViewById<TextView>(R.id.sdkprofile_edit_save)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The toast is the only feedback; nothing is sent.
        assertEquals("The full name needs at least 3 characters", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        val stored = runBlocking { koin<UserDetailsUseCase>().execute(me).first() } as Result.Success
        // The stored full name is still the original, which shows the form was not sent.
        assertEquals("Fan quin7", stored.value.userDetails.fullName)
        // The form stays open after the refusal.
        assertFalse(activity.isFinishing)
    }
}
