/*
 * Runs direct-message flows under Robolectric against one SdkServer shared by the whole class,
 * which is started before the first test and stopped after the last. Each test configures the SDK,
 * signs fresh users up and in through use cases taken from Koin, has the server deliver a message,
 * and reads it back through DirectMessageListViewModel, ChatDetailsUseCase and
 * DirectMessageRepository. The current session belongs to whichever user signed in last, so the
 * order of newUser and useSession calls decides who is reading. After each test the session goes
 * back to a guest, and one test feeds JSON straight into ChatDetailsMapper with no server.
 */
package app.directmessage

import android.os.Looper
import app.api.DirectMessageRepository
import app.auth.LoginCallback
import app.dto.BlockUserReqDto
import app.miriria.sdk.SdkInitializer
import app.result6.DirectMessageListResult
import app.result6.ResponseResult
import app.usecase.directmessage.ChatDetailsUseCase
import app.usecase.profile.BlockUserUseCase
import app.usecase.signin.SignInUseCase
import app.usecase.user.SaveAccessTokenUseCase
import auth.SignInReq
import auth.request.SignUpRequest
import chat.DirectMessageRequest
import com.google.gson.Gson
import com.miriria.config.login.MiriRiaSdkException
import com.miriria.data.network.dto.dm.directMessage.ChatResponseDto
import com.miriria.data.network.response.HttpException
import core.result.Result
import data.mapper.ChatDetailsMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import session.UserSession
import v2.SignUpUseCase

/**
 * Direct messages read through the module's Koin graph, view model, use cases, repository and
 * DMApi against the backend stand-in. The message itself enters through the stand-in's
 * deliverDirectMessage, which stands for the chat socket the app sends on.
 */
@RunWith(RobolectricTestRunner::class)
class DirectMessageTest {

    companion object {
        private lateinit var server: SdkServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // The instance that start() returns is the one kept, so baseUrl() in setUp points at
            // the running server.
            server = SdkServer("sdkserver/sdk_data.json").start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * A LoginCallback whose members all do nothing; the config builder takes a callback, but these
     * tests sign in through use cases rather than through it.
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
        // baseUrl is set to the shared server so that calls made through the Koin graph reach it;
        // build() is called for its effect, and its return value is not kept.
        SdkInitializer.SdkConfig.Builder()
            .setProjectId("club-project")
            .setSecretKey("club-secret")
            .setLoginCallback(NoOpCallback)
            .setDeeplinkAuthority("host.example")
            .apply { baseUrl = server.baseUrl() }
            .build()
    }

    private inline fun <reified T> koin(): T = KoinJavaComponent.get(T::class.java)

    /** Signs out again: the SDK session outlives a test, and later tests start as a guest. */
    @After
    fun signOut() {
        // The session outlives the test, so the logged-in flag and the access token are both
        // cleared here.
        val session = koin<UserSession>()
        runBlocking { session.setLoggedIn(false) }
        session.saveUserAccessToken(null)
    }

    private fun newUser(name: String): String = runBlocking {
        koin<SignUpUseCase>().execute(
            SignUpRequest("pw-$name", "$name@fans.example", "Fan $name", "d", "android", "free", true, name, "", "")
        ).first()
        useSession(name)
    }

    private fun useSession(name: String): String = runBlocking {
        // These credentials have to match the pattern newUser used. A failed sign-in makes the
        // cast to Result.Success throw, so the test fails at this point.
        val signedIn = koin<SignInUseCase>().execute(SignInReq(password = "pw-$name", email = "$name@fans.example")).first()
        val info = (signedIn as Result.Success).value.data
        koin<SaveAccessTokenUseCase>().execute(info.token)
        runBlocking { koin<UserSession>().setLoggedIn(true) }
        info.userid
    }

