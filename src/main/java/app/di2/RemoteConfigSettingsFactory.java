package app.di2;

import dagger.internal.Factory;
import injection.Preconditions;

import remotesettings.RemoteConfigSettings;

/**
 * Builds a new settings object on every get(); nothing is cached here.
 */
public final class RemoteConfigSettingsFactory implements Factory {
    private final AppModule module;

    public RemoteConfigSettingsFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static RemoteConfigSettingsFactory create(AppModule appModule) {
        return new RemoteConfigSettingsFactory(appModule);
    }

    public static RemoteConfigSettings provideInstance(AppModule appModule) {
        return provideNonNull(appModule);
    }

    public static RemoteConfigSettings provideNonNull(AppModule appModule) {
        // A null settings object from the module fails here with this message.
        return (RemoteConfigSettings) Preconditions.checkNotNull(appModule.provideRemoteConfigSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RemoteConfigSettings get() {
        return provideInstance(this.module);
    }
}
