/*
 * Starts the SDK in two phases and then opens its entry screen. initialize() starts Koin, parses
 * the bundled JSON configuration and copies it into the shared SessionConfig. The caller then
 * fills SdkConfig.Builder, whose build() writes each option into that same configModel, plants a
 * Timber tree, sets Koin properties and returns an SdkConfig snapshot. launch() on that snapshot
 * validates it, records the context, launch type and a merged navigation menu, starts the
 * validation activity and schedules background work. Failures are logged rather than thrown;
 * launch() also reports them to the LoginCallback.
 */
package app.miriria.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import analytics.events.CompositeEventListener
import app.analytics2.prefixWithPackage
import app.auth.LoginCallback
import app.auth.SdkError
import app.di.getAppModule
import app.di.getModules
import app.feature.getFeatureModules
import app.permission.AppState
import app.launch.LaunchType
import app.player.VideoResizeMode
import app.session.ClientContextHolder
import app.session.SessionConfig
import app.ui.R as UiR
import com.app.usecase.config.ConfigModel
import com.app.usecase.config.MiriRiaAutoValidation
import com.app.usecase.config.UserInfoAutoSignIn
import com.miriria.config.login.MiriRiaSdkException
import app.menu.MenuItem
import app.menu.MenuItemType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import enums.Environment
import java.io.IOException
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import worker.WorkManagerScheduler

object SdkInitializer {

    /**
     * Parsed bundled configuration. It stays null until loadConfigFile() runs, and
     * validateParameters() rejects a launch while it is null.
     */
    private var config: ConfigModel? = null
    /**
     * These Koin lookups are lazy and resolve on first .value, so Koin must be started by
     * initKoin() before any of the three providers is read.
     */
    private val gsonProvider: Lazy<Gson> = KoinJavaComponent.inject(Gson::class.java, named("GSON"))
    /**
     * Set only after every step of initialize() has finished without an exception.
     */
    private var initialized = false
    private val clientContextProvider: Lazy<ClientContextHolder> = KoinJavaComponent.inject(ClientContextHolder::class.java, named("client_context"))
    private val configModuleProvider: Lazy<SessionConfig> = KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

    /**
     * Reads the asset as UTF-8 text and parses it with the injected Gson. A missing or unreadable
     * asset yields a default ConfigModel instead. A parse error is not an IOException, so it
     * reaches initialize()'s generic catch and leaves initialized false.
     */
    private fun loadConfigFile(context: Context) {
        try {
            val data: String = context.assets.open("miriria/miriria_configurations.json")
                .bufferedReader(Charsets.UTF_8)
                .use { it.readText() }

            config = gsonProvider.value.fromJson(data, ConfigModel::class.java)
        } catch (e: IOException) {
            config = ConfigModel()
            e.printStackTrace()
        }
    }

    /** Whether initialize() has run through. */
    fun isInitialized(): Boolean = initialized

    /**
     * Returns the Lazy itself. Every caller reads .value, so all of them share the one
     * SessionConfig and its configModel.
     */
    fun getConfigModule(): Lazy<SessionConfig> {
        return configModuleProvider
    }

    private fun initKoin(context: Context) {
        // Joins the app, core and feature module lists for a single startKoin call.
        val koinModules = getAppModule() + getModules() + getFeatureModules()
        // startKoin throws when Koin is already running, so a second initialize() ends in its
        // generic catch and is only logged.
        startKoin {
            androidContext(context)
            modules(koinModules)
        }
    }

    /**
     * Called at the end of build(), after configModel.isLogEnable has been set from the builder.
     * Timber keeps every tree it is given, so each build() plants one more.
     */
    private fun configure(builder: SdkConfig.Builder) {
        if (configModuleProvider.value.configModel.isLogEnable) {
            Timber.plant(LogLevelFilterTree())
        } else {
            Timber.plant(NoOpLogTree())
        }
        KoinJavaComponent.getKoin().setProperty("miriria_base_url", builder.baseUrl)
        // The chat URL property is written only when one is given, so a null leaves any value
        // already held by Koin.
        builder.chatUrl?.let { KoinJavaComponent.getKoin().setProperty("miriria_chat_url", it) }
        // Only the VERTICAL feed type turns isSyncing on; SQUARE sets it to false.
        AppState.isSyncing = builder.feedType == SdkConfig.FeedType.VERTICAL
    }

