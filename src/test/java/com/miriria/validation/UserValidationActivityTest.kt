/*
 * Runs the SDK's host-facing start end to end. SdkConfig is built and launched as a host would,
 * the started scheme intent is resolved through the manifest, and UserValidationActivity is built
 * from it and run until it opens another screen or finishes. One SdkServer serves the whole class;
 * tests that need a failing backend stop it, bind the same port themselves or leave it empty, and
 * start a fresh server afterwards. RecordingCallback keeps each onResult call, so tests can check
 * whether the host was told of success or of an error code and message.
 */
package com.miriria.validation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.auth.LoginCallback
import app.launch.LaunchType
import app.miriria.sdk.SdkInitializer
import app.usecase.signin.AuthResultCollector
import app.usecase.signin.UserAuthenticationInteractor
import auth.SignInInfo
import com.app.usecase.config.ConfigModel
import com.app.usecase.config.Data
import com.app.usecase.config.MiriRiaAutoValidation
import com.app.usecase.config.UserInfoAutoSignIn
import com.app.usecase.config.UserValidation
import com.miriria.config.login.MiriRiaSdkException
import com.miriria.domain.entities.signin.SignInResponse
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import core.result.Result
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import sdkserver.SdkServer
import session.UserSession

/**
 * The SDK's start as the host makes it: launch → the user-validation scheme resolved through the
 * manifest → UserValidationActivity checks the keys and fetches the meta ids from the stand-in
 * backend → the home scheme is opened.
 */
@RunWith(RobolectricTestRunner::class)
class UserValidationActivityTest {

    /**
     * The server lives across every test of the class, so sessions from earlier tests stay on it;
     * tests find sessions by token, or compare counts taken before and after.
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

    /**
     * Keeps onResult calls as pairs of the success flag and the exception; the other callbacks do
     * nothing.
     */
    private class RecordingCallback : LoginCallback {
        val results = mutableListOf<Pair<Boolean, MiriRiaSdkException?>>()
        override fun onHomeDestroyed() {}
        override fun onLoginResult(launchedSuccessfully: Boolean, miriRiaSdkException: MiriRiaSdkException?) {}
        override fun onLoginRequested(needToOpenLoginScreen: Boolean) {}
        override fun onResult(userLoginInfo: Boolean, miriRiaSdkException: MiriRiaSdkException?) {
            results += userLoginInfo to miriRiaSdkException
        }
        override fun onSdkExit() {}
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates the class anew for each test, so each test gets an empty callback.
     */
    private val callback = RecordingCallback()

    @Before
    fun setUp() {
        SdkInitializer.initialize(app)
    }

    /** Launches the SDK as a host does and returns the validation screen the scheme resolves to. */
    private fun launch(secret: String, autoSignIn: UserInfoAutoSignIn? = null, project: String = "club-project",
                       autoValidation: MiriRiaAutoValidation? = null): Activity {
        // The deeplink authority matches the launch intent's host, and baseUrl points the SDK at
        // the local server; launch then starts the validation scheme from the application context.
        SdkInitializer.SdkConfig.Builder()
            .apply { if (autoSignIn != null) setUserDetailForAutoSign(autoSignIn) }
            .apply { if (autoValidation != null) this.autoValidation = autoValidation }
            .setProjectId(project)
            .setSecretKey(secret)
            .setLoginCallback(callback)
            .setDeeplinkAuthority("host.example")
            .apply { baseUrl = server.baseUrl() }
            .build()
            .launch(app, LaunchType.APP, Intent(Intent.ACTION_VIEW).setData(android.net.Uri.parse("https://host.example/v/9")))
        // The scheme intent was started on the application, so it is read from the application's
        // shadow rather than an activity's.
        val schemeIntent = shadowOf(app).nextStartedActivity
        val resolved = app.packageManager.resolveActivity(schemeIntent, 0)
        assertNotNull("the manifest resolves no screen for ${schemeIntent.dataString}", resolved)
        assertEquals(UserValidationActivity::class.java.name, resolved!!.activityInfo.name)
        return Robolectric.buildActivity(UserValidationActivity::class.java, schemeIntent).setup().get()
    }

