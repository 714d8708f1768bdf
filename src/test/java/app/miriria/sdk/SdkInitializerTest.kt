/*
 * Exercises the SDK's entry points: initialize, the configuration builder and launch. A recording
 * callback keeps every launch result. assertRejected expects exactly one failed result, carrying
 * the given error's name and description, and no started activity. goodBuilder supplies settings
 * that pass the checks, and each rejection test blanks or drops one of them. setUp initializes the
 * SDK before every test while the dependency container lives for the whole process, so repeated
 * initialization has to be tolerated, and the last test checks that directly.
 */
package app.miriria.sdk

import testsupport.DeviceStartup
import android.app.Application
import android.content.Intent
import app.auth.LoginCallback
import app.auth.SdkError
import app.launch.LaunchType
import app.menu.MenuItemType
import com.app.usecase.config.UserInfoAutoSignIn
import com.miriria.config.login.MiriRiaSdkException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SdkInitializerTest {

    /** Records what the SDK tells the host. */
    private class RecordingCallback : LoginCallback {
        /**
         * Each reported launch outcome is appended as a pair; in these tests a launch that goes
         * through leaves the list empty.
         */
        val launchResults = mutableListOf<Pair<Boolean, MiriRiaSdkException?>>()
        override fun onHomeDestroyed() {}
        override fun onLoginResult(launchedSuccessfully: Boolean, miriRiaSdkException: MiriRiaSdkException?) {
            launchResults += launchedSuccessfully to miriRiaSdkException
        }
        override fun onLoginRequested(needToOpenLoginScreen: Boolean) {}
        override fun onResult(userLoginInfo: Boolean, miriRiaSdkException: MiriRiaSdkException?) {}
        override fun onSdkExit() {}
    }

    private lateinit var app: Application
    /**
     * JUnit creates the class afresh for each test method, so every test starts with an empty
     * record.
     */
    private val callback = RecordingCallback()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Koin is process-wide; the first test of the run starts it, later ones find it running.
        DeviceStartup.runManifestProviders()
        SdkInitializer.initialize(app)
    }

    private fun goodBuilder() = SdkInitializer.SdkConfig.Builder()
        .setProjectId("project-1")
        .setSecretKey("secret-1")
        .setLoginCallback(callback)
        .setDeeplinkAuthority("host.example")

    private fun assertRejected(builder: SdkInitializer.SdkConfig.Builder, error: SdkError) {
        builder.build().launch(app, LaunchType.APP, null)
        // Exactly one result is expected for the single setting that was blanked.
        assertEquals(1, callback.launchResults.size)
        val (ok, exception) = callback.launchResults[0]
        assertEquals(false, ok)
        // The error code is the enum constant's name and the message is its description.
        assertEquals(error.name, exception!!.errorCode)
        assertEquals(error.description, exception.errorMessage)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun launchWithGoodSettingsOpensUserValidationWithFiveTabs() {
        // The passed intent's data is handed on as the deeplink extra checked below.
        goodBuilder().build().launch(app, LaunchType.APP, Intent(Intent.ACTION_VIEW).setData(android.net.Uri.parse("https://host.example/v/1")))

        assertTrue(callback.launchResults.isEmpty())
        val started = shadowOf(app).nextStartedActivity
        assertNotNull(started)
        // The launch opens the validation scheme rather than the home screen directly; project
        // key, secret and deeplink travel as extras.
        assertEquals("com.telvora_miririasdk://user_validation", started.dataString)
        assertEquals("project-1", started.getStringExtra("apiKey"))
        assertEquals("secret-1", started.getStringExtra("secretKey"))
        assertEquals("https://host.example/v/1", started.getStringExtra("deeplink"))
        val config = SdkInitializer.getConfigModule().value.configModel
        assertEquals(LaunchType.APP, config.launchType)
        // Five tabs in this order, keyed by their type's name, which the lookup by FEED's name on
        // the next line relies on.
        assertEquals(
            listOf(MenuItemType.FEED, MenuItemType.DISCOVER, MenuItemType.CREATOR, MenuItemType.NOTIFICATION, MenuItemType.PROFILE),
            config.customNavigationMenu.values.map { it.type })
        assertEquals("Feed", config.customNavigationMenu[MenuItemType.FEED.name]!!.title)
        // The configuration file was read: its theme colours are in the model.
        assertEquals("#FF1B2A4E", config.themeConfig?.appColor?.tabBarColor)
    }

    @Test
    fun launchWithoutLoginCallbackOpensNothingAndLogsItsError() {
        // No callback is set, so the launch has no listener to report its failure to.
        SdkInitializer.SdkConfig.Builder().setProjectId("p").setSecretKey("s").setDeeplinkAuthority("a")
            .build().launch(app, LaunchType.APP, null)
        assertNull(shadowOf(app).nextStartedActivity)
        // With no callback to hear it, the error goes to the log only.
        val error = SdkError.MIRIRIA_ERR_SDK_CALLBACK_NOT_REGISTERED
        assertTrue(ShadowLog.getLogsForTag("MiriRiaInitializer").any {
            it.msg == "MiriRiaSDK Error Message: ${error.description}, Error Code: ${error.name}"
        })
    }

    @Test
    fun emptyApiKeyIsReported() =
        assertRejected(goodBuilder().setProjectId(""), SdkError.MIRIRIA_ERR_SDK_CLIENT_API_KEY_CAN_NOT_BE_NULL)

    @Test
    fun emptySecretIsReported() =
        assertRejected(goodBuilder().setSecretKey(""), SdkError.MIRIRIA_ERR_SDK_CLIENT_SECRET_KEY_CAN_NOT_BE_NULL)

    @Test
    fun appLaunchWithoutAuthorityIsReported() =
        assertRejected(goodBuilder().setDeeplinkAuthority(""), SdkError.MIRIRIA_ERR_SDK_AUTHORITY_CAN_NOT_BE_NULL)

    @Test
    fun sdkLaunchNeedsNoAuthority() {
        // With the SDK launch type an empty authority passes, unlike the APP launch in the test
        // above, and a screen still opens.
        goodBuilder().setDeeplinkAuthority("").build().launch(app, LaunchType.SDK, null)
        assertTrue(callback.launchResults.isEmpty())
        assertNotNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun incompleteAutoSignInIsReported() =
        assertRejected(
            goodBuilder().setUserDetailForAutoSign(UserInfoAutoSignIn(email = "fan@example.org", password = "", fullName = "Fan")),
            SdkError.MIRIRIA_ERR_SDK_USER_INFO_IS_NOT_CORRECT
        )

    @Test
    fun secondInitializeIsCaughtAndKeepsTheSession() {
        // Kept so the check below can confirm by identity that the second initialize did not
        // rebuild the model.
        val before = SdkInitializer.getConfigModule().value.configModel
        SdkInitializer.initialize(app)
        // Koin refuses a second start; initialize logs that and stops before reloading the configuration.
        assertTrue(ShadowLog.getLogsForTag("MiriRiaInitializer").any { it.msg.contains("already been started") })
        assertSame(before, SdkInitializer.getConfigModule().value.configModel)
        // The session still works after the refused second start: a good launch reports no
        // failure.
        goodBuilder().build().launch(app, LaunchType.APP, null)
        assertTrue(callback.launchResults.isEmpty())
    }
}
