package app.auth

import com.miriria.config.login.MiriRiaSdkException

/**
 * What the host app hears from the SDK: the launch result, a request to show the host's own login,
 * the sign-in result, the home screen closing and the exit back to the host.
 */
interface LoginCallback {
    fun onHomeDestroyed()

    fun onLoginResult(launchedSuccessfully: Boolean, miriRiaSdkException: MiriRiaSdkException?)

    fun onLoginRequested(needToOpenLoginScreen: Boolean)

    fun onResult(userLoginInfo: Boolean, miriRiaSdkException: MiriRiaSdkException? = null)

    fun onSdkExit()
}
