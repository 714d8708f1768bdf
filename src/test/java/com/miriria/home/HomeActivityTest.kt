package com.miriria.home

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.auth.LoginCallback
import app.launch.LaunchType
import app.miriria.sdk.SdkInitializer
import com.app.usecase.config.UserInfoAutoSignIn
import com.miriria.config.login.MiriRiaSdkException
import com.miriria.validation.UserValidationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdkserver.SdkServer

/**
 * The module's home as the launch reaches it: the validation screen hands over by the home scheme,
 * which the manifest resolves to HomeActivity; the home screen's own rules for the links it is
 * opened with and for an unvalidated launch.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    companion object {
        private lateinit var server: SdkServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = SdkServer("sdkserver/sdk_data.json").start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private class RecordingCallback : LoginCallback {
        var homeDestroyed = 0
        val loginRequests = mutableListOf<Boolean>()
        override fun onHomeDestroyed() {
            homeDestroyed++
        }
        override fun onLoginResult(launchedSuccessfully: Boolean, miriRiaSdkException: MiriRiaSdkException?) {}
        override fun onLoginRequested(needToOpenLoginScreen: Boolean) {
            loginRequests += needToOpenLoginScreen
        }
        override fun onResult(userLoginInfo: Boolean, miriRiaSdkException: MiriRiaSdkException?) {}
        override fun onSdkExit() {}
    }

    private val app = RuntimeEnvironment.getApplication()
    private val callback = RecordingCallback()

    @Before
    fun setUp() {
        SdkInitializer.initialize(app)
    }

    private fun configure(hostSignsIn: Boolean = false) = SdkInitializer.SdkConfig.Builder()
        .setProjectId("club-project")
        .setSecretKey("club-secret")
        .setLoginCallback(callback)
        .setDeeplinkAuthority("host.example")
        .apply { baseUrl = server.baseUrl() }
        .apply { if (hostSignsIn) setUserDetailForAutoSign(UserInfoAutoSignIn()) }
        .build()

    /** Launches as a host does and follows the validation screen to the intent it opens home with. */
    private fun launchToHomeIntent(): Intent {
        configure().launch(app, LaunchType.APP, Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://host.example/v/9")))
        val validation = Robolectric.buildActivity(UserValidationActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(validation).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("validation opened no screen")
    }

    @Test
    fun theLaunchReachesHomeThroughTheManifestScheme() {
        val home = launchToHomeIntent()

        val resolved = app.packageManager.resolveActivity(home, 0)
        assertNotNull("the manifest resolves no screen for ${home.dataString}", resolved)
        assertEquals(HomeActivity::class.java.name, resolved!!.activityInfo.name)
        assertTrue(SdkInitializer.getConfigModule().value.configModel.isSDKValidated)
    }

    @Test
    fun anUnvalidatedAppLaunchClosesHomeBeforeShowingIt() {
        configure()
        SdkInitializer.getConfigModule().value.configModel.isSDKValidated = false
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent()).create()
        val home = controller.get()

        assertTrue(home.isFinishing)
        controller.destroy()
        // The host hears that home closed; no network callback was left registered.
        assertEquals(1, callback.homeDestroyed)
    }

    @Test
    fun aSharedVideoLinkOpensTheVerticalTimelineWithItsId() {
        launchToHomeIntent()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).get()

        home.openDeeplinkTarget("https://host.example/data?video=v-102")

        val opened = shadowOf(home).nextStartedActivity
        assertEquals("com.telvora_miririasdk://timeline_vertical", opened.dataString)
        assertEquals("v-102", opened.getStringExtra("VIDEO_ID"))
        assertEquals("DEEPLINK_VIDEO", opened.getStringExtra("from"))
    }

    @Test
    fun hashtagAndChallengeLinksOpenTheirScreensAndOthersNothing() {
        launchToHomeIntent()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).get()

        home.openDeeplinkTarget("https://host.example/data/hashtag=goals")
        val hashtag = shadowOf(home).nextStartedActivity
        assertEquals("com.telvora_miririasdk://hashtag", hashtag.dataString)
        assertEquals("goals", hashtag.getStringExtra("hashtag_title"))

        home.openDeeplinkTarget("https://host.example/data/challenge/c-7")
        val challenge = shadowOf(home).nextStartedActivity
        assertEquals("com.telvora_miririasdk://hashtag_challenge", challenge.dataString)
        assertEquals("c-7", challenge.getStringExtra("hashtag_id"))

        home.openDeeplinkTarget("https://host.example/data?coupon=c-1")
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun aGuestAskingForTheirProfileIsSentToSignUp() {
        launchToHomeIntent()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).get()

        assertFalse(home.navigateToProfile())

        val signUp = shadowOf(home).nextStartedActivity
        assertEquals("com.telvora_miririasdk://signup", signUp.dataString)
        assertTrue(signUp.getBooleanExtra("redirect_login", false))
        assertTrue(callback.loginRequests.isEmpty())
    }

    @Test
    fun aGuestOfAHostThatSignsInItselfIsHandedToTheHostsLogin() {
        configure(hostSignsIn = true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).get()

        home.navigateToCreator()

        assertEquals(listOf(true), callback.loginRequests)
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
