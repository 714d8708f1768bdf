/*
 * Builds the app-wide objects the rest of the code depends on: preferences, dispatchers, JSON,
 * Remote Config, analytics, fonts, Custom Tabs and the Twitter SDK configuration. The class keeps
 * no fields, so whatever calls these methods decides how long each result lives and whether it is
 * shared. Several providers take other providers' outputs. SharedPreferences needs the Context and
 * the file name from the methods above it. The Custom Tabs intent is built from the builder
 * provider. The Twitter chain runs from key and secret to the auth config, then joins the logger
 * in TwitterConfig.
 */
package app.di11

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import app.analytics3.FirebaseAnalyticsTracker
import app.repository.AppRepository

import preferences.FeatureFlagSource
import preferences.FeatureFlags

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.telvora.R
import com.twitter.sdk.android.core.DefaultLogger
import com.twitter.sdk.android.core.Logger
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig

import app.concurrent.dispatchers.DefaultDispatchers
import app.concurrent.dispatchers.Dispatchers

import notification.feature.NotificationListHandler

import io.github.inflationx.calligraphy3.CalligraphyConfig

import io.reactivex.subjects.PublishSubject

class AppModule {

    /**
     * An Application is already a Context and lives as long as the process, so holding it cannot
     * leak an Activity.
     */
    fun provideContext(application: Application): Context = application

    fun providePreferencesHelper(appPreferencesHelper: FeatureFlagSource): FeatureFlags = appPreferencesHelper

    /**
     * This name selects the preferences file; changing it makes reads hit a different, initially
     * empty file.
     */
    fun providePreferenceName(): String = "application_preference_name"

    fun provideSharedPreferences(context: Context, prefFileName: String): SharedPreferences {
        // MODE_PRIVATE limits the file to this app, and Android returns the same instance for the
        // same name within a process.
        return context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)
    }

    fun provideSchedulerProvider(): Dispatchers = DefaultDispatchers()

    fun provideMainInteractor(dataManager: AppRepository, schedulerProvider: Dispatchers): NotificationListHandler = NotificationListHandler(dataManager, schedulerProvider)

    /**
     * The flag is read once at call time, so the returned Boolean does not follow later logins or
     * logouts.
     */
    fun provideLoginState(preferencesHelper: FeatureFlags): Boolean = preferencesHelper.isLoggedIn()

    fun provideGson(): Gson {
        return Gson()
    }

    fun provideRemoteConfigSettings(): FirebaseRemoteConfigSettings {
        return remoteConfigSettings {
            // 900 seconds is 15 minutes allowed for a single fetch.
            fetchTimeoutInSeconds = 900L
        }
    }

    fun provideRemoteConfig(firebaseRemoteConfigSettings: FirebaseRemoteConfigSettings): FirebaseRemoteConfig {
        // Firebase.remoteConfig is the default app's shared instance, so the settings applied here
        // affect every user of it.
        val mFirebaseRemoteConfig = Firebase.remoteConfig
        // The returned Task is not awaited, so the settings may not yet be in effect when the
        // instance is returned.
        mFirebaseRemoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings)
        return mFirebaseRemoteConfig
    }

    fun provideStringRelay(): PublishSubject<String> {
        // A PublishSubject delivers only items emitted after a subscriber joins, and each call
        // makes a new subject, so emitters and listeners must share one instance.
        return PublishSubject.create()
    }

    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    fun provideAnalyticsTracker(firebaseAnalytics: FirebaseAnalytics): FirebaseAnalyticsTracker {
        return FirebaseAnalyticsTracker(firebaseAnalytics)
    }

    fun provideCalligraphyConfig(): CalligraphyConfig {
        // The default font path is resolved against the app's assets, and views can override it
        // through the fontPath attribute.
        return CalligraphyConfig.Builder().setDefaultFontPath("fonts/NoirProMedium.ttf").setFontAttrId(R.attr.fontPath).build()
    }

    fun provideCustomTabsIntent(chromeTabBuilder: CustomTabsIntent.Builder): CustomTabsIntent {
        return chromeTabBuilder.build()
    }

    fun provideCustomTabsBuilder(context: Context): CustomTabsIntent.Builder {
        // Colors are resolved through the given context when this runs, so they follow that
        // context's resources.
        return CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setShowTitle(true)
                .addDefaultShareMenuItem()
                .enableUrlBarHiding()
    }

    fun provideTwitterConsumerKey(context: Context): String = context.resources.getString(R.string.twitter_consumer_key)

    fun provideTwitterConsumerSecret(context: Context): String = context.resources.getString(R.string.twitter_consumer_key_secret)

    /**
     * Both parameters are Strings, so swapping key and secret still compiles; callers must pass
     * the key first.
     */
    fun provideTwitterAuthConfig(consumerKey: String, consumerkeySecret: String): TwitterAuthConfig = TwitterAuthConfig(consumerKey, consumerkeySecret)

    /**
     * Logs Twitter SDK messages at DEBUG level and above.
     */
    fun provideTwitterLogger(): Logger = DefaultLogger(Log.DEBUG)

    fun provideTwitterCore(context: Context, twitterLogger: Logger, twitterAuthConfig: TwitterAuthConfig): TwitterConfig {
        return TwitterConfig.Builder(context)
                .logger(twitterLogger)
                .twitterAuthConfig(twitterAuthConfig)
                .debug(true)
                .build()
    }

}
