/*
 * Initialises the SDK on the Robolectric application and builds its config with a project id,
 * secret and the server's base URL, so UserValidationUseCase from the Koin graph talks to the
 * in-process SdkServer. validate signs the project id with a timestamp and secret, builds the
 * request, and takes the first Result from the use case's flow. The tests then check either the
 * success payload and the session the server opened, or the HTTP status and body of a refusal.
 */
package app.usecase.validation

import app.analytics2.signRequest
import app.auth.LoginCallback
import app.miriria.sdk.SdkInitializer
import com.miriria.config.login.MiriRiaSdkException
import com.miriria.data.network.response.HttpException
import com.miriria.domain.entities.userValidation.UserValidationResponse
import core.result.Result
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
import sdkserver.SdkServer
import validation.UserValidationRequest

/**
 * The project-key check of the validation screen, through the SDK's Koin graph, Retrofit API and
 * repository, against the in-process backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class UserValidationUseCaseTest {

    companion object {
        /**
         * One server for every test, so sessions accumulate, and counts are compared before and
         * after rather than as absolute numbers.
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
     * Every callback is empty because validation is called directly here and no login event needs
     * handling.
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
        SdkInitializer.initialize(RuntimeEnvironment.getApplication())
        // baseUrl is assigned inside apply rather than through a setter, pointing requests at the
        // server's port.
        SdkInitializer.SdkConfig.Builder()
            .setProjectId("club-project")
            .setSecretKey("club-secret")
            .setLoginCallback(NoOpCallback)
            .setDeeplinkAuthority("host.example")
            .apply { baseUrl = server.baseUrl() }
            .build()
    }

    private fun validate(projectId: String, secret: String): Result<UserValidationResponse> {
        // One timestamp feeds both the signature and requestTimeStamp, so both carry the same
        // value, whereas two clock reads could differ.
        val timeStamp = System.currentTimeMillis().toString()
        val request = UserValidationRequest(
            accessToken = projectId.signRequest(timeStamp, secret),
            sdkVersion = "1.0",
            appPlatform = "android",
            requestTimeStamp = timeStamp,
            deviceId = "device-7",
            apiKey = projectId
        )
        val useCase = KoinJavaComponent.get<UserValidationUseCase>(UserValidationUseCase::class.java)
        // first() takes the flow's first emission and ends collection, while runBlocking waits for
        // it.
        return runBlocking { useCase.execute(request).first() }
    }

    @Test
    fun rightKeysOpenAGuestSession() {
        val result = validate("club-project", "club-secret")

        assertTrue(result.toString(), result is Result.Success)
        val response = (result as Result.Success).value
        assertEquals(2001, response.statusCode)
        assertEquals("client-club-01", response.data.clientId)
        assertTrue(response.data.isVertical)
        // single also requires that the returned guest token matches exactly one server session.
        val session = server.sessions().single { it.token == response.data.guestToken }
        assertEquals("device-7", session.deviceId)
        assertEquals("club-project", session.projectId)
    }

    @Test
    fun wrongSecretIsRefused() {
        val before = server.sessions().size
        val result = validate("club-project", "not-the-secret")

        val exception = (result as Result.Failure).exception as HttpException
        assertEquals(401, exception.statusCode)
        // string() reads the error body, whose JSON carries the finer code 4011 alongside the HTTP
        // 401.
        assertTrue(exception.body!!.string().contains("\"statusCode\":4011"))
        // An unchanged count shows that a refused secret opens no session.
        assertEquals(before, server.sessions().size)
    }

    @Test
    fun unknownProjectIsNotFound() {
        val exception = (validate("other-project", "club-secret") as Result.Failure).exception as HttpException
        // A project id the server does not know yields 404, distinct from the 401 given for a
        // wrong secret.
        assertEquals(404, exception.statusCode)
    }
}