    @SuppressLint("LogNotTimber")
    fun initialize(context: Context) {
        try {
            if (context == null) {
                val error = SdkError.MIRIRIA_ERR_SDK_CONTEXT_CAN_NOT_BE_NULL
                throw MiriRiaSdkException(error.name, error.description)
            }
            // Koin must start first, because loadConfigFile() reads the lazily injected Gson and
            // the next lines read the other injected holders.
            initKoin(context)
            loadConfigFile(context)
            clientContextProvider.value.clientContext = context

            // Replaces the session's configModel object. Options that build() writes go into that
            // object, so initialize() has to run before build().
            config?.also {
                configModuleProvider.value.configModel = it
            }

            initialized = true
        } catch (e: MiriRiaSdkException) {
            Log.e("MiriRiaInitializer", "${e.errorMessage}")
        } catch (e: Exception) {
            Log.e("MiriRiaInitializer", "${e.message}")
        }
    }

    /**
     * Checks run in a fixed order, and the first failure throws a MiriRiaSdkException built from
     * an SdkError's name and description. Example: with context, callback and config present but
     * both apiKey and secretKey empty, only the API key error is raised.
     */
    private fun validateParameters(
        context: Context?,
        apiKey: String?,
        secretKey: String?,
        loginCallback: LoginCallback?,
        deeplinkAuthority: String,
        autoSignInEnabled: Boolean,
        userDetailForAutoSignIn: UserInfoAutoSignIn?,
        launchType: LaunchType,
        googleWebClientId: String?,
        googleLoginEnabled: Boolean
    ) {
        if (context == null) {
            val error = SdkError.MIRIRIA_ERR_SDK_CONTEXT_CAN_NOT_BE_NULL
            throw MiriRiaSdkException(error.name, error.description)
        }
        if (loginCallback == null) {
            val error = SdkError.MIRIRIA_ERR_SDK_CALLBACK_NOT_REGISTERED
            throw MiriRiaSdkException(error.name, error.description)
        }
        // config is filled only by loadConfigFile(), so a launch before initialize() fails here.
        if (config == null) {
            val error = SdkError.MIRIRIA_ERR_SDK_CONFIGURATION_NOT_FOUND
            throw MiriRiaSdkException(error.name, error.description)
        }
        if(apiKey == null || apiKey.isEmpty()){
            val error = SdkError.MIRIRIA_ERR_SDK_CLIENT_API_KEY_CAN_NOT_BE_NULL
            throw MiriRiaSdkException(error.name, error.description)
        }
        if(secretKey == null || secretKey.isEmpty()){
            val error = SdkError.MIRIRIA_ERR_SDK_CLIENT_SECRET_KEY_CAN_NOT_BE_NULL
            throw MiriRiaSdkException(error.name, error.description)
        }
        // The deeplink authority is required only for LaunchType.APP; other launch types accept an
        // empty one.
        if (launchType == LaunchType.APP && deeplinkAuthority.isEmpty()) {
            val error = SdkError.MIRIRIA_ERR_SDK_AUTHORITY_CAN_NOT_BE_NULL
            throw MiriRiaSdkException(error.name, error.description)
        }

        // When auto sign-in is on and user details are given, email, full name and password must
        // all be non-empty, and the Google client ID is then not checked. When auto sign-in is on
        // but the details are null, control falls to the Google check instead.
        if (autoSignInEnabled && userDetailForAutoSignIn != null) {
            if (userDetailForAutoSignIn.email.isEmpty() || userDetailForAutoSignIn.fullName.isEmpty() || userDetailForAutoSignIn.password.isEmpty()){
                val error = SdkError.MIRIRIA_ERR_SDK_USER_INFO_IS_NOT_CORRECT
                throw MiriRiaSdkException(error.name, error.description)
            }
        } else if (googleLoginEnabled && (googleWebClientId == null || googleWebClientId.isEmpty())) {
            val error = SdkError.MIRIRIA_ERR_SDK_GOOGLE_WEB_CLIENT_ID
            throw MiriRiaSdkException(error.name, error.description)
        }
    }

