package background

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdkserver.SdkServer
import session.UserSession
import testsupport.SdkSession

/**
 * The module's push token registration against the backend stand-in, called as HomeActivity calls
 * it once the user info shows a login.
 */
@RunWith(RobolectricTestRunner::class)
class SyncUserConfigTest {

    private lateinit var server: SdkServer
    private lateinit var session: SdkServer.Session

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
        val token = KoinJavaComponent.get<UserSession>(UserSession::class.java).getGuestToken()
        session = server.sessions().single { it.token == token }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aSignedInUsersTokenIsKeptForTheirDevice() {
        session.userId = "u-ben"

        runBlocking { syncUserConfig(RuntimeEnvironment.getApplication(), "fcm-token-1") }

        assertEquals(listOf("fcm-token-1"), server.community.pushTokensOf("u-ben").values.toList())
    }

    @Test
    fun aGuestSessionRegistersNothing() {
        runBlocking { syncUserConfig(RuntimeEnvironment.getApplication(), "fcm-token-2") }

        assertTrue(server.community.pushTokensOf("u-ben").isEmpty())
    }
}
