/*
 * Supplies a FirebaseAnalyticsTracker by reading FirebaseAnalytics from a Provider and passing it
 * to AppModule.provideAnalyticsHelper. The static methods form a chain (provideInstance reads the
 * provider, then provideNonNull calls the module), and get() runs that chain each time, so every
 * call builds a new tracker.
 */
package app.di2;

import analytics.FirebaseAnalyticsTracker;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import dagger.internal.Factory;
import injection.Preconditions;

public final class AnalyticsHelperFactory implements Factory {
    private final Provider analyticsProvider;
    private final AppModule module;

    public AnalyticsHelperFactory(AppModule appModule, Provider provider) {
        this.module = appModule;
        this.analyticsProvider = provider;
    }

    public static AnalyticsHelperFactory create(AppModule appModule, Provider provider) {
        return new AnalyticsHelperFactory(appModule, provider);
    }

    public static FirebaseAnalyticsTracker provideInstance(AppModule appModule, Provider provider) {
        // The cast assumes the injected provider yields FirebaseAnalytics; any other type throws
        // ClassCastException.
        return provideNonNull(appModule, (FirebaseAnalytics) provider.get());
    }

    public static FirebaseAnalyticsTracker provideNonNull(AppModule appModule, FirebaseAnalytics firebaseAnalytics) {
        // Hands the module's result to Preconditions.checkNotNull with the error message for the
        // null case.
        return (FirebaseAnalyticsTracker) Preconditions.checkNotNull(appModule.provideAnalyticsHelper(firebaseAnalytics), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FirebaseAnalyticsTracker get() {
        return provideInstance(this.module, this.analyticsProvider);
    }
}