    /**
     * Planted by configure() when logging is enabled. The level is read from configModel on every
     * call, so a later change to logLevel takes effect without planting again.
     */
    private class LogLevelFilterTree : Timber.DebugTree() {
        // At level VERBOSE everything is logged, otherwise only the configured priority.
        override fun log(
            priority: Int,
            tag: String?,
            message: String,
            t: Throwable?,
        ) {
            val level = getConfigModule().value.configModel.logLevel
            // The match is exact, not a minimum. With the default Log.ERROR (6), both WARN (5) and
            // ASSERT (7) messages are dropped and only ERROR passes.
            if (level == Log.VERBOSE || priority == level) {
                super.log(priority, tag, message, t)
            }
        }

        /**
         * Appends the caller's line number to the default tag, so a tag such as SdkInitializer
         * becomes SdkInitializer:112.
         */
        override fun createStackElementTag(element: StackTraceElement): String = super.createStackElementTag(element) + ":" + element.lineNumber
    }

    /**
     * Copies the builder's values when constructed, so later changes to the builder do not affect
     * this instance. The builder's other options reach the SDK only through configModel in
     * build().
     */
    class SdkConfig (builder: Builder) {
        private val projectId: String? = builder.projectId
        private val secretKey: String? = builder.secretKey
        private val loginCallback: LoginCallback? = builder.loginCallback
        private val deeplinkAuthority: String = builder.deeplinkAuthority
        private val userDetailForAutoSign: UserInfoAutoSignIn? = builder.userDetailForAutoSign
        private val autoSignInEnabled = builder.autoSignInEnabled
        private val coachMarkEnabled = builder.coachMarkEnabled
        private val googleWebClientId: String = builder.googleWebClientId
        private val googleLoginEnabled = builder.googleLoginEnabled

        /**
         * The body is a single try expression, so launch() returns Unit whether it succeeds or
         * fails.
         */
        @SuppressLint("LogNotTimber")
        fun launch(context: Context, launchType: LaunchType, intent: Intent?) =
            try {
                // projectId is passed as the API key, so the builder's apiKey field plays no part
                // in this check.
                validateParameters(
                    context = context,
                    apiKey = projectId,
                    secretKey =  secretKey,
                    loginCallback = loginCallback,
                    deeplinkAuthority = deeplinkAuthority,
                    autoSignInEnabled = autoSignInEnabled,
                    userDetailForAutoSignIn = userDetailForAutoSign,
                    launchType = launchType,
                    googleWebClientId = googleWebClientId,
                    googleLoginEnabled = googleLoginEnabled,
                )
                // These writes come after validation, so a rejected launch leaves configModel's
                // launch fields unchanged.
                getConfigModule().value.configModel.appContext = context
                getConfigModule().value.configModel.launchType = launchType
                // The merged menu replaces the stored one. A later launch therefore re-merges a
                // map that already holds every default tab, and gets the same result.
                getConfigModule().value.configModel.customNavigationMenu = buildNavigationMenu(context)
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context. The
                // extras carry the incoming intent's data string, which is null when no intent is
                // given, plus both keys. setPackage keeps the intent inside this app.
                val feedIntent = Intent(Intent.ACTION_VIEW)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("deeplink", intent?.dataString)
                    .setData(Uri.parse(context.getString(R.string.miriria_scheme_user_validation).prefixWithPackage(context)))
                    .setPackage(context.packageName)
                    .putExtra("secretKey", secretKey)
                    .putExtra("apiKey", projectId)

                context.startActivity(feedIntent)
                // Grades the network a minute into the session, from the base URL build() set.
                WorkManagerScheduler.initialize(context)
                WorkManagerScheduler.scheduleDefault()
            } catch (e: MiriRiaSdkException) {
                // A missing callback is itself a validation error. In that case the ?. call
                // reports nothing, and the error appears only in the log.
                loginCallback?.onLoginResult(false, e)
                Log.e("MiriRiaInitializer", "MiriRiaSDK Error Message: ${e.errorMessage}, Error Code: ${e.errorCode}")
            } catch (e: Exception) {
                // Any other failure is wrapped in a MiriRiaSdkException with the original message
                // and reported as a failed login. This includes a failure from the scheduler after
                // the activity has already started.
                val feedException =  MiriRiaSdkException("Exception", e.message)
                loginCallback?.onLoginResult(false, feedException)
                Log.e("MiriRiaInitializer", "MiriRiaSDK Error Message: ${feedException.errorMessage}, Error Code: ${feedException.errorCode}")
            }

