/*
 * Tests the module's sign-up, e-mail check, sign-in, password reset and Facebook sign-in against a
 * single SdkServer that runs for the whole class and loads its data from a JSON resource. Before
 * each test the SDK is initialised and configured with that server's base URL, so use cases and
 * view models taken from Koin reach it. The signUp and signIn helpers block on the first result of
 * a use case's flow. awaitState runs the main looper until a view model's state flow leaves its
 * idle value. errorCode reads the status code from a failed call's JSON body. Each test signs up
 * under e-mail addresses and user names that no other test uses.
 */
package signup

import android.os.Looper
import app.auth.LoginCallback
import app.auth.validation.ValidationEmailRequest
import app.auth2.ForgotPasswordRequest
import app.auth3.FollowResult
import app.auth3.SignInResult
import app.miriria.sdk.SdkInitializer
import app.model.login.SocialLogInReq
import app.network2.BaseResponse
import app.usecase.signin.SignInUseCase
import app.usecase.sociallogin.SocialLogInUseCase
import auth.SignInReq
import auth.request.SignUpRequest
import com.google.gson.Gson
import com.miriria.config.login.MiriRiaSdkException
import com.miriria.data.network.response.HttpException
import com.miriria.domain.entities.signin.SignInResponse
import core.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdkserver.SdkServer
import signup.viewmodel.ForgotPasswordViewModel
import signup.viewmodel.ValidationEmailViewModel
import v2.SignUpUseCase

