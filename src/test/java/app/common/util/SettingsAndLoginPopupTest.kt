/*
 * Drives the shared pop-up helpers on a bare Robolectric activity and checks what each one shows
 * and launches. Each test builds a fresh themed activity, calls the helper, runs the main looper
 * and finds the dialog fragment by the tag "TAG" before reading its views by id. setUp registers a
 * recording LoginCallback and turns host sign-in off, so every test starts with an empty list of
 * login requests; the last test turns host sign-in on for itself. Launched intents are read back
 * from the activity's shadow in launch order.
 */
package app.common.util

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.auth.LoginCallback
import app.dialog.commonvertical.CommonDialogVerticalButton
import app.dialog.commonvertical.MessageDialog
import app.miriria.sdk.SdkInitializer
import com.miriria.config.login.MiriRiaSdkException
import com.telvora.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The module's shared pop-ups as its screens open them: the settings message (MessageDialog) when a
 * media permission was refused for good, and the two-button login pop-up (CommonDialogVerticalButton)
 * that sends a guest to sign up or log in, through the host's login or the module's sign-up scheme.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsAndLoginPopupTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Keeps only the needToOpenLoginScreen flag of each onLoginRequested call, in call order, so a
     * test can tell which popup button asked the host; the other callbacks do nothing.
     */
    private class Requests : LoginCallback {
        val asked = mutableListOf<Boolean>()
        override fun onHomeDestroyed() {}
        override fun onLoginResult(launchedSuccessfully: Boolean, miriRiaSdkException: MiriRiaSdkException?) {}
        override fun onLoginRequested(needToOpenLoginScreen: Boolean) {
            asked += needToOpenLoginScreen
        }
        override fun onResult(userLoginInfo: Boolean, miriRiaSdkException: MiriRiaSdkException?) {}
        override fun onSdkExit() {}
    }

    /**
     * JUnit makes a new test instance per test method, so this list starts empty in each test.
     */
    private val requests = Requests()

    @Before
    fun setUp() {
        SdkInitializer.initialize(app)
        // Re-applied before every test because the last test switches authSkip to true, and the
        // login popup test needs it false to get the sign-up deep link instead of a host callback.
        SdkInitializer.getConfigModule().value.configModel.apply {
            appContext = app
            authSkip(false)
            authValidationSkip(false)
            setLoginCallback(requests)
        }
    }

    /**
     * setup() takes the activity through create, start and resume so dialogs can be committed; the
     * theme is set before any dialog view is inflated.
     */
    private fun activity(): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }

    /**
     * Robolectric's main looper is paused by default, so posted work such as fragment transactions
     * and click handlers runs only when idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles first because showing a DialogFragment commits asynchronously; after a dismissal the
     * tag lookup gives null, which is how the tests check a dialog closed.
     */
    private fun shown(activity: AppCompatActivity): DialogFragment? {
        idle()
        return activity.supportFragmentManager.findFragmentByTag("TAG") as DialogFragment?
    }

    /**
     * The !! fails the test at once on a missing id; buttons are read through the same TextView
     * lookup, which works because buttons are TextView subclasses.
     */
    private fun text(dialog: DialogFragment, id: Int) = dialog.requireView().findViewById<TextView>(id)!!

    @Test
    fun theSettingsMessageOpensTheAppsSettingsPageAndClosesTheScreen() {
        val activity = activity()
        activity.showSettingsDialog()
        val dialog = shown(activity) as MessageDialog

        assertEquals(app.getString(R.string.permission_title), text(dialog, R.id.fourthText).text.toString())
        assertEquals(app.getString(R.string.permission_description), text(dialog, R.id.thirdText).text.toString())
        assertEquals(app.getString(R.string.button_positive_text), text(dialog, R.id.primaryButton).text.toString())
        // The settings message has one button: the secondary one is hidden with GONE rather than
        // left empty.
        assertEquals(View.GONE, text(dialog, R.id.secondaryButton).visibility)

        text(dialog, R.id.primaryButton).performClick()
        // nextStartedActivity pops the oldest launched intent; Uri.fromParts("package", name,
        // null) gives package:name, the form the app details settings page expects.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals(Uri.fromParts("package", app.packageName, null), opened.data)
        // The same click also finishes the host activity and dismisses the dialog.
        assertTrue(activity.isFinishing)
        assertNull(shown(activity))
    }

    @Test
    fun backOnTheSettingsMessageClosesTheScreenOnlyWhenAsked() {
        val staying = activity()
        staying.showSettingsDialogWithFlag(false)
        // Back goes to the Dialog inside the fragment, as it would when the pop-up is on screen;
        // with flag false it only dismisses the dialog.
        shown(staying)!!.dialog!!.onBackPressed()
        assertNull(shown(staying))
        assertFalse(staying.isFinishing)

        val leaving = activity()
        // With flag true the same back press also finishes the host activity.
        leaving.showSettingsDialogWithFlag(true)
        shown(leaving)!!.dialog!!.onBackPressed()
        assertTrue(leaving.isFinishing)
    }

    @Test
    fun theLoginPopupOpensTheSignUpSchemeAskingToComeBackOnlyForLogIn() {
        val activity = activity()
        activity.showLoginPopup(SdkInitializer.getConfigModule(), "HomeFeed")
        val popup = shown(activity) as CommonDialogVerticalButton
        // Only the prefix is compared, leaving open whatever the popup adds after the string for
        // the given screen.
        assertTrue(text(popup, R.id.fourthText).text.startsWith(app.getString(R.string.login_to_like)))
        assertEquals(app.getString(R.string.sign_up), text(popup, R.id.positiveButton).text.toString())
        assertEquals(app.getString(R.string.log_in), text(popup, R.id.negativeButton).text.toString())

        // Here the negative button is log in and the positive is sign up; with host sign-in off
        // both open the sign-up deep link, and only log in adds redirect_login true and request
        // code 100.
        text(popup, R.id.negativeButton).performClick()
        val logIn = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, logIn.action)
        // The scheme begins with the package name, so each host app gets its own sign-up URI.
        assertEquals("${app.packageName}_miririasdk://signup", logIn.dataString)
        assertTrue(logIn.getBooleanExtra("redirect_login", false))
        // The default 0 makes a missing extra fail the check rather than pass.
        assertEquals(100, logIn.getIntExtra("login_req_code", 0))
        assertNull(shown(activity))

        // Shown again because the first click dismissed the popup.
        activity.showLoginPopup(SdkInitializer.getConfigModule(), "HomeFeed")
        text(shown(activity)!!, R.id.positiveButton).performClick()
        // The default true means this passes only if the extra is present and false, not merely
        // absent.
        assertFalse(shadowOf(activity).nextStartedActivity.getBooleanExtra("redirect_login", true))
        // With host sign-in off, neither button reaches the host's login callback.
        assertTrue(requests.asked.isEmpty())
    }

    @Test
    fun whenTheHostSignsUsersInItselfThePopupAsksTheHostsLogin() {
        // Set before the activity and popup are created; setUp switches it back for the other
        // tests.
        SdkInitializer.getConfigModule().value.configModel.authSkip(true)
        val activity = activity()
        activity.showLoginPopup(SdkInitializer.getConfigModule(), "HomeFeed")
        text(shown(activity)!!, R.id.positiveButton).performClick()
        activity.showLoginPopup(SdkInitializer.getConfigModule(), "HomeFeed")
        text(shown(activity)!!, R.id.negativeButton).performClick()

        // Sign up asks the host with false and log in with true, in click order.
        assertEquals(listOf(false, true), requests.asked)
        // Nothing is launched by the popup itself when the host signs users in.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