        private companion object {

            /**
             * Each default tab takes its title from a string resource and its icon from the UI
             * module's drawables, tagged with the matching MenuItemType.
             */
            private fun creatorTab(context: Context): MenuItem {
                val title = context.getString(R.string.miriria_common_creator)
                return MenuItem(title, UiR.drawable.ic_menu_creator, type = MenuItemType.CREATOR)
            }

            private fun discoverTab(context: Context): MenuItem {
                val title = context.getString(R.string.miriria_common_discover)
                return MenuItem(title, UiR.drawable.ic_menu_discover, type = MenuItemType.DISCOVER)
            }

            private fun feedTab(context: Context): MenuItem {
                val title = context.getString(R.string.miriria_common_feed)
                return MenuItem(title, UiR.drawable.ic_menu_feed, type = MenuItemType.FEED)
            }

            private fun notificationTab(context: Context): MenuItem {
                val title = context.getString(R.string.miriria_common_notification)
                return MenuItem(title, UiR.drawable.ic_menu_notification, type = MenuItemType.NOTIFICATION)
            }

            private fun profileTab(context: Context): MenuItem {
                val title = context.getString(R.string.miriria_common_profile)
                return MenuItem(title, UiR.drawable.ic_menu_profile, type = MenuItemType.PROFILE)
            }

            /**
             * Merges the caller's menu with default tabs in a fixed order: CUSTOMISED (only when
             * supplied), then FEED, DISCOVER, CREATOR, NOTIFICATION and PROFILE. Each slot uses
             * the supplied entry under that type's name, or else a default tab, and LinkedHashMap
             * keeps this insertion order. Keys other than these six names are dropped. Example:
             * {PROFILE: p, EXTRA: x} gives default FEED, DISCOVER, CREATOR and NOTIFICATION tabs,
             * PROFILE as p, and no EXTRA.
             */
            private fun buildNavigationMenu(context: Context): LinkedHashMap<String, MenuItem> {
                // Holds the map build() copied from the builder, or the merged map stored by an
                // earlier launch().
                val customNavigationMenu = getConfigModule().value.configModel.customNavigationMenu
                val map = LinkedHashMap<String, MenuItem>()

                if (customNavigationMenu.containsKey(MenuItemType.CUSTOMISED.name)) {
                    map[MenuItemType.CUSTOMISED.name] = customNavigationMenu[MenuItemType.CUSTOMISED.name] as MenuItem
                }

                if (customNavigationMenu.containsKey(MenuItemType.FEED.name)) {
                    map[MenuItemType.FEED.name] = customNavigationMenu[MenuItemType.FEED.name] as MenuItem
                } else {
                    map[MenuItemType.FEED.name] = feedTab(context)
                }

                if (customNavigationMenu.containsKey(MenuItemType.DISCOVER.name)) {
                    map[MenuItemType.DISCOVER.name] = customNavigationMenu[MenuItemType.DISCOVER.name] as MenuItem
                } else {
                    map[MenuItemType.DISCOVER.name] = discoverTab(context)
                }

                if (customNavigationMenu.containsKey(MenuItemType.CREATOR.name)) {
                    map[MenuItemType.CREATOR.name] = customNavigationMenu[MenuItemType.CREATOR.name] as MenuItem
                } else {
                    map[MenuItemType.CREATOR.name] = creatorTab(context)
                }

                if (customNavigationMenu.containsKey(MenuItemType.NOTIFICATION.name)) {
                    map[MenuItemType.NOTIFICATION.name] = customNavigationMenu[MenuItemType.NOTIFICATION.name] as MenuItem
                } else {
                    map[MenuItemType.NOTIFICATION.name] = notificationTab(context)
                }

                if (customNavigationMenu.containsKey(MenuItemType.PROFILE.name)) {
                    map[MenuItemType.PROFILE.name] = customNavigationMenu[MenuItemType.PROFILE.name] as MenuItem
                } else {
                    map[MenuItemType.PROFILE.name] = profileTab(context)
                }

                return map
            }
        }

