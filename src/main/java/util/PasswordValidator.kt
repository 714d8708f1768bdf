package util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.analytics2.prefixWithPackage
import app.config.ConfigData
import app.session.SessionConfig
import app.ugc.UgcLayoutType
import com.app.usecase.config.ConfigModel
import com.telvora.R
import session.UserSession

/**
 * The home screen's login and layout rules: where a guest goes when a tab needs a signed-in user,
 * and which bottom-bar layout (UgcLayoutType) the project's configuration gives this user. The
 * same rules as resolveUgcType and the sign-up redirect of app.common.util (AppUtilsKt), on the
 * home screen's own types.
 */
object PasswordValidator {

    /**
     * When the host signs its users in itself (auth skip or auth-validation skip) its login
     * callback is asked to open the host's login; otherwise the module's sign-up screen opens by
     * its scheme, asked to come back after login.
     */
    fun redirectToLogin(activity: Activity, config: Lazy<SessionConfig>, pageName: String) {
        val configModel = config.value.configModel
        if (configModel.isAuthSkip || configModel.isAuthValidationSkip) {
            configModel.getLoginCallback()?.onLoginRequested(true)
        } else {
            val url = activity.resources.getString(R.string.signup_url)
            val intent = Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(url.prefixWithPackage(configModel.appContext)))
                .putExtra("login_req_code", 100)
                .putExtra("redirect_login", true)
                .putExtra("source", pageName)
            activity.startActivity(intent)
        }
    }

    /**
     * Checks a new password (the same rule as app.common.util's validatePassword): at least 8
     * characters. Answers whether it passes and, if not, the message to show.
     */
    fun validate(password: String, confirmPassword: String): Pair<Boolean, String> =
        if (password.length < 8) Pair(false, "Password must be at least 8 characters.") else Pair(true, "")

    /**
     * Whether the settings offer linking accounts: only where the project lets its users sign in
     * with Facebook or Google.
     */
    fun isValidationRequired(activity: Activity, config: Lazy<SessionConfig>): Boolean {
        val configModel = config.value.configModel
        return configModel.isFacebookLoginAndShareEnabled() || configModel.isGoogleLoginEnabled()
    }

    /**
     * UGC off: partial UGC with a bottom bar, else the top bar. UGC on without partial UGC: full
     * UGC. Partial UGC: full UGC for a signed-in user, otherwise as if UGC were off.
     */
    fun getNavMenuMode(configResponse: ConfigData, configModel: ConfigModel, userSession: UserSession?): UgcLayoutType {
        val withoutUgc = if (configModel.isBottomBarEnable) UgcLayoutType.PARTAIL_UGC else UgcLayoutType.TOP_BAR
        return if (!configResponse.ugcEnabled) {
            withoutUgc
        } else if (configResponse.partialUgcEnabled) {
            if (userSession?.userInfo?.isLoggedIn == true) UgcLayoutType.FULL_UGC else withoutUgc
        } else {
            UgcLayoutType.FULL_UGC
        }
    }
}
