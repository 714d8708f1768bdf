/*
 * Supplies the remote-config settings built by AppModule.provideRemoteConfigSettings, which set a
 * 900-second minimum fetch interval. Each get() builds a new settings object through
 * provideInstance and provideNonNull.
 */
package app.di2;

import dagger.internal.Factory;
import injection.Preconditions;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class RemoteConfigSettingsFactory implements Factory {
    private final AppModule module;

    public RemoteConfigSettingsFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static RemoteConfigSettingsFactory create(AppModule appModule) {
        return new RemoteConfigSettingsFactory(appModule);
    }

    public static FirebaseRemoteConfigSettings provideInstance(AppModule appModule) {
        return provideNonNull(appModule);
    }

    public static FirebaseRemoteConfigSettings provideNonNull(AppModule appModule) {
        // The settings from the module go through Preconditions.checkNotNull with the error
        // message for the null case.
        return (FirebaseRemoteConfigSettings) Preconditions.checkNotNull(appModule.provideRemoteConfigSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FirebaseRemoteConfigSettings get() {
        return provideInstance(this.module);
    }
}
