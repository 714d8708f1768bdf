/*
 * Supplies FirebaseAnalytics by reading a Context from a Provider and passing it to
 * AppModule.provideFirebaseAnalytics. get() repeats the static provideInstance then provideNonNull
 * chain on every call, and the factory holds no cached instance.
 */
package app.di2;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import dagger.internal.Factory;
import injection.Preconditions;

public final class FirebaseAnalyticsFactory implements Factory {
    private final Provider contextProvider;
    private final AppModule module;

    public FirebaseAnalyticsFactory(AppModule appModule, Provider provider) {
        this.module = appModule;
        this.contextProvider = provider;
    }

    public static FirebaseAnalyticsFactory create(AppModule appModule, Provider provider) {
        return new FirebaseAnalyticsFactory(appModule, provider);
    }

    public static FirebaseAnalytics provideInstance(AppModule appModule, Provider provider) {
        // The provider must yield a Context or the cast throws ClassCastException.
        return provideNonNull(appModule, (Context) provider.get());
    }

    public static FirebaseAnalytics provideNonNull(AppModule appModule, Context context) {
        // The instance from the module goes through Preconditions.checkNotNull with the error
        // message for the null case.
        return (FirebaseAnalytics) Preconditions.checkNotNull(appModule.provideFirebaseAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FirebaseAnalytics get() {
        return provideInstance(this.module, this.contextProvider);
    }
}