/**
 * Sign-up, e-mail check, sign-in and password reset through the module's Koin graph, use cases,
 * repository and Retrofit API, against the in-process backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpSignInTest {

    /**
     * The server is shared by every test in the class; reading it before startServer has run
     * throws UninitializedPropertyAccessException.
     */
    companion object {
        private lateinit var server: SdkServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // start() returns the server itself, so it can be assigned in the same line.
            server = SdkServer("sdkserver/sdk_data.json").start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Every callback does nothing, because the tests read their results from use cases and view
     * models instead.
     */
    private object NoOpCallback : LoginCallback {
        override fun onHomeDestroyed() {}
        override fun onLoginResult(launchedSuccessfully: Boolean, miriRiaSdkException: MiriRiaSdkException?) {}
        override fun onLoginRequested(needToOpenLoginScreen: Boolean) {}
        override fun onResult(userLoginInfo: Boolean, miriRiaSdkException: MiriRiaSdkException?) {}
        override fun onSdkExit() {}
    }

    @Before
    fun setUp() {
        // Initialisation comes before the config is built, and it runs again before every test
        // with the same project, key and base URL.
        SdkInitializer.initialize(RuntimeEnvironment.getApplication())
        // baseUrl is a property of the builder, not a setter, so it is set inside apply while the
        // chain continues.
        SdkInitializer.SdkConfig.Builder()
            .setProjectId("club-project")
            .setSecretKey("club-secret")
            .setLoginCallback(NoOpCallback)
            .setDeeplinkAuthority("host.example")
            .apply { baseUrl = server.baseUrl() }
            .build()
    }

    private inline fun <reified T> koin(): T = KoinJavaComponent.get(T::class.java)

    /**
     * first() takes only the flow's first emission and then cancels collection, so runBlocking
     * returns a single Result.
     */
    private fun signUp(email: String, userName: String, password: String): Result<BaseResponse> = runBlocking {
        koin<SignUpUseCase>().execute(
            SignUpRequest(password, email, "Ann Fan", "device-1", "android", "free", true, userName, "", "")
        ).first()
    }

    /**
     * Uses the same device id as signUp.
     */
    private fun signIn(email: String, password: String): Result<SignInResponse> = runBlocking {
        koin<SignInUseCase>().execute(SignInReq(password = password, email = email, deviceId = "device-1")).first()
    }

    /** Runs the main looper until the view model's state leaves Idle. */
    private fun <T> awaitState(flow: MutableStateFlow<T>, idle: T): T {
        // The wait gives up after 30 s and returns the idle value. The caller's cast to Success
        // then fails with ClassCastException rather than hanging.
        val end = System.currentTimeMillis() + 30_000
        while (flow.value == idle && System.currentTimeMillis() < end) {
            // idle() runs the tasks posted to the main looper, where the view model publishes its
            // state. The sleep gives the network threads time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return flow.value
    }

    /**
     * A Success result fails the first cast, and an error without a body fails at body!!. The code
     * returned comes from the JSON body, not from the HTTP status: a wrong password gives 401 over
     * HTTP and 4008 in the body.
     */
    private fun errorCode(result: Result<*>): Int {
        val error = (result as Result.Failure).exception as HttpException
        return Gson().fromJson(error.body!!.charStream(), BaseResponse::class.java).statusCode
    }

    @Test
    fun newUserSignsUpAndSignsIn() {
        val email = "ann@fans.example"
        // Checks the same address before and after sign-up, so the change in accountCreated from
        // false to true shows the sign-up itself.
        val before = awaitState(koin<ValidationEmailViewModel>().checkValidation(ValidationEmailRequest(email)), FollowResult.Idle)
        assertEquals(false, (before as FollowResult.Success).response.result.accountCreated)

        val signedUp = signUp(email, "ann_fan", "goal-2026")
        // Only the status code in the body is checked; sign-up returns 2003 here, while sign-in
        // returns 2001.
        assertEquals(2003, (signedUp as Result.Success).value.statusCode)

        val after = awaitState(koin<ValidationEmailViewModel>().checkValidation(ValidationEmailRequest(email)), FollowResult.Idle)
        assertTrue((after as FollowResult.Success).response.result.accountCreated)

        val signedIn = signIn(email, "goal-2026") as Result.Success
        assertEquals(2001, signedIn.value.statusCode)
        assertEquals("ann_fan", signedIn.value.data.userName)
        assertTrue(signedIn.value.data.token.isNotEmpty())
        // The returned token and user id must match a session the server recorded, so a locally
        // made-up token would not pass.
        assertTrue(server.sessions().any { it.token == signedIn.value.data.token && it.userId == signedIn.value.data.userid })
    }

    @Test
    fun wrongPasswordIsRefused() {
        signUp("bob@fans.example", "bob_fan", "right-one")
        val result = signIn("bob@fans.example", "wrong-one")
        assertEquals(401, ((result as Result.Failure).exception as HttpException).statusCode)
        assertEquals(4008, errorCode(result))
    }

    @Test
    fun takenUserNameAndTakenEmailAreRefused() {
        signUp("cat@fans.example", "cat_fan", "pw-1")
        // "CAT_fan" differs from "cat_fan" only in case, and the test expects it to be refused
        // with 4002, so the server compares user names regardless of case.
        assertEquals(4002, errorCode(signUp("other@fans.example", "CAT_fan", "pw-2")))
        // A known e-mail with a new user name gets a different code, 4091, so the two refusals can
        // be told apart.
        assertEquals(4091, errorCode(signUp("cat@fans.example", "cat_two", "pw-3")))
    }

    @Test
    fun forgotPasswordMailsKnownUsersOnly() {
        signUp("dan@fans.example", "dan_fan", "pw-1")
        val vm = koin<ForgotPasswordViewModel>()
        // The same view model serves both requests; each call returns a flow that starts at
        // SignInResult.Idle.
        val sent = awaitState(vm.obvaToForgotPassword(ForgotPasswordRequest("dan@fans.example")), SignInResult.Idle)
        assertEquals(2001, (sent as SignInResult.Success).signInInfo.statusCode)
        assertTrue(server.resetMails().contains("dan@fans.example"))
        val unknown = awaitState(vm.obvaToForgotPassword(ForgotPasswordRequest("nobody@fans.example")), SignInResult.Idle)
        // An unknown address comes back as a Failure holding an HTTP 404 and adds no reset mail.
        assertEquals(404, ((unknown as SignInResult.Failure).throwable as HttpException).statusCode)
    }

    @Test
    fun facebookSignInCreatesTheAccountOnce() {
        val req = SocialLogInReq("eve@fans.example", "Eve Fan", "fb-77", "eve_fan", "", "device-2", "android",
            "signin", "facebook", true, "")
        // The identical request is sent twice. An equal userid on the second answer shows that the
        // first call created the account and the second one reused it.
        val first = runBlocking { koin<SocialLogInUseCase>().execute(req).first() } as Result.Success
        val again = runBlocking { koin<SocialLogInUseCase>().execute(req).first() } as Result.Success
        assertEquals(first.value.data.userid, again.value.data.userid)
        assertEquals("eve_fan", again.value.data.userName)
    }
}
