/*
 * Supplies FirebaseRemoteConfig by reading FirebaseRemoteConfigSettings from a Provider and
 * passing them to AppModule.provideRemoteConfig. That module method looks up the remote config
 * instance and applies the settings without waiting for them to take effect. get() runs the static
 * provideInstance then provideNonNull chain on each call, so the settings are applied again every
 * time.
 */
package app.di2;

import javax.inject.Provider;

import dagger.internal.Factory;
import injection.Preconditions;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class RemoteConfigFactory implements Factory {
    private final Provider settingsProvider;
    private final AppModule module;

    public RemoteConfigFactory(AppModule appModule, Provider provider) {
        this.module = appModule;
        this.settingsProvider = provider;
    }

    public static RemoteConfigFactory create(AppModule appModule, Provider provider) {
        return new RemoteConfigFactory(appModule, provider);
    }

    public static com.google.firebase.remoteconfig.FirebaseRemoteConfig provideInstance(AppModule appModule, Provider provider) {
        // The provider must yield FirebaseRemoteConfigSettings or this cast throws ClassCastException.
        return provideNonNull(appModule, (FirebaseRemoteConfigSettings) provider.get());
    }

    public static com.google.firebase.remoteconfig.FirebaseRemoteConfig provideNonNull(AppModule appModule, FirebaseRemoteConfigSettings remoteConfigSettings) {
        // The configured instance passes through Preconditions.checkNotNull with the error message
        // for a null @Provides result.
        return (com.google.firebase.remoteconfig.FirebaseRemoteConfig) Preconditions.checkNotNull(appModule.provideRemoteConfig(remoteConfigSettings), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.google.firebase.remoteconfig.FirebaseRemoteConfig get() {
        return provideInstance(this.module, this.settingsProvider);
    }
}