    /**
     * Polls until the flow leaves every pending state or 30 seconds pass. Each round idles the
     * main looper so posted work runs, then sleeps 10 ms so background work can progress. On
     * timeout it returns the still-pending value, and the caller's cast then fails.
     */
    private fun <T> awaitState(flow: MutableStateFlow<T>, vararg pending: T): T {
        val end = System.currentTimeMillis() + 30_000
        while (flow.value in pending && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return flow.value
    }

    @Test
    fun messageSentIsReadBackInTheOtherUsersList() {
        val ann = newUser("dm_ann")
        // bob signs in after ann, so the list below is read as bob.
        val bob = newUser("dm_bob")
        server.deliverDirectMessage(ann, bob, "See you at the match!")

        // bob's session is the current one
        val vm = koin<DirectMessageListViewModel>()
        val list = awaitState(vm.getMessageList(DirectMessageRequest(limit = 10, offset = 1)),
            DirectMessageListResult.Empty, DirectMessageListResult.Loading) as DirectMessageListResult.Success
        // single() requires exactly one room and throws otherwise.
        val room = list.directMessageList!!.data.single()
        assertEquals("See you at the match!", room.lastMessage.message)
        assertEquals("dm_ann", room.lastMessage.senderUsername)
        assertFalse(room.lastMessage.readStatus)

        val chat = runBlocking {
            koin<ChatDetailsUseCase>().execute(DirectMessageRequest(roomId = room.roomId, senderUserId = ann, receiverUserId = bob)).first()
        } as Result.Success
        assertEquals(listOf("See you at the match!"), chat.value.data.map { it.message })

        // The repository is called directly to mark the room read, and the list is then fetched
        // again so the read flag can be checked.
        runBlocking { koin<DirectMessageRepository>().messageAsRead(DirectMessageRequest(roomId = room.roomId)) }
        val after = awaitState(vm.getMessageList(DirectMessageRequest()), DirectMessageListResult.Empty, DirectMessageListResult.Loading)
        assertTrue((after as DirectMessageListResult.Success).directMessageList!!.data.single().lastMessage.readStatus)

        val deleted = awaitState(vm.deleteMessage(DirectMessageRequest(roomId = room.roomId)), ResponseResult.Empty, ResponseResult.Loading)
        assertEquals(true, (deleted as ResponseResult.Success).response!!.success)
        // After the delete, the expected state is Success with an empty list rather than the Empty
        // state.
        val empty = awaitState(vm.getMessageList(DirectMessageRequest()), DirectMessageListResult.Empty, DirectMessageListResult.Loading)
        assertTrue((empty as DirectMessageListResult.Success).directMessageList!!.data.isEmpty())
    }

    @Test
    fun aReadMessageWithItsMillisecondReadTimeIsParsed() {
        // createdAt and readAt are epoch milliseconds, and readAt is 60000 ms later. The test
        // checks that readAt comes through unchanged as a Long.
        val json = """{"result":[{"message":"hi","read":true,"createdAt":1766000000000,"readAt":1766000060000}]}"""
        // With Dispatchers.Unconfined the mapping runs on the runBlocking thread.
        val chat = runBlocking { ChatDetailsMapper.map(Gson().fromJson(json, ChatResponseDto::class.java), Dispatchers.Unconfined) }
        assertEquals(1766000060000L, (chat as Result.Success).value.data.single().readAt)
    }

    @Test
    fun outsidersCannotReadARoomAndBlockedUsersCannotWrite() {
        val cal = newUser("dm_cal")
        val dee = newUser("dm_dee")
        server.deliverDirectMessage(cal, dee, "hi")
        // eve signs in last, so the request below is made by a user who is in neither side of the
        // room, and the server's 403 arrives as Result.Failure holding an HttpException.
        newUser("dm_eve")
        val peek = runBlocking {
            koin<ChatDetailsUseCase>().execute(DirectMessageRequest(senderUserId = cal, receiverUserId = dee)).first()
        }
        assertEquals(403, ((peek as Result.Failure).exception as HttpException).statusCode)

        // The session switches back to dee, the receiver, so that dee is the one blocking cal.
        useSession("dm_dee")
        runBlocking { koin<BlockUserUseCase>().execute(BlockUserReqDto(cal, true)).first() }
        // After the block, delivering from cal to dee is expected to throw, and runCatching
        // records the failure.
        val refused = runCatching { server.deliverDirectMessage(cal, dee, "again") }
        assertTrue(refused.isFailure)
    }
}
