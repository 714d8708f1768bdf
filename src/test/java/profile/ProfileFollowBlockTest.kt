/*
 * Tests profile features below the UI, going through the module's Koin graph, its view models and
 * use cases, against one SdkServer shared by the class. Each test signs fresh users up, and the
 * last user signed in becomes the session, so later calls act as that user. View models return
 * MutableStateFlows, which awaitState polls until they leave Idle and Loading. Use cases are
 * awaited with first(). Server refusals arrive as HttpException and are checked by HTTP status or
 * by the statusCode in the JSON body. Because the server lasts for the whole class, each test
 * picks user names that no other test uses.
 */
package profile

import android.os.Looper
import app.auth.LoginCallback
import app.dto.BlockUserReqDto
import app.dto.EditProfileReqDto
import app.dto.ProfileParams
import app.dto.UserFollowReqDto
import app.miriria.sdk.SdkInitializer
import app.network2.BaseResponse
import app.result4.DataResult
import app.result4.UserFollowState
import app.usecase.profile.BlockUserDetailUseCase
import app.usecase.profile.BlockUserUseCase
import app.usecase.profile.ChangePasswordUseCase
import app.usecase.profile.DeleteAccountUseCase
import app.usecase.profile.PrivacyPolicyUseCase
import app.usecase.profile.TermsConditionUseCase
import app.dto.ReportReqDto
import app.dto.EditProfileImageReqDto
import uistate.UserProfileState
import app.result4.ReportOptionsResult
import app.result4.ReportState
import profile.viewmodel.ReportUserOptionViewModel
import app.dto.ChangePasswordReqDto
import app.usecase.profile.UserDetailsUseCase
import app.usecase.signin.SignInUseCase
import app.usecase.user.SaveAccessTokenUseCase
import auth.SignInReq
import auth.request.SignUpRequest
import com.google.gson.Gson
import com.miriria.config.login.MiriRiaSdkException
import com.miriria.data.network.response.HttpException
import core.result.Result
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
import profile.viewmodel.EditProfileViewModel
import profile.viewmodel.FollowerViewModel
import profile.viewmodel.FollowingViewModel
import sdkserver.SdkServer
import session.UserSession
import uistate.OtherUserProfileState
import uistate.UserFollowersState
import uistate.UserFollowingsState
import v2.SignUpUseCase

