/*
 * Holds app-wide settings for this use case: fields mapped from JSON, plain mutable flags, and
 * callbacks and data that outside code registers. Flags with private setters change only through
 * the matching enable or skip methods. The login and analytics callbacks, deeplink authority and
 * auto-validation data sit in private fields behind get and set pairs. Those setters take non-null
 * values, so the getters return null until a value is set, and a set value cannot be cleared back
 * to null here.
 */
package com.app.usecase.config

import android.content.Context
import androidx.annotation.Keep
import analytics.events.CompositeEventListener as AnalyticsCallback
import app.launch.LaunchType
import app.auth.LoginCallback
import app.menu.MenuItem as NavigationMenuItem
import app.player.VideoResizeMode
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.annotations.SerializedName

@Keep
class ConfigModel {

    @SerializedName("environmentConfig")
    var environmentConfig: String? = null

    private var deeplinkAuthority: String? = null
    var appContext: Context? = null

    /**
     * Back-button and bottom-bar flags have private setters, so callers change them only through
     * enableBackButton and enableBottomBar.
     */
    var isEnableBackButton: Boolean = false
        private set
    var isBottomBarEnable = false
        private set
    private var isParentIconEnable = false

    var isLogEnable: Boolean = false
    var isSDKValidated = false

    var googleWebClientId: String? = null

    @SerializedName("themeConfig")
    var themeConfig: ThemeConfig? = null
        /**
         * No method here assigns themeConfig, so outside code cannot set it; it stays null unless
         * filled reflectively from the themeConfig key.
         */
        private set

    var isAuthSkip: Boolean = false
        private set
    var isAuthValidationSkip: Boolean = false
        private set
    /**
     * Facebook and Google login default to enabled, unlike the other auth flags, which start
     * false.
     */
    private var isFacebookEnabled: Boolean = true
    private var isGoogleEnabled: Boolean = true
    private var miriRiaSDKCallBack: LoginCallback? = null

    var launchType: LaunchType = LaunchType.APP
    /**
     * Defaults to an instance whose fields are all empty, so it is never null.
     */
    var userDetailForAutoSign: UserInfoAutoSignIn = UserInfoAutoSignIn()
    private var autoValidationData: MiriRiaAutoValidation? = null
    var firebaseAnalytics: FirebaseAnalytics? = null

    var logLevel: Int = 2

    var isEnableCoachMark: Boolean = true
    var isEnableCreator: Boolean = true
    /**
     * Typed as a read-only Map, so callers replace the whole map rather than adding entries
     * through this property.
     */
    var customNavigationMenu: Map<String, NavigationMenuItem> = mutableMapOf()
    var videoResizeMode: VideoResizeMode = VideoResizeMode.AUTO
    var minViewDurationForViewEvent: Int = 1

    private var miriRiaAnalyticsCallback: AnalyticsCallback? = null

    fun authSkip(isAuthSkip: Boolean) {
        this.isAuthSkip = isAuthSkip
    }

    fun authValidationSkip(isAuthValidationSkip: Boolean) {
        this.isAuthValidationSkip = isAuthValidationSkip
    }

    fun enableBackButton(isEnableBackButton: Boolean) {
        this.isEnableBackButton = isEnableBackButton
    }

    fun enableBottomBar(isBottomBarEnable: Boolean) {
        this.isBottomBarEnable = isBottomBarEnable
    }

    fun enableFacebookLoginAndShare(isFacebookEnabled: Boolean) {
        this.isFacebookEnabled = isFacebookEnabled
    }

    fun enableGoogleLogin(isGoogleEnabled: Boolean) {
        this.isGoogleEnabled = isGoogleEnabled
    }

    fun isFacebookLoginAndShareEnabled(): Boolean = isFacebookEnabled

    fun isGoogleLoginEnabled(): Boolean = isGoogleEnabled

    fun getDeeplinkAuthority(): String? = deeplinkAuthority

    fun setDeeplinkAuthority(deeplinkAuthority: String) {
        this.deeplinkAuthority = deeplinkAuthority
    }

    fun getAutoValidationData(): MiriRiaAutoValidation? = autoValidationData

    fun setAutoValidation(autoValidation: MiriRiaAutoValidation) {
        autoValidationData = autoValidation
    }

    fun getLoginCallback(): LoginCallback? = miriRiaSDKCallBack

    fun setLoginCallback(loginCallback: LoginCallback) {
        miriRiaSDKCallBack = loginCallback
    }

    fun getMiriRiaAnalyticsCallback(): AnalyticsCallback? = miriRiaAnalyticsCallback

    fun setMiriRiaAnalyticsCallback(miriRiaAnalyticsCallback: AnalyticsCallback) {
        this.miriRiaAnalyticsCallback = miriRiaAnalyticsCallback
    }
}
