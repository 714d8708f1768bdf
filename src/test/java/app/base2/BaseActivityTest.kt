/*
 * Checks which API errors make the Koin-based BaseActivity show its deactivation dialog. Each case
 * initialises the SDK so that the config module exists, sets the config's launch type and builds
 * an activity. It then posts an error code to ApiErrorNotifier's shared live data and idles the
 * main looper so the observer runs. The dialog is found by its tag and its message text compared
 * with the app's strings. tearDown sets the error back to 0 so no code is left for the next
 * activity.
 */
package app.base2

import android.os.Bundle
import android.widget.TextView
import api.codes.ApiErrorCode
import app.error.ApiErrorNotifier
import app.launch.LaunchType
import app.miriria.sdk.SdkInitializer
import app.presentation.R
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
import android.os.Looper

/**
 * The deactivation dialog of the Koin-based activity base: its config comes from the video
 * module's "config_module", which SdkInitializer.initialize provides.
 */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    class ScreenActivity : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate because AppCompat needs an AppCompat theme
            // when the activity builds its views.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    @Before
    fun setUp() {
        SdkInitializer.initialize(RuntimeEnvironment.getApplication())
        // Puts the shared config back to APP before each test, since dialogAfter can leave another
        // launch type set.
        SdkInitializer.getConfigModule().value.configModel.launchType = LaunchType.APP
    }

    @After
    fun tearDown() {
        ApiErrorNotifier.errorLiveData.value = 0
    }

    private fun dialogAfter(errorId: Int, launchType: LaunchType = LaunchType.APP): TextView? {
        SdkInitializer.getConfigModule().value.configModel.launchType = launchType
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        ApiErrorNotifier.errorLiveData.value = errorId
        // Runs the pending show transaction and then the queued main-looper work before searching.
        // A missing tag gives null, which the negative test expects.
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("APIDeactivateDialog") ?: return null
        return dialog.requireView().findViewById(com.telvora.R.id.messageText)
    }

    @Test
    fun missingBusinessShowsTheDeactivationMessage() {
        val message = dialogAfter(ApiErrorCode.BUSINESS_NOT_FOUND.code)
        assertNotNull(message)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.deactivate_msg), message!!.text.toString())
    }

    @Test
    fun deactivatedAccountShowsTheUserMessage() {
        val message = dialogAfter(ApiErrorCode.ACCOUNT_DEACTIVATE.code)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.deactivate_user_msg), message!!.text.toString())
    }

    @Test
    fun aRestoredDeactivationDialogKeepsItsMessage() {
        val controller = Robolectric.buildActivity(ScreenActivity::class.java).setup()
        ApiErrorNotifier.errorLiveData.value = ApiErrorCode.BUSINESS_NOT_FOUND.code
        shadowOf(Looper.getMainLooper()).idle()
        // a new process starts with no error pending, so only the restored dialog shows
        ApiErrorNotifier.errorLiveData.value = 0
        // recreate saves and restores the activity's state, so with no error pending the dialog
        // found here is the one rebuilt from saved state.
        val activity = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("APIDeactivateDialog")!!
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.deactivate_msg),
            dialog.requireView().findViewById<TextView>(com.telvora.R.id.messageText)!!.text.toString())
    }

    @Test
    fun otherErrorsAndOtherLaunchTypesShowNothing() {
        assertNull(dialogAfter(500))
        // Takes the first launch type other than APP, so the case holds whatever types the enum
        // declares.
        assertNull(dialogAfter(ApiErrorCode.BUSINESS_NOT_FOUND.code, LaunchType.values().first { it != LaunchType.APP }))
    }
}
