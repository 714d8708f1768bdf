/*
 * Builds the application-wide objects: context, schedulers, an Rx subject, browser tabs, shared
 * preferences, fonts, analytics, remote config, Gson, a first-launch flag and the notification
 * handler. Every method takes only its inputs and keeps no state, so each call returns the result
 * of that call alone. The factory classes call these methods, and some take the output of another,
 * such as provideCustomTabsIntent consuming the builder.
 */
package app.di2;

import analytics.FirebaseAnalyticsTracker;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import app.notifications.NotificationListHandler;

import app.repository.RemoteRepositoryImpl;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import com.telvora.repository.local.prefs.AppPreferences;
import com.telvora.repository.local.prefs.AppPreferences2;

import com.google.firebase.Firebase;

import kotlin.Unit;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.reactivex.subjects.PublishSubject;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import remoteconfigext.RemoteConfigExtensions;
import com.google.firebase.remoteconfig.RemoteConfigKt;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import schedulers.AppSchedulerProvider;
import schedulers.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class AppModule {

    /**
     * Returns the Application itself as the Context, so anything injected with Context gets the
     * application-scoped instance.
     */
    public final Context provideContext(Application application) {
        Intrinsics.checkNotNullParameter(application, "context");
        return application;
    }

    public final SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }

    /**
     * A new PublishSubject is created on every call. Scoping decides whether consumers share one.
     */
    public final PublishSubject provideSubject() {
        PublishSubject create = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    public final CustomTabsIntent.Builder provideCustomTabsBuilder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // Both toolbar colours are read from the given context's resources, so this needs a
        // context that can resolve those resource ids.
        builder.setToolbarColor(ContextCompat.getColor(context, 2131034168));
        builder.setSecondaryToolbarColor(ContextCompat.getColor(context, 2131034167));
        builder.setShowTitle(true);
        builder.addDefaultShareMenuItem();
        builder.enableUrlBarHiding();
        return builder;
    }

    public final CustomTabsIntent provideCustomTabsIntent(CustomTabsIntent.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "chromeTabBuilder");
        CustomTabsIntent customTabsIntent = builder.build();
        Intrinsics.checkNotNullExpressionValue(customTabsIntent, "build(...)");
        return customTabsIntent;
    }

    public final String providePreferenceName() {
        return "application_preference_name";
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, so the file can be read only by this app. The file name
     * normally comes from providePreferenceName.
     */
    public final SharedPreferences provideSharedPreferences(Context context, String prefFileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prefFileName, "prefFileName");
        return context.getSharedPreferences(prefFileName, 0);
    }

    /**
     * Returns the same object typed as its AppPreferences2 supertype, so the helper interface and
     * the concrete class are one instance.
     */
    public final AppPreferences2 providePreferencesHelper(AppPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(appPreferences, "appPreferencesHelper");
        return appPreferences;
    }

    public final CalligraphyConfig provideCalligraphyConfig() {
        // Sets the default font asset path and the view attribute that Calligraphy reads for
        // per-view fonts. Renaming the asset breaks this path.
        CalligraphyConfig build = new CalligraphyConfig.Builder().setDefaultFontPath("fonts/NoirProMedium.ttf").setFontAttrId(2130903344).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    public final FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // getInstance returns the shared analytics instance for the context, so repeated calls
        // give the same object.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        return instance;
    }

    public final FirebaseAnalyticsTracker provideAnalyticsHelper(FirebaseAnalytics firebaseAnalytics) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        return new FirebaseAnalyticsTracker(firebaseAnalytics);
    }

    /**
     * Public static entry point that the remote-config settings lambda below calls, and it
     * forwards to the private builder step.
     */
    public static Unit configureRemoteConfig(FirebaseRemoteConfigSettings.Builder builder) {
        return applyRemoteConfigSettings(builder);
    }

    private static Unit applyRemoteConfigSettings(FirebaseRemoteConfigSettings.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$remoteConfigSettings");
        // 900 seconds means remote config is fetched from the server at most once every 15
        // minutes.
        builder.setMinimumFetchIntervalInSeconds(900L);
        return Unit.INSTANCE;
    }

    public final FirebaseRemoteConfigSettings provideRemoteConfigSettings() {
        // The settings are built by the remoteConfigSettings DSL helper, which runs
        // configureRemoteConfig on a fresh builder.
        return RemoteConfigKt.remoteConfigSettings(settingsBuilder -> configureRemoteConfig(settingsBuilder));
    }

    public final FirebaseRemoteConfig provideRemoteConfig(FirebaseRemoteConfigSettings remoteConfigSettings) {
        Intrinsics.checkNotNullParameter(remoteConfigSettings, "firebaseRemoteConfigSettings");
        FirebaseRemoteConfig remoteConfig = RemoteConfigExtensions.getRemoteConfig(Firebase.INSTANCE);
        // The Task returned by setConfigSettingsAsync is not waited on, so the settings may be
        // applied after the instance has been returned.
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings);
        return remoteConfig;
    }

    public final Gson provideGson() {
        return new Gson();
    }

    public final boolean provideBooleanFlag(AppPreferences2 appPreferences2) {
        Intrinsics.checkNotNullParameter(appPreferences2, "preferencesHelper");
        // Reads the first-launch flag at call time, so the value reflects the preferences as they
        // are when injection happens.
        return appPreferences2.isFirstLaunch();
    }

    /**
     * Each call creates a new NotificationListHandler around the given repository and schedulers.
     */
    public final NotificationListHandler provideDataRepository(RemoteRepositoryImpl remoteRepositoryImpl, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(remoteRepositoryImpl, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new NotificationListHandler(remoteRepositoryImpl, schedulerProvider);
    }
}
