package profile

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.analytics2.prefixWithPackage
import app.auth.LoginCallback
import app.dto.UserDataInfo
import app.miriria.sdk.SdkInitializer
import app.session.SessionConfig
import app.usecase.signin.SignInUseCase
import app.usecase.user.SaveAccessTokenUseCase
import app.usecase.user.SaveUserDataUseCase
import auth.SignInReq
import auth.request.SignUpRequest
import com.facebook.FacebookSdk
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.internal.FacebookInitProvider
import com.miriria.config.login.MiriRiaSdkException
import com.miriria.profile.ProfileActivity
import com.miriria.profile.fragment.ChangePasswordFragment
import com.miriria.profile.fragment.SettingsFragment
import com.miriria.profile.fragment.BlockedAccountsFragment
import androidx.recyclerview.widget.RecyclerView
import app.dto.BlockUserReqDto
import app.usecase.profile.BlockUserDetailUseCase
import app.usecase.profile.BlockUserUseCase
import org.robolectric.shadows.ShadowToast
import com.miriria.profile.fragment.WebViewFragment
import android.webkit.WebView
import testsupport.SdkSession
import android.widget.EditText
import android.widget.TextView
import popup.AlertPopup
import com.telvora.R
import core.result.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import popup.ConfirmationPopup
import sdkserver.SdkServer
import session.UserSession
import v2.SignUpUseCase

