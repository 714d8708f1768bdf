package testsupport

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import app.auth.LoginCallback
import app.client.model.MetaIdsInfo
import app.launch.LaunchType
import app.miriria.sdk.SdkInitializer
import com.miriria.config.login.MiriRiaSdkException
import com.miriria.validation.UserValidationActivity
import app.dto.UserDataInfo
import app.usecase.signin.SignInUseCase
import app.usecase.user.SaveAccessTokenUseCase
import app.usecase.user.SaveUserDataUseCase
import app.usecase.user.SaveUserRefreshTokenUseCase
import auth.SignInReq
import com.app.usecase.config.UserInfoAutoSignIn
import auth.request.SignUpRequest
import core.result.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.koin.java.KoinJavaComponent
import session.AccountProvider
import session.UserSession
import v2.SignUpUseCase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdkserver.SdkServer

/**
 * Starts the module as a host does against the backend stand-in: initialise, build with the
 * stand-in's base URL, launch, and let the validation screen the scheme opens validate the
 * project (which opens a guest session; with [autoSignIn], the host's user is then signed in).
 * Returns the intent it hands over to (the home scheme).
 */
object SdkSession {
    private object NoOpCallback : LoginCallback {
        override fun onHomeDestroyed() {}
        override fun onLoginResult(launchedSuccessfully: Boolean, miriRiaSdkException: MiriRiaSdkException?) {}
        override fun onLoginRequested(needToOpenLoginScreen: Boolean) {}
        override fun onResult(userLoginInfo: Boolean, miriRiaSdkException: MiriRiaSdkException?) {}
        override fun onSdkExit() {}
    }

    fun start(server: SdkServer, project: String = "club",
              feedType: SdkInitializer.SdkConfig.FeedType = SdkInitializer.SdkConfig.FeedType.VERTICAL,
              autoSignIn: UserInfoAutoSignIn? = null): Intent {
        val app: Application = RuntimeEnvironment.getApplication()
        DeviceStartup.runManifestProviders()
        SdkInitializer.initialize(app)
        // the module's Koin outlives a test: begin signed out, as on a new device
        signOut()
        SdkInitializer.SdkConfig.Builder()
            .apply { if (autoSignIn != null) setUserDetailForAutoSign(autoSignIn) }
            .setProjectId("$project-project")
            .setSecretKey("$project-secret")
            .setFeedType(feedType)
            .setLoginCallback(NoOpCallback)
            .setDeeplinkAuthority("host.example")
            .apply { baseUrl = server.baseUrl() }
            .build()
            .launch(app, LaunchType.APP, null)
        val schemeIntent = shadowOf(app).nextStartedActivity
        val validation = Robolectric.buildActivity(UserValidationActivity::class.java, schemeIntent).setup().get()
        val home = runUntil(validation) { shadowOf(validation).nextStartedActivity }
        assertNotNull("the project was not validated", home)
        return home!!
    }

    /** Runs the main looper (network calls run on other threads) until [done] gives a value, for up to 30 s. */
    fun <T> runUntil(activity: Activity?, done: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    private inline fun <reified T> koin(): T = KoinJavaComponent.get(T::class.java)

    /** Signs a new user up and in, as the sign-in screen leaves the session; returns its id. */
    fun signIn(name: String): String = runBlocking {
        val email = "$name@fans.example"
        koin<SignUpUseCase>().execute(
            SignUpRequest("pw-$name", email, "Fan $name", "device-$name", "android", "free", true, name, "", "")
        ).first()
        val info = (koin<SignInUseCase>().execute(SignInReq(password = "pw-$name", email = email)).first() as Result.Success).value.data
        koin<SaveAccessTokenUseCase>().execute(info.token)
        koin<SaveUserRefreshTokenUseCase>().execute(info.accessToken)
        koin<UserSession>().setLoggedIn(true)
        koin<SaveUserDataUseCase>().execute(
            UserDataInfo(userId = info.userid, fullName = "Fan $name", userName = name, email = email, isUserLoggedIn = true)
        )
        info.userid
    }

    /** Leaves the session as logging out does: signed out, no tokens, no user. */
    fun signOut() {
        val session = koin<UserSession>()
        runBlocking { session.setLoggedIn(false) }
        session.saveUserAccessToken(null)
        runBlocking { koin<SaveUserRefreshTokenUseCase>().execute(null) }
        session.clearUser()
    }

    /** Runs [block] while the account's stored list of the users who blocked it is [blockers], then puts the stored lists back. */
    fun <T> whileBlockedBy(vararg blockers: String, block: () -> T): T {
        val account = koin<AccountProvider>()
        val kept = MetaIdsInfo(account.blockedByUserIds, account.blockedUserIds, account.getFollowing().toList(), emptyList())
        account.saveConfig(kept.copy(blockedByUser = blockers.toList()))
        try {
            return block()
        } finally {
            account.saveConfig(kept)
        }
    }
}
