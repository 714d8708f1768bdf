/*
 * Exercises the module's settings and account screens under Robolectric against one SdkServer that
 * the whole class shares. Before each test the SDK is configured through SdkInitializer with a
 * LoginCallback that records sign-in results. Most tests sign a user in through SdkSession and
 * open the own profile by the my-profile scheme. They then tap its toolbar more button, start the
 * activity that intent names and find SettingsFragment in its fragment tree. From there they tap
 * rows, confirm or cancel popups, and check the session, the started intents and what the server
 * reports. Screens that the tests do not reach from a settings row are added by hand to a bare
 * FragmentActivity. Each test signs in its own user names.
 */
package profile

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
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
import com.facebook.soloader.SoLoader
import com.miriria.config.login.MiriRiaSdkException
import com.miriria.profile.ProfileActivity
import com.miriria.profile.fragment.ChangePasswordFragment
import com.miriria.profile.fragment.SettingsFragment
import com.miriria.profile.fragment.BlockedAccountsFragment
import com.miriria.profile.fragment.LinkedAccountsFragment
import com.miriria.profile.fragment.ForgotPasswordFragment
import com.miriria.profile.fragment.DeleteAccountsFragment
import app.brivobex.ConfirmDialogFragment
import com.obvato.notification.fragment.NotificationFragment
import android.app.Activity
import android.content.pm.PackageInfo
import android.widget.CheckBox
import com.facebook.FacebookActivity
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONObject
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

    /**
     * Kept in the companion so it is started once before the first test and stopped after the
     * last; every test in the class uses this one instance.
     */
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

    /**
     * Only onResult records anything. JUnit makes a new instance of the class for each test, so
     * results starts empty every time.
     */
    private val callback = object : LoginCallback {
        override fun onHomeDestroyed() {}
        override fun onLoginResult(launchedSuccessfully: Boolean, miriRiaSdkException: MiriRiaSdkException?) {}
        override fun onLoginRequested(needToOpenLoginScreen: Boolean) {}
        // Appends each result the host receives; a logout is expected to add exactly one false.
        override fun onResult(userLoginInfo: Boolean, miriRiaSdkException: MiriRiaSdkException?) { results += userLoginInfo }
        override fun onSdkExit() {}
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // the Facebook SDK as its manifest provider starts it (logout signs its login out); no call of its own runs
        FacebookSdk.setExecutor { }
        // Robolectric creates the provider under this authority and runs its onCreate, as the
        // app's start would.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.telvora.FacebookInitProvider")
        // Guards the static Fresco state against a second initialization across tests.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        // Runs before the config builder in every test, and the build then sets the project,
        // callback, deeplink authority and the shared server's base URL.
        SdkInitializer.initialize(app)
        // The about page URL asserted later begins with this deeplink authority. The
        // linked-accounts test builds the config again with Facebook login on.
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
        // Only the session is cleared here; the server keeps running for the rest of the class.
        SdkSession.signOut()
    }

    private inline fun <reified T> koin(): T = KoinJavaComponent.get(T::class.java)

    /**
     * Adapts a Boolean predicate to SdkSession.runUntil, which ends only on a non-null value.
     */
    private fun runUntil(done: () -> Boolean) {
        SdkSession.runUntil(null) { done().takeIf { it } }
    }

    /**
     * Depth-first: each child fragment is followed by its own children, so fragments nested in
     * navigation hosts are reached too.
     */
    private fun Fragment.allChildren(): List<Fragment> =
        childFragmentManager.fragments.flatMap { listOf(it) + it.allChildren() }

    /**
     * Searches from the activity's top-level fragments down through all their children; it returns
     * null while T is absent, so callers can poll on it.
     */
    private inline fun <reified T : Fragment> FragmentActivity.find(): T? =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.allChildren() }.filterIsInstance<T>().firstOrNull()

    /**
     * Opens the own profile through the my-profile scheme string, prefixed with the package, with
     * the user id as USER_ID.
     */
    private fun profileIntent(userId: String) = Intent(Intent.ACTION_VIEW)
        .setData(Uri.parse(app.getString(R.string.plus_saw_presentation_scheme_my_profile).prefixWithPackage(app)))
        .putExtra("USER_ID", userId)

    /** Taps the "more" button of the own profile (opened by the profile scheme unless [profile] shows it); starts the screen that opens and gives its settings. */
    private fun openSettingsFromProfile(me: String, profile: FragmentActivity =
        Robolectric.buildActivity(ProfileActivity::class.java, profileIntent(me)).setup().get()): Pair<FragmentActivity, SettingsFragment> {
        // A var, because the polling lambda assigns the intent it finds.
        var more: Intent? = null
        // The click is repeated on every round of the wait, so a tap that starts nothing yet is
        // tried again; the wait ends at the first started intent.
        runUntil {
            profile.findViewById<View>(R.id.sdkprofile_pv_toolbar_more)!!.performClick()
            more = shadowOf(app).nextStartedActivity
            more != null
        }
        assertNotNull("the own profile's more button opened nothing", more)
        assertEquals("more", more!!.getStringExtra("my_profile_to"))
        // Checks through the manifest that the started intent resolves to ProfileActivity.
        assertEquals(ProfileActivity::class.java.name, app.packageManager.resolveActivity(more!!, 0)!!.activityInfo.name)
        // Robolectric does not launch started activities by itself, so the test builds a second
        // ProfileActivity from that intent.
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, more).setup().get()
        runUntil { activity.find<SettingsFragment>()?.view != null }
        val settings = activity.find<SettingsFragment>()
        // On failure, the message lists every fragment in the activity's tree.
        assertNotNull("the settings did not open: " + activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.allChildren() }, settings)
        return activity to settings!!
    }

    @Test
    fun settingsShowTheRowsOfAnUnverifiedSignedInUserAndLogOutToSignIn() {
        val me = SdkSession.signIn("sue9")
        val (activity, settings) = openSettingsFromProfile(me)
        val view = settings.requireView()
        // Both the change-password row and the logout row show for this user.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.sdkaccount_settings_change_password)!!.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.sdkaccount_settings_logout)!!.visibility)
        assertEquals("Settings", view.findViewById<android.widget.TextView>(R.id.sdkprofile_toolbar_title)!!.text.toString())

        view.findViewById<View>(R.id.sdkaccount_settings_logout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the logout row is tapped and the looper idles, the question is a ConfirmationPopup
        // under the tag "TAG".
        val popup = activity.supportFragmentManager.findFragmentByTag("TAG") as ConfirmationPopup
        // the question's close icon shows with its word
        val close = popup.requireView().findViewById<View>(R.id.popupClose)!!
        assertEquals(View.VISIBLE, close.visibility)
        assertEquals("Close", close.contentDescription)
        popup.requireView().findViewById<View>(R.id.popupConfirm)!!.performClick()
        // The logout finishes asynchronously, so the test waits for the session to end.
        runUntil { !koin<UserSession>().isLoggedIn() }

        val login = shadowOf(app).nextStartedActivity
        assertEquals(app.getString(R.string.login_scheme).prefixWithPackage(app), login.dataString)
        // The default false means the extra must be present and true for this to pass.
        assertTrue(login.getBooleanExtra("redirect_login", false))
        // The host heard exactly one result, and it was false.
        assertEquals(listOf(false), results)
        assertFalse(koin<UserSession>().isLoggedIn())
        // A second idle lets the popup's removal run before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.isAdded)
    }

    @Test
    fun theSettingsTitleReadsOnItsToolbarFromTheHomesProfileTab() {
        val homeIntent = SdkSession.start(server)
        val me = SdkSession.signIn("ttl9")
        SoLoader.setInTestMode()
        val home = Robolectric.buildActivity(com.miriria.home.HomeActivity::class.java, homeIntent).setup().get()
        // Of the five bottom items, single() requires exactly one tagged "PROFILE".
        listOf(R.id.firstItem, R.id.secondItem, R.id.thirdItem, R.id.fourItem, R.id.fiveItem)
            .map { home.findViewById<View>(it)!! }.single { it.tag == "PROFILE" }.performClick()
        // Passing home makes the helper tap the more button in the home's own view, not in a new
        // ProfileActivity.
        val (_, settings) = openSettingsFromProfile(me, home)
        val title = settings.requireView().findViewById<TextView>(R.id.sdkprofile_toolbar_title)!!
        assertEquals("Settings", title.text.toString())
        assertReadable(title)
    }

    @Test
    fun afterLogoutTheHomesProfileTabOpensSignIn() {
        val homeIntent = SdkSession.start(server)
        val me = SdkSession.signIn("lou9")
        val (activity, settings) = openSettingsFromProfile(me)
        settings.requireView().findViewById<View>(R.id.sdkaccount_settings_logout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("TAG") as ConfirmationPopup).requireView()
            .findViewById<View>(R.id.popupConfirm)!!.performClick()
        runUntil { !koin<UserSession>().isLoggedIn() }
        shadowOf(Looper.getMainLooper()).idle()

        // get() without setup only constructs the activity; it is never created.
        val home = Robolectric.buildActivity(com.miriria.home.HomeActivity::class.java, homeIntent).get()
        // Signed out, navigateToProfile returns false and starts the signup scheme on the home's
        // shadow.
        assertFalse(home.navigateToProfile())
        assertEquals("com.telvora_miririasdk://signup", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun sayingNoKeepsTheSession() {
        val me = SdkSession.signIn("tim9")
        val (activity, settings) = openSettingsFromProfile(me)
        settings.requireView().findViewById<View>(R.id.sdkaccount_settings_logout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = activity.supportFragmentManager.findFragmentByTag("TAG") as ConfirmationPopup
        // Cancel leaves the session as it was, and the host hears nothing.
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
        // type sets a field's text; error returns an error view's text only while it is visible,
        // so no error reads as null.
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
        // The old-password error clears once that field is filled. "short" has 5 characters, under
        // the 8 required, so the new password is refused.
        assertEquals(null, error(R.id.sdkaccount_cp_old_password_error))
        assertEquals("Password must be at least 8 characters.", error(R.id.sdkaccount_cp_new_password_error))
        type(R.id.sdkaccount_cp_new_password, "new-pass-una9")
        // The two new passwords differ in one character, so the form reports a mismatch.
        type(R.id.sdkaccount_cp_confirm_password, "new-pass-unb9")
        submit.performClick()
        assertEquals("The passwords do not match.", error(R.id.sdkaccount_cp_confirm_password_error))

        // a wrong old password: the stand-in refuses it and the screen says so
        type(R.id.sdkaccount_cp_confirm_password, "new-pass-una9")
        // With every check passed the form sends the request, and the server refuses the wrong old
        // password asynchronously, answering in an AlertPopup.
        submit.performClick()
        runUntil { activity.find<AlertPopup>()?.view != null }
        val refused = activity.find<AlertPopup>()
        // If no popup came, the failure message shows the latest toast, in case the error appeared
        // there.
        assertNotNull("no message; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), refused)
        refused!!
        assertEquals("The old password is incorrect.", refused.requireView().findViewById<TextView>(R.id.sdkprofile_popup_message)!!.text.toString())
        // Dismisses the refusal with its first button before trying again.
        refused.requireView().findViewById<View>(R.id.sdkprofile_popup_first)!!.performClick()

        // the right one: the password changes, and OK ("back to login") signs the user out to the sign-in screen
        type(R.id.sdkaccount_cp_old_password, "pw-una9")
        submit.performClick()
        // The as? cast tolerates a missing popup, or another fragment under "TAG", while polling.
        runUntil { (activity.supportFragmentManager.findFragmentByTag("TAG") as? ConfirmationPopup)?.view != null }
        val done = activity.supportFragmentManager.findFragmentByTag("TAG") as ConfirmationPopup
        assertEquals("Password changed", done.requireView().findViewById<TextView>(R.id.popupTitle)!!.text.toString())
        val ok = done.requireView().findViewById<TextView>(R.id.popupConfirm)!!
        assertEquals("Back to login", ok.text.toString())
        // With cancel hidden, the popup offers only the one choice.
        assertEquals(View.GONE, done.requireView().findViewById<View>(R.id.popupCancel)!!.visibility)
        // Drops older started intents so the next one read is the sign-in.
        shadowOf(app).clearNextStartedActivities()
        ok.performClick()
        // Waits for both the sign-out and a started activity, since either can come first.
        runUntil { !koin<UserSession>().isLoggedIn() && shadowOf(app).peekNextStartedActivity() != null }
        assertFalse(koin<UserSession>().isLoggedIn())
        val login = shadowOf(app).nextStartedActivity
        // This flow opens the signup_url scheme, not the login scheme the logout opens.
        assertEquals(app.getString(R.string.signup_url).prefixWithPackage(app), login.dataString)
        assertTrue(login.getBooleanExtra("redirect_login", false))

        // Signs in with the new password straight through the use case; its first emission must be
        // a Success.
        val again = runBlocking { koin<SignInUseCase>().execute(SignInReq(password = "new-pass-una9", email = "una9@fans.example")).first() }
        assertTrue("the new password does not sign in: $again", again is Result.Success)
    }

    @Test
    fun aSubPagesBackControlAndTheDevicesBackReturnToSettingsAndBackOnSettingsLeaves() {
        val me = SdkSession.signIn("bak9")
        val (activity, _) = openSettingsFromProfile(me)
        // Sends a key down and then a key up, as a device back press delivers them.
        fun pressDeviceBack() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)
            .forEach { activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        // Runs the same round twice: first leaving change password by its toolbar back control,
        // then by the device back.
        for (back in listOf<(ChangePasswordFragment) -> Unit>({ it.requireView().findViewById<View>(R.id.sdkprofile_toolbar_back)!!.performClick() }, { pressDeviceBack() })) {
            activity.find<SettingsFragment>()!!.requireView().findViewById<View>(R.id.sdkaccount_settings_change_password)!!.performClick()
            runUntil { activity.find<ChangePasswordFragment>()?.view != null }
            back(activity.find<ChangePasswordFragment>()!!)
            shadowOf(Looper.getMainLooper()).idle()
            // Going back pops only the sub page; the activity must not be finishing.
            assertFalse(activity.isFinishing)
            // Waits until settings is shown again and change password is gone from the fragment
            // tree.
            runUntil { activity.find<SettingsFragment>()?.view != null && activity.find<ChangePasswordFragment>() == null }
            assertEquals("Settings", activity.find<SettingsFragment>()!!.requireView().findViewById<TextView>(R.id.sdkprofile_toolbar_title)!!.text.toString())
        }
        // Back on settings itself finishes the activity.
        pressDeviceBack()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theLegalRowsShowAfterTheProjectValidationAndOpenTheProjectsPages() {
        SdkSession.start(server)   // the validation answers the project's about, privacy and terms pages
        val me = SdkSession.signIn("vic9")
        val (activity, settings) = openSettingsFromProfile(me)
        // All three legal rows are visible.
        for (row in listOf(R.id.sdkaccount_settings_about, R.id.sdkaccount_settings_terms, R.id.sdkaccount_settings_privacy)) {
            assertEquals(View.VISIBLE, settings.requireView().findViewById<View>(row)!!.visibility)
        }
        settings.requireView().findViewById<View>(R.id.sdkaccount_settings_about)!!.performClick()
        runUntil { activity.find<WebViewFragment>()?.view != null }
        val page = activity.find<WebViewFragment>()!!.requireView()
        assertEquals("About", page.findViewById<android.widget.TextView>(R.id.sdkprofile_toolbar_title)!!.text.toString())
        val web = page.findViewById<WebView>(R.id.sdkaccount_web_view)!!
        // The WebView shadow records the last URL loaded; the load may come later, so the test
        // waits for it.
        runUntil { shadowOf(web).lastLoadedUrl != null }
        assertEquals("https://host.example/about", shadowOf(web).lastLoadedUrl)
    }

    /** Nothing in the module opens the blocked-accounts screen (no destination names it), so the test hosts it. */
    @Test
    fun blockedAccountsListTheUsersBlockedAndUnblockOneAfterAsking() {
        // ann and bob sign in only to get their ids; wes signs in last, so wes blocks them.
        val ann = SdkSession.signIn("blk1a")
        val bob = SdkSession.signIn("blk1b")
        SdkSession.signIn("wes9")
        for (user in listOf(ann, bob)) {
            // Each block goes through the use case with the signed-in session, and its first
            // emission must be a Success.
            val blocked = runBlocking { koin<BlockUserUseCase>().execute(BlockUserReqDto(user, true)).first() }
            assertTrue("could not block: $blocked", blocked is Result.Success)
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = BlockedAccountsFragment()
        // commitNow adds the fragment synchronously, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.sdkaccount_blocked_list)!!
        // Reads the full name of each row currently laid out as a child of the list.
        fun names() = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.sdkaccount_blocked_item_full_name)!!.text.toString()
        }
        runUntil { list.childCount == 2 }
        // Sorted, since the order of the rows is not checked.
        assertEquals(listOf("Fan blk1a", "Fan blk1b"), names().sorted())
        // a row's avatar, which opens that user's profile, is named
        assertEquals("Profile", list.getChildAt(0).findViewById<View>(R.id.sdkaccount_blocked_item_avatar)!!.contentDescription)
        assertEquals("Blocked accounts", screen.requireView().findViewById<TextView>(R.id.sdkprofile_toolbar_title)!!.text.toString())

        // a tap on ann's name asks first; saying yes unblocks ann at the stand-in and drops the row
        list.getChildAt(names().indexOf("Fan blk1a")).findViewById<View>(R.id.sdkaccount_blocked_item_name)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // This popup is found under the tag "Tag".
        val ask = activity.supportFragmentManager.findFragmentByTag("Tag") as ConfirmationPopup
        assertEquals("Unblock", ask.requireView().findViewById<TextView>(R.id.popupConfirm)!!.text.toString())
        ask.requireView().findViewById<View>(R.id.popupConfirm)!!.performClick()
        // The unblock completes asynchronously; the list drops to one row.
        runUntil { list.childCount == 1 }
        assertEquals(listOf("Fan blk1b"), names())
        assertEquals("User unblocked", ShadowToast.getTextOfLatestToast())
        val left = runBlocking { koin<BlockUserDetailUseCase>().execute().first() } as Result.Success
        // Read back by user id, the server's block list holds only bob.
        assertEquals(listOf(bob), left.value.data.blockedUser.map { it.userId })
    }

    @Test
    fun theNotificationsRowOpensTheModulesNotificationsWithABackButton() {
        val me = SdkSession.signIn("ntf9")
        val (activity, settings) = openSettingsFromProfile(me)
        settings.requireView().findViewById<View>(R.id.sdkaccount_settings_notifications)!!.performClick()
        runUntil { activity.find<NotificationFragment>()?.view != null }
        val notifications = activity.find<NotificationFragment>()
        assertNotNull("the notifications row opened nothing", notifications)
        // Its toolbar back image is visible.
        assertEquals(View.VISIBLE, notifications!!.requireView().findViewById<View>(R.id.toolbarBackImage)!!.visibility)
    }

    /** Facebook login is a sign-in service: the test answers its login screen with a cancel and a profile by hand. */
    @Test
    fun linkedAccountsShowTheRowsUnlinkedLinkAfterALoginAndUnlinkAfterAsking() {
        // Built again with facebookLoginEnabled, after setUp's build, so the link-account row
        // shows.
        SdkInitializer.SdkConfig.Builder()
            .setProjectId("club-project")
            .setSecretKey("club-secret")
            .setLoginCallback(callback)
            .setDeeplinkAuthority("host.example")
            .apply { baseUrl = server.baseUrl(); facebookLoginEnabled = true }
            .build()
        val me = SdkSession.signIn("lnk9")
        val (activity, settings) = openSettingsFromProfile(me)
        val row = settings.requireView().findViewById<View>(R.id.sdkaccount_settings_link_account)!!
        assertEquals(View.VISIBLE, row.visibility)
        row.performClick()
        runUntil { activity.find<LinkedAccountsFragment>()?.view != null }
        val screen = activity.find<LinkedAccountsFragment>()!!
        val view = screen.requireView()
        // True only when the view's visibility is VISIBLE.
        fun shown(id: Int) = view.findViewById<View>(id)!!.visibility == View.VISIBLE
        assertEquals("Linked accounts", view.findViewById<TextView>(R.id.sdkprofile_toolbar_title)!!.text.toString())
        // Before any link, neither Facebook nor Instagram shows a user or a checkbox.
        assertFalse(shown(R.id.sdkaccount_linked_fb_user) || shown(R.id.sdkaccount_linked_fb_checkbox))
        assertFalse(shown(R.id.sdkaccount_linked_insta_user) || shown(R.id.sdkaccount_linked_insta_checkbox))

        // no Facebook app on the device: the row says so and starts nothing
        shadowOf(app).clearNextStartedActivities()
        view.findViewById<View>(R.id.sdkaccount_linked_fb_layout)!!.performClick()
        assertEquals("The Facebook app is not installed.", ShadowToast.getTextOfLatestToast())

        // with the app: the row starts the Facebook login; cancelling it leaves both rows unlinked
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.facebook.katana" })
        view.findViewById<View>(R.id.sdkaccount_linked_fb_layout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The login is recorded on the activity's shadow as started for a result.
        val login = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("the Facebook login did not start", login)
        assertEquals(FacebookActivity::class.java.name, login.intent.component!!.className)
        // Delivers RESULT_CANCELED with no data to the activity, as if the user had closed the
        // login.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shown(R.id.sdkaccount_linked_fb_checkbox))
        assertFalse(koin<UserSession>().isFacebookLinked())

        // the Graph API's answer for a logged-in account shows the name and the link
        val raw = """{"id":"77","first_name":"Ana","last_name":"Ruiz"}"""
        // Hands the hand-built Graph response to the screen directly under "facebook", with no
        // network call.
        screen.onGraphResponse("facebook", GraphResponse(GraphRequest(), null, raw, JSONObject(raw)))
        // The first and last name are joined with a space.
        assertEquals("Ana Ruiz", view.findViewById<TextView>(R.id.sdkaccount_linked_fb_user)!!.text.toString())
        assertTrue(view.findViewById<CheckBox>(R.id.sdkaccount_linked_fb_checkbox)!!.isChecked)
        assertTrue(koin<UserSession>().isFacebookLinked())

        // unticking asks first; "Unlink" drops the link
        view.findViewById<CheckBox>(R.id.sdkaccount_linked_fb_checkbox)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val ask = activity.supportFragmentManager.findFragmentByTag("TAG") as ConfirmationPopup
        assertEquals("Unlink your Facebook account?", ask.requireView().findViewById<TextView>(R.id.popupTitle)!!.text.toString())
        val unlink = ask.requireView().findViewById<TextView>(R.id.popupConfirm)!!
        assertEquals("Unlink", unlink.text.toString())
        unlink.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shown(R.id.sdkaccount_linked_fb_user))
        assertFalse(koin<UserSession>().isFacebookLinked())
        // The popup is gone once Unlink is tapped.
        assertFalse(ask.isAdded)
    }

    /** Only a change-password copy that is not built links the forgot-password screen, so the test hosts it. */
    @Test
    fun forgotPasswordAsksForTheAddressAndSendsTheResetMail() {
        // The user is signed in, but the screen is hosted by itself with no settings row.
        SdkSession.signIn("fgt9")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = ForgotPasswordFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val view = screen.requireView()
        val field = view.findViewById<EditText>(R.id.sdkaccount_forgot_email)!!
        val send = view.findViewById<TextView>(R.id.sdkaccount_forgot_send)!!
        assertEquals("Forgot password", view.findViewById<TextView>(R.id.sdkprofile_toolbar_title)!!.text.toString())

        send.performClick()
        // An empty address is refused by a toast, with no request sent.
        assertEquals("This field is required.", ShadowToast.getTextOfLatestToast())
        field.setText("not-an-address")
        // An invalid address disables the send button.
        assertFalse(send.isEnabled)

        // The popup's message, or null while no AlertPopup is shown.
        fun message(): String? = activity.find<AlertPopup>()?.view
            ?.findViewById<TextView>(R.id.sdkprofile_popup_message)?.text?.toString()
        field.setText("nobody@fans.example")
        assertTrue(send.isEnabled)
        send.performClick()
        runUntil { message() != null }
        assertNotNull("no answer for an unknown address", message())
        // An unknown address gets an answer, but the server records no reset mail.
        assertTrue(server.resetMails().isEmpty())
        // Dismisses the popup so the next message() waits for a new one.
        activity.find<AlertPopup>()!!.requireView().findViewById<View>(R.id.sdkprofile_popup_first)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        field.setText("fgt9@fans.example")
        send.performClick()
        runUntil { message() != null }
        assertEquals("Password reset link sent to fgt9@fans.example", message())
        // Exactly one reset mail is recorded, for the signed-in address.
        assertEquals(listOf("fgt9@fans.example"), server.resetMails())
        // The button can be tapped again after the send.
        assertTrue(send.isClickable)
    }

    /** No row of the built settings opens the delete-account screen, so the test hosts it. */
    @Test
    fun deleteAccountChecksThePasswordDeletesTheAccountAndSignsOut() {
        SdkSession.signIn("delete9")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = DeleteAccountsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val view = screen.requireView()
        assertEquals("Delete account", view.findViewById<TextView>(R.id.sdkprofile_toolbar_title)!!.text.toString())
        val appName = app.packageManager.getApplicationLabel(app.applicationInfo).toString()
        // Spaces around the app label check that it appears as a whole word in the message.
        assertTrue(view.findViewById<TextView>(R.id.sdkaccount_delete_message)!!.text.toString().contains(" $appName "))

        // an e-mail account is asked for its password; a short one is refused in the dialog
        view.findViewById<View>(R.id.sdkaccount_delete_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The password prompt is a ConfirmDialogFragment under the tag "TAG".
        val ask = activity.supportFragmentManager.findFragmentByTag("TAG") as ConfirmDialogFragment
        val dialog = ask.requireView()
        assertEquals("Enter your password to delete your account.", dialog.findViewById<TextView>(R.id.sdkaccount_confirm_message)!!.text.toString())
        assertEquals("Delete", dialog.findViewById<TextView>(R.id.btn_positive)!!.text.toString())
        dialog.findViewById<EditText>(R.id.sdkaccount_confirm_password)!!.setText("short")
        dialog.findViewById<View>(R.id.btn_positive)!!.performClick()
        // "short" has 5 characters, under the 8 required, so the dialog shows the error itself and
        // sends nothing.
        assertEquals("Password must be at least 8 characters.", dialog.findViewById<TextView>(R.id.sdkaccount_confirm_error)!!.text.toString())

        // the right password: the account goes at the stand-in, the session is cleared and sign-in opens
        shadowOf(app).clearNextStartedActivities()
        dialog.findViewById<EditText>(R.id.sdkaccount_confirm_password)!!.setText("pw-delete9")
        dialog.findViewById<View>(R.id.btn_positive)!!.performClick()
        // Waits for both the started sign-in and the cleared session.
        runUntil { shadowOf(app).peekNextStartedActivity() != null && !koin<UserSession>().isLoggedIn() }
        val login = shadowOf(app).nextStartedActivity
        assertNotNull("nothing opened after the delete", login)
        assertEquals(app.getString(R.string.login_scheme).prefixWithPackage(app), login.dataString)
        // The default true means the extra must be present and false for this to pass.
        assertFalse(login.getBooleanExtra("redirect_login", true))
        assertFalse(koin<UserSession>().isLoggedIn())
        // The hosting activity is finishing after the delete.
        assertTrue(activity.isFinishing)
        val again = runBlocking { koin<SignInUseCase>().execute(SignInReq(password = "pw-delete9", email = "delete9@fans.example")).first() }
        // Signing in again with the old password must not succeed.
        assertFalse("the deleted account still signs in", again is Result.Success)
    }
}
