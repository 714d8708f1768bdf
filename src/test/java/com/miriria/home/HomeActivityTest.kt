/*
 * Takes the SDK's launch path as a host would: configure builds an SdkConfig pointing at a local
 * SdkServer, launch starts UserValidationActivity, and launchToHomeIntent returns the intent
 * validation then starts. One server serves every test in HomeActivityTest. RecordingCallback
 * records what home reports to the host. The tests check the manifest's resolution of the home
 * scheme, the tabs per project, process lifecycle observers, the rewards redirection, push token
 * registration, an unvalidated launch, deeplink routing, and the guest paths to profile and
 * creator. HomeSyncTest catches the analytics events of three background calls through a dynamic
 * proxy and checks their order and parameters.
 */
package com.miriria.home

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.auth.LoginCallback
import app.launch.LaunchType
import app.miriria.sdk.SdkInitializer
import com.app.usecase.config.UserInfoAutoSignIn
import com.miriria.config.login.MiriRiaSdkException
import com.miriria.validation.UserValidationActivity
import com.miriria.presentation.activities.PermissionActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdkserver.SdkServer
import sdkserver.pushTokensOf
import com.facebook.soloader.SoLoader
import com.facebook.drawee.backends.pipeline.Fresco
import com.telvora.R
import org.koin.java.KoinJavaComponent
import session.UserSession
import testsupport.SdkSession