/**
 * The module's settings as the own profile opens them: the profile's "more" button starts the
 * profile scheme with my_profile_to "more", whose graph starts at SettingsFragment; its rows follow
 * the session and the project, and logging out tells the host, opens the sign-in scheme and clears
 * the session.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    companion object {
        private lateinit var server: SdkServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = SdkServer("sdkserver/sdk_data.json").start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /** What the host heard: the sign-in results, in order. */
    private val results = mutableListOf<Boolean>()

    private val callback = object : LoginCallback {
        override fun onHomeDestroyed() {}
        override fun onLoginResult(launchedSuccessfully: Boolean, miriRiaSdkException: MiriRiaSdkException?) {}
        override fun onLoginRequested(needToOpenLoginScreen: Boolean) {}
        override fun onResult(userLoginInfo: Boolean, miriRiaSdkException: MiriRiaSdkException?) { results += userLoginInfo }
        override fun onSdkExit() {}
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // the Facebook SDK as its manifest provider starts it (logout signs its login out); no call of its own runs
        FacebookSdk.setExecutor { }
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.telvora.FacebookInitProvider")
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        SdkInitializer.initialize(app)
        SdkInitializer.SdkConfig.Builder()
            .setProjectId("club-project")
            .setSecretKey("club-secret")
            .setLoginCallback(callback)
            .setDeeplinkAuthority("host.example")
            .apply { baseUrl = server.baseUrl() }
            .build()
        // what SdkConfig.launch writes before the home opens: the host's context, which prefixes the schemes
        KoinJavaComponent.get<SessionConfig>(SessionConfig::class.java, named("config_module")).configModel.appContext = app
    }

    @After
    fun signOut() {
        SdkSession.signOut()
    }

    private inline fun <reified T> koin(): T = KoinJavaComponent.get(T::class.java)

    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun Fragment.allChildren(): List<Fragment> =
        childFragmentManager.fragments.flatMap { listOf(it) + it.allChildren() }

    private inline fun <reified T : Fragment> FragmentActivity.find(): T? =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.allChildren() }.filterIsInstance<T>().firstOrNull()

    private fun profileIntent(userId: String) = Intent(Intent.ACTION_VIEW)
        .setData(Uri.parse(app.getString(R.string.plus_saw_presentation_scheme_my_profile).prefixWithPackage(app)))
        .putExtra("USER_ID", userId)

    /** Opens the own profile and taps its "more" button; starts the screen that opens and gives its settings. */
    private fun openSettingsFromProfile(me: String): Pair<FragmentActivity, SettingsFragment> {
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, profileIntent(me)).setup().get()
        var more: Intent? = null
        runUntil {
            profile.findViewById<View>(R.id.sdkprofile_pv_toolbar_more)!!.performClick()
            more = shadowOf(app).nextStartedActivity
            more != null
        }
        assertNotNull("the own profile's more button opened nothing", more)
        assertEquals("more", more!!.getStringExtra("my_profile_to"))
        assertEquals(ProfileActivity::class.java.name, app.packageManager.resolveActivity(more!!, 0)!!.activityInfo.name)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, more).setup().get()
        runUntil { activity.find<SettingsFragment>()?.view != null }
        val settings = activity.find<SettingsFragment>()
        assertNotNull("the settings did not open: " + activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.allChildren() }, settings)
        return activity to settings!!
    }

    @Test
    fun settingsShowTheRowsOfAnUnverifiedSignedInUserAndLogOutToSignIn() {
        val me = SdkSession.signIn("sue9")
        val (activity, settings) = openSettingsFromProfile(me)
        val view = settings.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.sdkaccount_settings_change_password)!!.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.sdkaccount_settings_logout)!!.visibility)
        assertEquals("Settings", view.findViewById<android.widget.TextView>(R.id.sdkprofile_toolbar_title)!!.text.toString())

        view.findViewById<View>(R.id.sdkaccount_settings_logout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = activity.supportFragmentManager.findFragmentByTag("TAG") as ConfirmationPopup
        popup.requireView().findViewById<View>(R.id.popupConfirm)!!.performClick()
        runUntil { !koin<UserSession>().isLoggedIn() }

        val login = shadowOf(app).nextStartedActivity
        assertEquals(app.getString(R.string.login_scheme).prefixWithPackage(app), login.dataString)
        assertTrue(login.getBooleanExtra("redirect_login", false))
        assertEquals(listOf(false), results)
        assertFalse(koin<UserSession>().isLoggedIn())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.isAdded)
    }

    @Test
    fun sayingNoKeepsTheSession() {
        val me = SdkSession.signIn("tim9")
        val (activity, settings) = openSettingsFromProfile(me)
        settings.requireView().findViewById<View>(R.id.sdkaccount_settings_logout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = activity.supportFragmentManager.findFragmentByTag("TAG") as ConfirmationPopup
        popup.requireView().findViewById<View>(R.id.popupCancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(koin<UserSession>().isLoggedIn())
        assertTrue(results.isEmpty())
    }

    @Test
    fun changePasswordChecksTheFormRefusesAWrongOldPasswordAndSendsTheUserBackToSignIn() {
        val me = SdkSession.signIn("una9")
        val (activity, settings) = openSettingsFromProfile(me)
        settings.requireView().findViewById<View>(R.id.sdkaccount_settings_change_password)!!.performClick()
        runUntil { activity.find<ChangePasswordFragment>()?.view != null }
        val form = activity.find<ChangePasswordFragment>()!!.requireView()
        fun type(id: Int, text: String) = form.findViewById<EditText>(id)!!.setText(text)
        fun error(id: Int): String? = form.findViewById<TextView>(id)!!.takeIf { it.visibility == View.VISIBLE }?.text?.toString()
        val submit = form.findViewById<View>(R.id.sdkaccount_cp_submit)!!
        assertEquals("Change password", form.findViewById<TextView>(R.id.sdkprofile_toolbar_title)!!.text.toString())

        // the form's own checks, in order, each before any request
        submit.performClick()
        assertEquals("This field is required.", error(R.id.sdkaccount_cp_old_password_error))
        type(R.id.sdkaccount_cp_old_password, "not-my-password")
        type(R.id.sdkaccount_cp_new_password, "short")
        type(R.id.sdkaccount_cp_confirm_password, "short")
        submit.performClick()
        assertEquals(null, error(R.id.sdkaccount_cp_old_password_error))
        assertEquals("Password must be at least 8 characters.", error(R.id.sdkaccount_cp_new_password_error))
        type(R.id.sdkaccount_cp_new_password, "new-pass-una9")
        type(R.id.sdkaccount_cp_confirm_password, "new-pass-unb9")
        submit.performClick()
        assertEquals("The passwords do not match.", error(R.id.sdkaccount_cp_confirm_password_error))

        // a wrong old password: the stand-in refuses it and the screen says so
        type(R.id.sdkaccount_cp_confirm_password, "new-pass-una9")
        submit.performClick()
        runUntil { activity.find<AlertPopup>()?.view != null }
        val refused = activity.find<AlertPopup>()
        assertNotNull("no message; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), refused)
        refused!!
        assertEquals("The old password is incorrect.", refused.requireView().findViewById<TextView>(R.id.sdkprofile_popup_message)!!.text.toString())
        refused.requireView().findViewById<View>(R.id.sdkprofile_popup_first)!!.performClick()

        // the right one: the password changes, and OK ("back to login") signs the user out to the sign-in screen
        type(R.id.sdkaccount_cp_old_password, "pw-una9")
        submit.performClick()
        runUntil { (activity.supportFragmentManager.findFragmentByTag("TAG") as? ConfirmationPopup)?.view != null }
        val done = activity.supportFragmentManager.findFragmentByTag("TAG") as ConfirmationPopup
        assertEquals("Password changed", done.requireView().findViewById<TextView>(R.id.popupTitle)!!.text.toString())
        val ok = done.requireView().findViewById<TextView>(R.id.popupConfirm)!!
        assertEquals("Back to login", ok.text.toString())
        assertEquals(View.GONE, done.requireView().findViewById<View>(R.id.popupCancel)!!.visibility)
        shadowOf(app).clearNextStartedActivities()
        ok.performClick()
        runUntil { !koin<UserSession>().isLoggedIn() && shadowOf(app).peekNextStartedActivity() != null }
        assertFalse(koin<UserSession>().isLoggedIn())
        val login = shadowOf(app).nextStartedActivity
        assertEquals(app.getString(R.string.signup_url).prefixWithPackage(app), login.dataString)
        assertTrue(login.getBooleanExtra("redirect_login", false))

        val again = runBlocking { koin<SignInUseCase>().execute(SignInReq(password = "new-pass-una9", email = "una9@fans.example")).first() }
        assertTrue("the new password does not sign in: $again", again is Result.Success)
    }

    @Test
    fun theLegalRowsShowAfterTheProjectValidationAndOpenTheProjectsPages() {
        SdkSession.start(server)   // the validation answers the project's about, privacy and terms pages
        val me = SdkSession.signIn("vic9")
        val (activity, settings) = openSettingsFromProfile(me)
        for (row in listOf(R.id.sdkaccount_settings_about, R.id.sdkaccount_settings_terms, R.id.sdkaccount_settings_privacy)) {
            assertEquals(View.VISIBLE, settings.requireView().findViewById<View>(row)!!.visibility)
        }
        settings.requireView().findViewById<View>(R.id.sdkaccount_settings_about)!!.performClick()
        runUntil { activity.find<WebViewFragment>()?.view != null }
        val page = activity.find<WebViewFragment>()!!.requireView()
        assertEquals("About", page.findViewById<android.widget.TextView>(R.id.sdkprofile_toolbar_title)!!.text.toString())
        val web = page.findViewById<WebView>(R.id.sdkaccount_web_view)!!
        runUntil { shadowOf(web).lastLoadedUrl != null }
        assertEquals("https://host.example/about", shadowOf(web).lastLoadedUrl)
    }

    /** Nothing in the module opens the blocked-accounts screen (no destination names it), so the test hosts it. */
    @Test
    fun blockedAccountsListTheUsersBlockedAndUnblockOneAfterAsking() {
        val ann = SdkSession.signIn("blk1a")
        val bob = SdkSession.signIn("blk1b")
        SdkSession.signIn("wes9")
        for (user in listOf(ann, bob)) {
            val blocked = runBlocking { koin<BlockUserUseCase>().execute(BlockUserReqDto(user, true)).first() }
            assertTrue("could not block: $blocked", blocked is Result.Success)
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = BlockedAccountsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.sdkaccount_blocked_list)!!
        fun names() = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.sdkaccount_blocked_item_full_name)!!.text.toString()
        }
        runUntil { list.childCount == 2 }
        assertEquals(listOf("Fan blk1a", "Fan blk1b"), names().sorted())
        assertEquals("Blocked accounts", screen.requireView().findViewById<TextView>(R.id.sdkprofile_toolbar_title)!!.text.toString())

        // a tap on ann's name asks first; saying yes unblocks ann at the stand-in and drops the row
        list.getChildAt(names().indexOf("Fan blk1a")).findViewById<View>(R.id.sdkaccount_blocked_item_name)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val ask = activity.supportFragmentManager.findFragmentByTag("Tag") as ConfirmationPopup
        assertEquals("Unblock", ask.requireView().findViewById<TextView>(R.id.popupConfirm)!!.text.toString())
        ask.requireView().findViewById<View>(R.id.popupConfirm)!!.performClick()
        runUntil { list.childCount == 1 }
        assertEquals(listOf("Fan blk1b"), names())
        assertEquals("User unblocked", ShadowToast.getTextOfLatestToast())
        val left = runBlocking { koin<BlockUserDetailUseCase>().execute().first() } as Result.Success
        assertEquals(listOf(bob), left.value.data.blockedUser.map { it.userId })
    }
}
