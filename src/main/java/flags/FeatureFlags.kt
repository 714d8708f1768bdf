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
    /** The cover editor crops covers 5:8 (vertical feed) rather than square. */
    @Volatile
    @JvmStatic
    var isVerticalCover: Boolean = false

    /** The cover editor's last choice: "yes" when the default cover was taken, its path, where it came from. */
    @JvmStatic
    val isDefaultCover = androidx.lifecycle.MutableLiveData<String>()

    @JvmStatic
    val coverPath = androidx.lifecycle.MutableLiveData<String>()

    @JvmStatic
    val coverSource = androidx.lifecycle.MutableLiveData<source.FrameSource>()

    @Volatile
    private var screenWidth: Int = 0

    /** What the vertical feed hides: the users who blocked the user and the users it blocked. */
    val blockedVideoIds = androidx.lifecycle.MutableLiveData<MutableList<String>?>()
    val blockedUserIds = androidx.lifecycle.MutableLiveData<MutableList<String>?>()

    /**
     * The users the user follows, as the video pages show their follow buttons: the one list that
     * AppState.tagListLiveData names too, which the grid rows and the timeline read and set.
     */
    val followedUsers: androidx.lifecycle.MutableLiveData<List<String>> get() = AppState.tagListLiveData

    /** Whether the feed's players are muted, as the pages that show a mute icon read it. */
    val muteState = androidx.lifecycle.MutableLiveData<Boolean>()

    /** True when the host signs its user in itself (auto sign-in), so the SDK login is skipped. */
    @JvmStatic
    fun isAuthSkipped(): Boolean =
        KoinJavaComponent.get<SessionConfig>(SessionConfig::class.java, named("config_module")).configModel.isAuthSkip

    /** Whether the project gave its own theme (the SDK settings' themeConfig): screens then use the themed icons. */
    @JvmStatic
    fun isThemeEnabled(): Boolean =
        KoinJavaComponent.get<SessionConfig>(SessionConfig::class.java, named("config_module")).configModel.themeConfig != null

    /** The feed layout the project is set to (the validation's is_vertical). */
    @JvmStatic
    fun isVerticalFeed(): Boolean = KoinJavaComponent.get<UserSession>(UserSession::class.java).isVertical()

    /**
     * Whether screens use the newer header (layout_header_new); the older header until a host
     * switches it on.
     */
    @Volatile
    private var newUiEnabled: Boolean = false

    @JvmStatic
    fun isNewUiEnabled(): Boolean = newUiEnabled

    @JvmStatic
    fun setNewUiEnabled(enabled: Boolean) {
        newUiEnabled = enabled
    }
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

    /**
     * The project's legal pages the validation answered: the validation stores the terms page in
     * AppState.languageCode, the about page in AppState.userId and the privacy page in
     * AppState.appVersion (SaveAutoValidateDataAction, UserValidationStateHandler); empty until then.
     */
    @JvmStatic
    fun termsUrl(): String = AppState.languageCode

    @JvmStatic
    fun aboutUrl(): String = AppState.userId

    @JvmStatic
    fun privacyUrl(): String = AppState.appVersion
}