        /**
         * VERTICAL turns AppState.isSyncing on in configure(); SQUARE forces the bottom bar on in
         * build().
         */
        enum class FeedType {
            VERTICAL, SQUARE
        }

        /**
         * Options are set through plain vars or through chained setters that return this. Nothing
         * reaches the SDK until build() copies them into the shared configModel.
         */
        class Builder {
            var projectId: String? = null
            var apiKey: String? = null
            var secretKey: String? = null
            var firebaseAnalytics: FirebaseAnalytics? = null
            var loginCallback: LoginCallback? = null
            var analyticsCallback: CompositeEventListener? = null
            /**
             * build() hands both HTTP log options to Koin as string properties.
             */
            var httpLogEnabled: Boolean = true
            var httpLogLevel: Int = Log.VERBOSE

            var logEnabled: Boolean = true
            /**
             * With LogLevelFilterTree planted, this default lets only ERROR-priority messages
             * through.
             */
            var logLevel: Int = Log.ERROR
            var deeplinkAuthority: String = ""
            /**
             * configure() passes this to Koin as the property miriria_base_url.
             */
            var baseUrl: String = "https://apiv2.sdkvendor.example/"
            /** The chat server direct messages connect to; null keeps the environment's own chat server. */
            var chatUrl: String? = null
            var feedType: FeedType = FeedType.VERTICAL
            var facebookLoginEnabled: Boolean = false
            var googleLoginEnabled: Boolean = false
            /**
             * Only setUserDetailForAutoSign() turns this on, and it does so even when given null.
             * Assigning userDetailForAutoSign directly leaves auto sign-in off.
             */
            var autoSignInEnabled: Boolean = false
                private set
            var userDetailForAutoSign: UserInfoAutoSignIn? = null
            var environmentConfig: String = Environment.PROD.label
            var googleWebClientId: String = ""
            var coachMarkEnabled: Boolean = true
                private set
            private var creatorEnabled: Boolean = true
            private var backButtonEnabled: Boolean = false
            private var bottomBarEnabled: Boolean = true
            /**
             * Entries keyed by MenuItemType names override the matching default tabs when launch()
             * builds the menu.
             */
            var customNavigationMenu: Map<String, MenuItem> = LinkedHashMap()
            var autoValidation: MiriRiaAutoValidation? = null
            var videoResizeMode: VideoResizeMode = VideoResizeMode.AUTO
            /**
             * build() stores this in configModel.minViewDurationForViewEvent.
             */
            private var minViewDuration: Int = 1

            companion object

            fun setBackButtonEnabled(backButtonEnabled: Boolean) : Builder {
                return this.apply {
                    this.backButtonEnabled = backButtonEnabled
                }
            }

            fun setCoachMarkEnabled(coachMarkEnabled: Boolean) : Builder {
                return this.apply {
                    this.coachMarkEnabled = coachMarkEnabled
                }
            }

            fun setProjectId(projectId: String) : Builder {
                return this.apply {
                    this.projectId = projectId
                }
            }

            fun setCustomNavigationMenu(customNavigationMenu: Map<String, MenuItem>) : Builder {
                return this.apply {
                    this.customNavigationMenu = customNavigationMenu
                }
            }