    /** Runs the main looper until the screen starts another one or finishes (network calls run on OkHttp's threads). */
    private fun runUntilDone(activity: Activity): Intent? {
        // Network work runs off the main looper, so each pass idles the looper, checks for a
        // started screen or finishing, then sleeps 10 ms to let those threads progress. After 30 s
        // it gives null, the same answer as finishing without starting anything.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(activity).nextStartedActivity
            if (next != null) return next
            if (activity.isFinishing) return null
            Thread.sleep(10)
        }
        return null
    }

    /**
     * Launches as a host that hands over its guest's validation (no key check), while the stand-in's port is
     * answered by [gateway] or by nothing, and runs the screen until it is done; then forgets the hand-over
     * and brings the stand-in back.
     */
    private fun launchAutoValidatedWithoutTheBackend(gateway: ((HttpExchange) -> Unit)?): Activity {
        // The config is captured before the launch so its auto-validation can be undone in
        // finally.
        val config = SdkInitializer.getConfigModule().value.configModel
        // The gateway takes the server's port because the SDK's base URL still names it; with no
        // gateway nothing listens there and requests fail to connect.
        val port = java.net.URI(server.baseUrl()).port
        server.stop()
        val stand = gateway?.let { HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply { createContext("/", it); start() } }
        try {
            val guest = UserValidation(guestAccessToken = "guest-token", guestRefreshToken = "guest-refresh", clientId = "client-club-01")
            val activity = launch("club-secret", autoValidation = MiriRiaAutoValidation(Data(userValidation = guest)))
            runUntilDone(activity)
            return activity
        } finally {
            // The private field is set to null through reflection, and with the validation skip
            // turned back off, later launches in the class check keys again.
            ConfigModel::class.java.getDeclaredField("autoValidationData").apply { isAccessible = true }.set(config, null)
            config.authValidationSkip(false)
            stand?.stop(0)
            // A fresh server replaces the stopped one in the shared companion field.
            server = SdkServer("sdkserver/sdk_data.json").start()
        }
    }

    @Test
    fun rightKeysOpenTheHomeScheme() {
        val activity = launch("club-secret")
        val home = runUntilDone(activity)

        assertNotNull("validation opened no screen; callback got ${callback.results}", home)
        // The launch intent's data is passed on as the deeplink extra.
        assertEquals("com.telvora_miririasdk://home", home!!.dataString)
        assertEquals("https://host.example/v/9", home.getStringExtra("deeplink"))
        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        // The validation's guest token identifies exactly one server session, which was opened for
        // the configured project.
        val serverSession = server.sessions().single { it.token == session.getGuestToken() }
        assertEquals("club-project", serverSession.projectId)
        assertEquals("client-club-01", session.getClientId())
        assertTrue(SdkInitializer.getConfigModule().value.configModel.isSDKValidated)
        // Idling once more lets finish() run after the home screen starts.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // A plain validation without auto sign-in reports nothing to the callback.
        assertTrue(callback.results.isEmpty())
    }

    @Test
    fun theHostsAutoSignInUserIsSignedUpAndHoldsItsToken() {
        val activity = launch("club-secret", UserInfoAutoSignIn("kit@club.example", "kit-pass", "Kit Fan"))
        val home = runUntilDone(activity)
        assertEquals("com.telvora_miririasdk://home", home!!.dataString)
        // Idling for 1 s lets delayed main-looper work after the start finish before the session
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        val token = session.getUserAccessToken()
        val serverSession = server.sessions().single { it.token == token }
        assertEquals(session.getUser()!!.userId, serverSession.userId)
        assertEquals("Kit Fan", session.getUser()!!.fullName)
        assertTrue(session.isLoggedIn())
        // Auto sign-in reports once, as success with no exception.
        assertEquals(listOf(true to null), callback.results)
        // Signing out keeps this user from reaching later tests.
        testsupport.SdkSession.signOut()
    }