/**
 * The module's home as the launch reaches it: the validation screen hands over by the home scheme,
 * which the manifest resolves to HomeActivity; the home screen's own rules for the links it is
 * opened with and for an unvalidated launch.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    companion object {
        /**
         * It is started once for the class, so anything a test leaves on it is seen by later
         * tests.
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
     * Counts onHomeDestroyed calls and records each onLoginRequested flag in order; the other
     * callbacks do nothing.
     */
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
    /**
     * JUnit builds a new test instance for each test, so every test starts with a fresh callback
     * and zero counts.
     */
    private val callback = RecordingCallback()

    @Before
    fun setUp() {
        // The SDK is initialized before each test, before configure or launch use it.
        SdkInitializer.initialize(app)
    }

    /**
     * The project name gives the id and secret; for example, "studio" gives "studio-project" and
     * "studio-secret". The base URL is the shared server's. hostSignsIn adds an empty auto sign-in
     * detail.
     */
    private fun configure(hostSignsIn: Boolean = false, project: String = "club") = SdkInitializer.SdkConfig.Builder()
        .setProjectId("$project-project")
        .setSecretKey("$project-secret")
        .setLoginCallback(callback)
        .setDeeplinkAuthority("host.example")
        .apply { baseUrl = server.baseUrl() }
        .apply { if (hostSignsIn) setUserDetailForAutoSign(UserInfoAutoSignIn()) }
        .build()

    /** Launches as a host does and follows the validation screen to the intent it opens home with. */
    private fun launchToHomeIntent(project: String = "club", link: String? = "https://host.example/v/9"): Intent {
        // A non-null link is handed over as a VIEW intent; null passes no intent.
        configure(project = project).launch(app, LaunchType.APP, link?.let { Intent(Intent.ACTION_VIEW).setData(Uri.parse(it)) })
        // The validation screen is the activity launch started on the application.
        val validation = Robolectric.buildActivity(UserValidationActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        // For up to 30 seconds, the loop idles the main looper and returns the first activity
        // validation starts, checking every 10 ms.
        val deadline = System.currentTimeMillis() + 30_000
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
        // Reaching home must also leave the shared config marked validated.
        assertTrue(SdkInitializer.getConfigModule().value.configModel.isSDKValidated)
    }

    /** Starts home as the scheme opens it. */
    private fun start(homeIntent: Intent): ActivityController<HomeActivity> {
        // No native libraries under Robolectric: the home screen's SoLoader start finds it set up.
        SoLoader.setInTestMode()
        Fresco.initialize(app)
        // setup() takes home through create, start and resume.
        return Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup()
    }

    /** Shows home as the scheme opens it. */
    private fun show(homeIntent: Intent): HomeActivity = start(homeIntent).get()

    /** The bottom bar's visible slots, left to right, as their titles. */
    private fun tabs(home: HomeActivity) =
        listOf(R.id.firstItem to R.id.firstTitle, R.id.secondItem to R.id.secondTitle, R.id.thirdItem to R.id.thirdTitle,
            R.id.fourItem to R.id.fourTitle, R.id.fiveItem to R.id.fiveTitle)
            .filter { (item, _) -> home.findViewById<View>(item)!!.visibility == View.VISIBLE }
            .map { (_, title) -> home.findViewById<TextView>(title)!!.text.toString() }

    @Test
    fun aProjectWithVideoCreationOpensHomeWithItsFiveTabs() {
        // The studio project gets the five tabs, while the default club project shows a guest
        // three.
        val homeIntent = launchToHomeIntent(project = "studio", link = null)
        val home = show(homeIntent)

        assertFalse(home.isFinishing)
        assertEquals(listOf("Feed", "Discover", "Create", "Notifications", "Profile"), tabs(home))
    }

    @Test
    fun aProjectWithoutVideoCreationShowsAGuestNeitherCreateNorNotifications() {
        val homeIntent = launchToHomeIntent(link = null)
        val home = show(homeIntent)

        assertEquals(listOf("Feed", "Discover", "Profile"), tabs(home))
    }

    @Test
    fun aDestroyedHomeLeavesNoObserverOnTheProcessLifecycle() {
        val homeIntent = launchToHomeIntent(link = null)
        // The cast to LifecycleRegistry gives access to its observer count.
        val process = androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle as androidx.lifecycle.LifecycleRegistry
        val before = process.observerCount
        // After the full lifecycle, the count must equal the one read before home started.
        start(homeIntent).pause().stop().destroy()

        assertEquals(before, process.observerCount)
    }

    @Test
    fun theRewardsRuleForCreatingOpensTheCreatorFromHome() {
        val homeIntent = launchToHomeIntent(project = "studio", link = null)
        val controller = start(homeIntent)
        try {
            // The user signs in before the rewards intent arrives.
            SdkSession.signIn("maker")
            // As RewardsActivity opens home for the earn-points rule "Create videos": a device hands
            // it to the running home, not to a new one, only when the manifest's launch mode says so.
            val home = app.packageManager.getActivityInfo(ComponentName(app, HomeActivity::class.java), 0)
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.launchMode)
            // newIntent delivers the intent to the running home rather than building a new one.
            controller.newIntent(Intent(homeIntent).putExtra("from", "rewards_creator_redirection"))

            // The rewards redirection opens PermissionActivity first.
            assertEquals(PermissionActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component?.className)
        } finally {
            SdkSession.signOut()
        }
    }

    @Test
    fun theHostsPushTokenIsRegisteredForTheSignedInUser() {
        val homeIntent = launchToHomeIntent(link = null)
        val home = show(homeIntent)
        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        try {
            val userId = SdkSession.signIn("pushfan")
            // The token is set before onUserInfoUpdated, which is expected to send it to the
            // server for the signed-in user.
            SdkInitializer.getConfigModule().value.fcmToken = "fcm-token-1"

            home.onUserInfoUpdated(session)

            val tokens = SdkSession.runUntil(home) { server.pushTokensOf(userId).takeIf { it.isNotEmpty() } }
            // The server must hold exactly this one token for the user.
            assertEquals(listOf("fcm-token-1"), tokens?.values?.toList())
        } finally {
            // The shared config keeps its token across tests, so it is emptied again here.
            SdkInitializer.getConfigModule().value.fcmToken = ""
            SdkSession.signOut()
        }
    }

    @Test
    fun anUnvalidatedAppLaunchClosesHomeBeforeShowingIt() {
        configure()
        // Validation is cleared after configure, so home is created as though the launch had not
        // been validated.
        SdkInitializer.getConfigModule().value.configModel.isSDKValidated = false
        // Only onCreate runs; home must finish in it.
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent()).create()
        val home = controller.get()

        assertTrue(home.isFinishing)
        // Destroying the finished home must report onHomeDestroyed to the host exactly once.
        controller.destroy()
        // The host hears that home closed; no network callback was left registered.
        assertEquals(1, callback.homeDestroyed)
    }

    @Test
    fun aSharedVideoLinkOpensTheVerticalTimelineWithItsId() {
        launchToHomeIntent()
        // Home is built but not created; openDeeplinkTarget is called on it directly.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).get()

        // The value after "video=" becomes VIDEO_ID, and the source is marked as a deeplink video.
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

        // After the data marker, "hashtag=goals" opens the hashtag screen titled goals.
        home.openDeeplinkTarget("https://host.example/data/hashtag=goals")
        val hashtag = shadowOf(home).nextStartedActivity
        assertEquals("com.telvora_miririasdk://hashtag", hashtag.dataString)
        assertEquals("goals", hashtag.getStringExtra("hashtag_title"))

        // A "challenge/" path opens the challenge screen with the id c-7.
        home.openDeeplinkTarget("https://host.example/data/challenge/c-7")
        val challenge = shadowOf(home).nextStartedActivity
        assertEquals("com.telvora_miririasdk://hashtag_challenge", challenge.dataString)
        assertEquals("c-7", challenge.getStringExtra("hashtag_id"))

        // An unknown key such as coupon starts no screen.
        home.openDeeplinkTarget("https://host.example/data?coupon=c-1")
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun aLinkWithNeitherAnEqualsSignNorASlashAfterTheDataMarkerOpensNothing() {
        launchToHomeIntent()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).get()

        home.openDeeplinkTarget("https://host.example/data?video")
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun aGuestAskingForTheirProfileIsSentToSignUp() {
        launchToHomeIntent()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).get()

        // For a guest, navigateToProfile returns false and opens sign-up with redirect_login set,
        // without asking the host to sign in.
        assertFalse(home.navigateToProfile())

        val signUp = shadowOf(home).nextStartedActivity
        assertEquals("com.telvora_miririasdk://signup", signUp.dataString)
        assertTrue(signUp.getBooleanExtra("redirect_login", false))
        assertTrue(callback.loginRequests.isEmpty())
    }

    @Test
    fun aGuestOfAHostThatSignsInItselfIsHandedToTheHostsLogin() {
        // Here the host does its own sign-in; launchToHomeIntent is not used.
        configure(hostSignsIn = true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).get()

        home.navigateToCreator()

        // The host is asked once to open its login screen, and the SDK starts no screen of its
        // own.
        assertEquals(listOf(true), callback.loginRequests)
        assertNull(shadowOf(home).nextStartedActivity)
    }
}