            fun setDeeplinkAuthority(deeplinkAuthority: String) : Builder {
                return this.apply {
                    this.deeplinkAuthority = deeplinkAuthority
                }
            }

            fun setFeedType(feedType: FeedType) : Builder {
                return this.apply {
                    this.feedType = feedType
                }
            }

            fun setMinViewDuration(duration: Int) : Builder {
                return this.apply {
                    this.minViewDuration = duration
                }
            }

            fun setLoginCallback(callback: LoginCallback?) : Builder {
                return this.apply {
                    this.loginCallback = callback
                }
            }

            fun setSecretKey(secretKey: String) : Builder {
                return this.apply {
                    this.secretKey = secretKey
                }
            }

            fun setUserDetailForAutoSign(value: UserInfoAutoSignIn?) : Builder {
                return this.apply {
                    this.autoSignInEnabled = true
                    this.userDetailForAutoSign = value
                }
            }

            fun setVideoResizeMode(value: VideoResizeMode) : Builder {
                return this.apply {
                    this.videoResizeMode = value
                }
            }

            /**
             * Needs a running Koin, since getKoin() and getConfigModule().value resolve from it,
             * so initialize() must have run first. Every value goes into the one shared
             * configModel, so a later build() overwrites an earlier one's settings.
             */
            fun build(): SdkConfig {
                KoinJavaComponent.getKoin()
                    .setProperty("miriria_http_log_enable", httpLogEnabled.toString())
                KoinJavaComponent.getKoin()
                    .setProperty("miriria_http_log_level", httpLogLevel.toString())
                // The token comes from apiKey, else projectId, with "" when neither is set. launch()
                // checks projectId as its api key.
                getConfigModule().value.token = apiKey ?: projectId ?: ""
                getConfigModule().value.configModel.logLevel = logLevel
                getConfigModule().value.configModel.isLogEnable = logEnabled
                getConfigModule().value.configModel.firebaseAnalytics = firebaseAnalytics
                getConfigModule().value.configModel.setDeeplinkAuthority(deeplinkAuthority)
                getConfigModule().value.configModel.enableFacebookLoginAndShare(facebookLoginEnabled)
                getConfigModule().value.configModel.enableGoogleLogin(googleLoginEnabled)
                getConfigModule().value.configModel.authSkip(autoSignInEnabled)
                getConfigModule().value.configModel.isEnableCoachMark = coachMarkEnabled
                getConfigModule().value.configModel.isEnableCreator = creatorEnabled
                getConfigModule().value.configModel.environmentConfig = environmentConfig
                getConfigModule().value.configModel.googleWebClientId =  googleWebClientId
                getConfigModule().value.configModel.enableBackButton(backButtonEnabled)
                getConfigModule().value.configModel.enableBottomBar(bottomBarEnabled)
                getConfigModule().value.configModel.customNavigationMenu = customNavigationMenu
                // A SQUARE feed forces the bottom bar on, whatever bottomBarEnabled holds.
                if (feedType == FeedType.SQUARE) {
                    getConfigModule().value.configModel.enableBottomBar(true)
                }
                getConfigModule().value.configModel.videoResizeMode = videoResizeMode
                getConfigModule().value.configModel.minViewDurationForViewEvent = minViewDuration
                // These optional values are written only when non-null, so a null keeps whatever
                // configModel already holds.
                userDetailForAutoSign?.let { getConfigModule().value.configModel.userDetailForAutoSign = it }
                loginCallback?.let { getConfigModule().value.configModel.setLoginCallback(it) }
                analyticsCallback?.let { getConfigModule().value.configModel.setMiriRiaAnalyticsCallback(it) }
                autoValidation?.let { getConfigModule().value.configModel.setAutoValidation(it) }
                // configure() reads the isLogEnable value written above, so it must come after
                // these writes.
                configure(this)
                // The returned snapshot takes the builder's current values, and calling launch()
                // on it performs the actual start.
                return SdkConfig(this)
            }
        }
    }
}