    @Test
    fun anAutoSignInAfterAnotherProjectsValidationStaysInItsOwnProject() {
        // This device already holds guest sessions of another project (a second project in the same process).
        repeat(6) { assertNotNull(runUntilDone(launch("studio-secret", project = "studio-project"))) }

        // The six earlier launches leave studio-project guest sessions behind, and the auto
        // sign-in must still land in club-project.
        val activity = launch("club-secret", UserInfoAutoSignIn("lee@club.example", "lee-pass", "Lee Fan"))
        val home = runUntilDone(activity)
        assertEquals("com.telvora_miririasdk://home", home?.dataString)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        val serverSession = server.sessions().single { it.token == session.getUserAccessToken() }
        assertEquals("club-project", serverSession.projectId)
        assertEquals(listOf(true to null), callback.results)
        testsupport.SdkSession.signOut()
    }

    @Test
    fun aSignInAnswerWithoutATokenLeavesTheUserSignedOut() {
        // An answer with empty user fields, no token and status code 4041 is fed straight into
        // AuthResultCollector, without any network call.
        val info = SignInInfo("", "", "", "", "", "", "", emptyList(), emptyList(), null, emptyList(), "")
        val answer = SignInResponse(info).apply { statusCode = 4041 }
        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        val userBefore = session.getUser()
        runBlocking { AuthResultCollector(UserAuthenticationInteractor()) { _, _ -> }.emit(Result.success(answer)) }

        // The state is captured before signOut resets it, and asserted afterwards.
        val signedIn = session.isLoggedIn()
        val userAfter = session.getUser()
        testsupport.SdkSession.signOut()
        assertFalse(signedIn)
        assertEquals(userBefore, userAfter)
    }

    @Test
    fun wrongSecretReachesTheLoginCallbackAsFalse() {
        val activity = launch("not-the-secret")
        // Null here means the screen finished without starting home.
        assertEquals(null, runUntilDone(activity))

        val (ok, exception) = callback.results.single()
        assertEquals(false, ok)
        // The failed key check carries error code 4011 to the host.
        assertEquals("4011", exception!!.errorCode)
        assertEquals("API or Secret Key is not valid", exception.errorMessage)
    }

    @Test
    fun missingKeysFinishWithoutAsking() {
        val before = server.sessions().size
        // The config is built without a project or keys, and the activity is then built from an
        // empty intent.
        SdkInitializer.SdkConfig.Builder().setLoginCallback(callback).build()
        val activity = Robolectric.buildActivity(UserValidationActivity::class.java, Intent()).setup().get()

        assertTrue(activity.isFinishing)
        val (ok, exception) = callback.results.single()
        assertEquals(false, ok)
        assertEquals("API or Secret Key is null or Empty", exception!!.errorMessage)
        // An unchanged session count shows that no request reached the server.
        assertEquals(before, server.sessions().size)
    }

    @Test
    fun aConfigAnswerThatIsNotJsonReachesTheLoginCallback() {
        // The gateway answers 502 with an HTML page, which cannot be read as JSON.
        val activity = launchAutoValidatedWithoutTheBackend { ex ->
            val page = "<html><body>Bad Gateway</body></html>".toByteArray()
            ex.sendResponseHeaders(502, page.size.toLong())
            ex.responseBody.use { it.write(page) }
        }

        assertTrue(activity.isFinishing)
        assertEquals(false, callback.results.single().first)
    }

    @Test
    fun anUnreachableBackendAfterTheHostsValidationReachesTheLoginCallback() {
        // With no gateway, nothing listens on the port.
        val activity = launchAutoValidatedWithoutTheBackend(gateway = null)

        assertTrue(activity.isFinishing)
        assertEquals(false, callback.results.single().first)
    }

    @Test
    fun aConfigFailureAfterTheKeyCheckReachesTheLoginCallback() {
        // a signed-in user whose session and refresh token the backend no longer knows
        testsupport.SdkSession.signOut()
        // A signed-in flag combined with an access token the server never issued makes the config
        // request after the key check fail.
        val session = KoinJavaComponent.get<UserSession>(UserSession::class.java)
        runBlocking { session.setLoggedIn(true) }
        session.saveUserAccessToken("ended-session")
        try {
            val activity = launch("club-secret")
            assertEquals(null, runUntilDone(activity))
            assertTrue(activity.isFinishing)

            val (ok, exception) = callback.results.single()
            assertEquals(false, ok)
            assertEquals("Invalid access token", exception!!.errorMessage)
        } finally {
            // signOut in finally clears the forced sign-in even when an assertion fails.
            testsupport.SdkSession.signOut()
        }
    }
}