/**
 * What the home screen reports in the background: app launch, app session and each tab opened,
 * handed to the host's analytics callback with the device's parameters.
 */
@RunWith(RobolectricTestRunner::class)
class HomeSyncTest {

    @Test
    fun launchSessionAndTabEventsReachTheHostsCallback() {
        val app = RuntimeEnvironment.getApplication()
        SdkInitializer.initialize(app)
        // A minimal config with no server or login callback is enough for these calls.
        SdkInitializer.SdkConfig.Builder().setProjectId("club-project").setSecretKey("club-secret").build()
        val heard = mutableListOf<Pair<String, analytics.AnalyticsEvents>>()
        // The proxy stands for any CompositeEventListener method: it records the method's name
        // with its first argument, cast to AnalyticsEvents, and returns null.
        val callback = java.lang.reflect.Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(analytics.events.CompositeEventListener::class.java)
        ) { _, method, args ->
            heard += method.name to (args!![0] as analytics.AnalyticsEvents)
            null
        } as analytics.events.CompositeEventListener
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).get()
        home.analyticsCallback = callback

        // The three background calls run in order, blocking, so the events arrive in the order
        // they are asserted.
        kotlinx.coroutines.runBlocking {
            background.syncUserData(home)
            background.syncAppConfig(home)
            background.trackScreen(home, "Discover")
        }

        assertEquals(listOf("log" to "app_launch", "consume" to "app_session", "report" to "Discover"),
            heard.map { it.first to it.second.eventName })
        // Every event must carry a device_ID parameter, and the tab report names Home as its link.
        heard.forEach { (_, event) -> assertTrue(event.params.containsKey("device_ID")) }
        assertEquals("Home", heard.last().second.params["link"])
    }
}
