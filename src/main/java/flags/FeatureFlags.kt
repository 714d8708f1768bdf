package flags

import app.permission.AppState
import app.permission.SignalQuality
import app.session.SessionConfig
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import session.UserSession

/**
 * Switches read from the SDK settings the host gave (the Koin "config_module") and from what the
 * project validation answered; HomeActivity also keeps the screen width here.
 */
object FeatureFlags {
    @Volatile
    private var screenWidth: Int = 0

    /** True when the host signs its user in itself (auto sign-in), so the SDK login is skipped. */
    @JvmStatic
    fun isAuthSkipped(): Boolean =
        KoinJavaComponent.get<SessionConfig>(SessionConfig::class.java, named("config_module")).configModel.isAuthSkip

    /** The feed layout the project is set to (the validation's is_vertical). */
    @JvmStatic
    fun isVerticalFeed(): Boolean = KoinJavaComponent.get<UserSession>(UserSession::class.java).isVertical()

    /** The project the host launched the module for (its id, the SDK settings' token); the company pages are per project. */
    @JvmStatic
    fun current(): String =
        KoinJavaComponent.get<SessionConfig>(SessionConfig::class.java, named("config_module")).token

    @JvmStatic
    fun setScreenWidth(width: Int) {
        screenWidth = width
    }

    @JvmStatic
    fun getScreenWidth(): Int = screenWidth

    /** The grade the network-quality worker measured, kept in AppState.connectionStatus. */
    @JvmStatic
    fun updateNetworkIsSlow(quality: SignalQuality) {
        AppState.connectionStatus = quality
    }
}
