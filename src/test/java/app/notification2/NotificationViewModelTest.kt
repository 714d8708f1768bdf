/*
 * Tests the notification view model against a local SDK server. setUp starts the server and an SDK
 * session. signIn ties the session's guest token to a user on the server side, and load asks for
 * one page, then runs the session until the state is a success or a failure. One test reads a
 * user's existing notifications. Another creates a like through the app's own HTTP client and then
 * marks the resulting notification read. The last checks that a session with no user is refused.
 */
package app.notification2

import app.comment2.IsReadNotificationRequest
import app.comment2.NotificationInfo
import app.comment2.NotificationRequest
import app.result3.NotificationResult
import com.miriria.data.network.response.HttpException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import sdkserver.SdkServer
import session.UserSession
import testsupport.SdkSession

/**
 * The module's notifications as its notification screen asks for them (one page of 150), from the
 * backend stand-in, for a user signed in on the session the module's validation opened.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationViewModelTest {

    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
    }

    @After
    fun tearDown() = server.stop()

    private fun signIn(userId: String?) {
        val token = KoinJavaComponent.get<UserSession>(UserSession::class.java).getGuestToken()
        // single() fails unless exactly one server session has this token, so signIn changes the
        // very session the app is using.
        server.sessions().single { it.token == token }.userId = userId
    }

    /**
     * Resolved through Koin, the way the screen obtains it, so it gets the same dependencies.
     */
    private fun viewModel() = KoinJavaComponent.get<NotificationViewModel>(NotificationViewModel::class.java)

    private fun load(): NotificationResult {
        val vm = viewModel()
        vm.getNotificationData(NotificationRequest(150, 1))
        // runUntil drives the session until the state is a final success or failure; any other
        // state maps to null and keeps it waiting.
        return SdkSession.runUntil(null) {
            vm.getNotificationState().value.takeIf { it is NotificationResult.Success || it is NotificationResult.Failure }
        }!!
    }

    private fun info(): NotificationInfo = (load() as NotificationResult.Success).notificationInfo

    @Test
    fun theUsersNotificationsAreListedNewestFirstByDay() {
        signIn("u-ana")
        val info = info()
        assertEquals(2, info.total)
        // Two days, the most recent first, and within the items the newer notification leads.
        assertEquals(listOf("2026-12-16", "2026-12-15"), info.data.map { it.date })
        assertEquals(listOf("n2", "n1"), info.item.map { it.id })
        assertEquals(listOf("COMMENT", "FOLLOW"), info.item.map { it.event })
        assertEquals("Ben Okafor started following you", info.item[1].description)
    }

    @Test
    fun aLikeOfTheUsersVideoIsNotifiedAndANotificationIsMarkedRead() {
        signIn("u-ben")
        // The client registered as default is used so the like goes out the way the app's own
        // calls do, for the user signed in just above.
        val client = KoinJavaComponent.get<OkHttpClient>(OkHttpClient::class.java, named("default"))
        val body = """{"videoId":"v4","userId":"u-ben","isStatus":true}""".toRequestBody("application/json".toMediaType())
        client.newCall(Request.Builder().url(server.baseUrl() + "v1/creator/like").post(body).build()).execute().close()

        // The same session now belongs to the owner of the liked video, who should receive the
        // notification.
        signIn("u-dev")
        val liked = info()
        assertEquals(1, liked.total)
        assertEquals("LIKE", liked.item.single().event)
        assertEquals("u-ben", liked.item.single().actingUserId)
        // isRead is a string flag: 0 before marking, 1 after, as the last assertion confirms.
        assertEquals("0", liked.item.single().isRead)

        val id = liked.item.single().id
        // checkIsReadNotification is a suspend call that returns observable state, so runBlocking
        // obtains that state and runUntil then waits for its outcome.
        val mark = runBlocking { viewModel().checkIsReadNotification(IsReadNotificationRequest("1", id, "v1/notification/$id")) }
        val marked = SdkSession.runUntil(null) { mark.value.takeIf { it is app.result3.Result.Success || it is app.result3.Result.Failure } }
        assertTrue("$marked", marked is app.result3.Result.Success)
        assertEquals("1", info().item.single().isRead)
    }

    @Test
    fun aGuestGetsNoNotifications() {
        // Without signIn the session stays a guest, and the server answers 401.
        val state = load()
        assertEquals(401, ((state as NotificationResult.Failure).throwable as HttpException).statusCode)
    }
}