/**
 * Profiles, follows, profile edit and blocks through the module's Koin graph, view models, use
 * cases, repository and the "default" API client (its AuthInterceptor sends the stored user
 * token), against the in-process backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFollowBlockTest {

    companion object {
        /**
         * Started once for the class, so every account created by any test stays on it until the
         * class ends.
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
     * The configuration needs a login callback, and these tests react to none of its events.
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
        // Initialization comes before the builder's build, and baseUrl is set inside apply before
        // build, so the API clients reach the running server.
        SdkInitializer.initialize(RuntimeEnvironment.getApplication())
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
        // Both the logged-in flag and the stored token are cleared, so the next test starts with
        // neither.
        val session = koin<UserSession>()
        runBlocking { session.setLoggedIn(false) }
        session.saveUserAccessToken(null)
    }

    /** Signs a new user up and in and keeps its token as the signed-in session; returns its id. */
    private fun newUser(name: String): String = runBlocking {
        // The email is built from the name, and the password is "pw-" plus the name; useSession
        // and later sign-ins rely on that pattern.
        val email = "$name@fans.example"
        // The sign-up result is not checked; a failed sign-up shows up as the sign-in cast in
        // useSession failing.
        koin<SignUpUseCase>().execute(
            SignUpRequest("pw-$name", email, "Fan $name", "device-$name", "android", "free", true, name, "", "")
        ).first()
        useSession(email, "pw-$name")
    }

    private fun useSession(email: String, password: String): String = runBlocking {
        // Casting to Result.Success throws when the sign-in fails, which ends the test there.
        val signedIn = koin<SignInUseCase>().execute(SignInReq(password = password, email = email)).first()
        val info = (signedIn as Result.Success).value.data
        // Storing the token is what makes later calls act as this user. Calling useSession again
        // switches the session to another user.
        koin<SaveAccessTokenUseCase>().execute(info.token)
        runBlocking { koin<UserSession>().setLoggedIn(true) }
        info.userid
    }

    /**
     * Polls for up to 30 seconds, idling the main looper so work posted to it runs, and sleeping
     * 10 ms so background work can finish. It returns the current value even when it is still
     * pending, and the caller's cast then fails.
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
    fun followShowsInBothLists() {
        val ann = newUser("ann1")
        // Because bob signed in last, the follow below is bob following ann; 1 follows and 0, used
        // further down, unfollows.
        val bob = newUser("bob1")   // bob's session is current now
        val followed = awaitState(koin<FollowerViewModel>().getUserFollow(UserFollowReqDto(1, ann)),
            UserFollowState.Idle, UserFollowState.Loading)
        assertTrue((followed as UserFollowState.Success).userFollow.success)

        // The follow must appear on both sides: in ann's followers and in bob's followings.
        val followers = awaitState(koin<FollowerViewModel>().getUserFollower(ProfileParams(ann, 20, 0)),
            UserFollowersState.Idle, UserFollowersState.Loading) as UserFollowersState.Success
        assertEquals(listOf("bob1"), followers.userFollowers.listUsers!!.map { it.userName })
        val following = awaitState(koin<FollowingViewModel>().getUserFollowings(ProfileParams(bob, 20, 0)),
            UserFollowingsState.Idle, UserFollowingsState.Loading) as UserFollowingsState.Success
        assertEquals(listOf("ann1"), following.userFollowings.listUsers.map { it.userName })

        // and unfollowing takes it out again
        awaitState(koin<FollowingViewModel>().getUserFollow(UserFollowReqDto(0, ann)), UserFollowState.Idle, UserFollowState.Loading)
        val after = awaitState(koin<FollowingViewModel>().getUserFollowings(ProfileParams(bob, 20, 0)),
            UserFollowingsState.Idle, UserFollowingsState.Loading) as UserFollowingsState.Success
        assertEquals(0, after.userFollowings.total)
    }

    @Test
    fun followingOneselfIsRefused() {
        val cat = newUser("cat1")
        val result = awaitState(koin<FollowerViewModel>().getUserFollow(UserFollowReqDto(1, cat)),
            UserFollowState.Idle, UserFollowState.Loading)
        // The session user targets their own id, and the server refuses with HTTP 400.
        assertEquals(400, ((result as UserFollowState.Failure).throwable as HttpException).statusCode)
    }

    @Test
    fun editedProfileShowsAgainAndTakenNameIsRefused() {
        newUser("dan1")
        val eve = newUser("eve1")
        val vm = koin<EditProfileViewModel>()
        val taken = awaitState(vm.checkUsrName("dan1"), DataResult.Idle, DataResult.Loading) as DataResult.Success
        // dan1 was signed up just before, so the name is reported as unavailable.
        assertEquals(false, taken.data.data.available)

        val refused = awaitState(vm.editProfile(EditProfileReqDto("", "Eve", "", "dan1", null)),
            OtherUserProfileState.Idle, OtherUserProfileState.Loading) as OtherUserProfileState.Failure
        val error = refused.throwable as HttpException
        // The HTTP error's body is parsed as a BaseResponse to read the server's own statusCode,
        // 4002. The body's stream can only be read once.
        assertEquals(4002, Gson().fromJson(error.body!!.charStream(), BaseResponse::class.java).statusCode)

        val edited = awaitState(vm.editProfile(EditProfileReqDto("Goalkeeper fan", "Eve Keeper", "", "eve_keeper", null)),
            OtherUserProfileState.Idle, OtherUserProfileState.Loading) as OtherUserProfileState.Success
        assertEquals("eve_keeper", edited.userProfile.userDetails.userName)

        // Read back through a separate use case, so the edit is shown to be stored.
        val again = runBlocking { koin<UserDetailsUseCase>().execute(eve).first() } as Result.Success
        assertEquals("Eve Keeper", again.value.userDetails.fullName)
        assertEquals("Goalkeeper fan", again.value.userDetails.description)
    }

    @Test
    fun blockedUserShowsUnderBlockedAccountsAndCannotBeFollowed() {
        val fay = newUser("fay1")
        // gus is the session user, so the block below is made by gus.
        val gus = newUser("gus1")    // gus blocks fay
        // The second argument true makes it a block.
        runBlocking { koin<BlockUserUseCase>().execute(BlockUserReqDto(fay, true)).first() }
        val detail = runBlocking { koin<BlockUserDetailUseCase>().execute().first() } as Result.Success
        assertEquals(listOf("fay1"), detail.value.data.blockedUser.map { it.userName })

        // Switches the session to fay to test the blocked side.
        useSession("fay1@fans.example", "pw-fay1")
        val follow = awaitState(koin<FollowerViewModel>().getUserFollow(UserFollowReqDto(1, gus)),
            UserFollowState.Idle, UserFollowState.Loading)
        // The blocked user's attempt to follow the user who blocked them is refused with HTTP 403.
        assertEquals(403, ((follow as UserFollowState.Failure).throwable as HttpException).statusCode)
        val fayView = runBlocking { koin<BlockUserDetailUseCase>().execute().first() } as Result.Success
        // fay's view lists at least one user who blocks her.
        assertFalse(fayView.value.data.blockedByUser.isEmpty())
    }

    @Test
    fun changePasswordNeedsTheOldOne() {
        newUser("hal1")
        // The first argument is the new password and the second the current one; a wrong current
        // one fails with HTTP 400.
        val wrong = runBlocking { koin<ChangePasswordUseCase>().execute(ChangePasswordReqDto("new-pw", "not-it")).first() }
        assertEquals(400, ((wrong as Result.Failure).exception as HttpException).statusCode)
        val changed = runBlocking { koin<ChangePasswordUseCase>().execute(ChangePasswordReqDto("new-pw", "pw-hal1")).first() }
        // A successful change answers with statusCode 2001.
        assertEquals(2001, (changed as Result.Success).value.statusCode)
        // The new password signs in, which shows the change took effect.
        val signIn = runBlocking { koin<SignInUseCase>().execute(SignInReq(password = "new-pw", email = "hal1@fans.example")).first() }
        assertTrue(signIn is Result.Success)
    }

    @Test
    fun reportUsesAnOfferedReasonAndNotOneself() {
        val ivy = newUser("ivy1")
        // jon is the session user, so the first report is jon reporting ivy.
        val jon = newUser("jon1")
        val vm = koin<ReportUserOptionViewModel>()
        val options = awaitState(vm.getReportUserOptions(), ReportOptionsResult.Idle, ReportOptionsResult.Loading)
        // Uses a reason the server itself offered, so the report is valid.
        val reason = (options as ReportOptionsResult.Success).reportOptions.data.userReportsOption.first()
        val made = awaitState(vm.reportUser(ReportReqDto(ivy, jon, "", reason, "report", "user", "")),
            ReportState.Idle, ReportState.Loading) as ReportState.Success
        // The server answers 2017 and echoes the reason back.
        assertEquals(2017, made.report.statusCode)
        assertEquals(reason, made.report.data.reason)
        val self = awaitState(vm.reportUser(ReportReqDto(jon, jon, "", reason, "report", "user", "")),
            ReportState.Idle, ReportState.Loading)
        // Reporting oneself is refused and ends in Failure.
        assertTrue(self is ReportState.Failure)
    }

    @Test
    fun deletedAccountCanNoLongerSignIn() {
        newUser("kim1")
        // Deletes the account of the current session user, kim1.
        val deleted = runBlocking { koin<DeleteAccountUseCase>().execute().first() }
        assertEquals(2001, (deleted as Result.Success).value.statusCode)
        val signIn = runBlocking { koin<SignInUseCase>().execute(SignInReq(password = "pw-kim1", email = "kim1@fans.example")).first() }
        // The deleted account's sign-in fails with HTTP 404.
        assertEquals(404, ((signIn as Result.Failure).exception as HttpException).statusCode)
    }

    @Test
    fun privacyAndTermsPagesComeFromTheProject() {
        // The privacy and terms addresses are looked up by project id and must match what the
        // server holds for the project.
        val privacy = runBlocking { koin<PrivacyPolicyUseCase>().execute("club-project").first() } as Result.Success
        assertEquals("https://host.example/privacy", privacy.value.aboutUsUrl.url)
        val terms = runBlocking { koin<TermsConditionUseCase>().execute("club-project").first() } as Result.Success
        assertEquals("https://host.example/terms", terms.value.aboutUsUrl.url)
    }

    @Test
    fun profilePhotoIsStoredAndShownAgain() {
        val lia = newUser("lia1")
        // A 4 by 4 bitmap compressed to PNG gives a small, real image payload.
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val vm = koin<EditProfileViewModel>()
        // NO_WRAP keeps the Base64 text on a single line with no line breaks.
        val done = awaitState(vm.editProfileImage(EditProfileImageReqDto(android.util.Base64.encodeToString(png, android.util.Base64.NO_WRAP))),
            UserProfileState.Idle, UserProfileState.Loading) as UserProfileState.Success
        val url = done.userProfile.profileImageUrl.imageUrl
        val shown = runBlocking { koin<UserDetailsUseCase>().execute(lia).first() } as Result.Success
        // The returned image URL is the one the stored profile shows afterwards.
        assertEquals(url, shown.value.userDetails.profileImageUrl)
        // Fetching the URL returns exactly the uploaded bytes, so the image was stored unchanged.
        assertTrue(png.contentEquals(java.net.URL(url).readBytes()))

        // A payload that is not an image is refused, and the flow ends in Failure.
        val notImage = awaitState(vm.editProfileImage(EditProfileImageReqDto("aGVsbG8=")), UserProfileState.Idle, UserProfileState.Loading)
        assertTrue(notImage is UserProfileState.Failure)
    }
}
