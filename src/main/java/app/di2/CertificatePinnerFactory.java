/*
 * Adapts NetworkModule.certificatePinner to a factory: get() fetches the remote config object from
 * its provider and hands it to the module, which reads the pin from it and builds the pinner. The
 * pin is read from the config again on every get() rather than held by this factory.
 */
package app.di2;

import dagger.internal.Factory;
import injection.Preconditions;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

import okhttp3.CertificatePinner;

/**
 * Supplies the {@link CertificatePinner} built by {@link NetworkModule} from remote config.
 */
public final class CertificatePinnerFactory implements Factory {
    private final NetworkModule module;
    private final Provider configProvider;

    public CertificatePinnerFactory(NetworkModule module, Provider configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static CertificatePinnerFactory create(NetworkModule module, Provider configProvider) {
        return new CertificatePinnerFactory(module, configProvider);
    }

    public static CertificatePinner proxyProvideCertificatePinner(NetworkModule module, Provider configProvider) {
        // The provider must yield a FirebaseRemoteConfig, or the cast fails before the module is
        // reached.
        return provideCertificatePinner(module, (FirebaseRemoteConfig) configProvider.get());
    }

    public static CertificatePinner provideCertificatePinner(NetworkModule module, FirebaseRemoteConfig remoteConfig) {
        // A null pinner from the module makes checkNotNull throw with the message shown.
        return (CertificatePinner) Preconditions.checkNotNull(module.certificatePinner(remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CertificatePinner get() {
        return proxyProvideCertificatePinner(module, configProvider);
    }
}
