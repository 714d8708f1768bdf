package app.di2;

import injection.b_2;
import injection.d_2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import g9.a_2;

import okhttp3.CertificatePinner;

/**
 * Supplies the {@link CertificatePinner} built by {@link NetworkModule} from remote config.
 */
public final class CertificatePinnerFactory implements b_2 {
    private final NetworkModule module;
    private final a_2 configProvider;

    public CertificatePinnerFactory(NetworkModule module, a_2 configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static CertificatePinnerFactory create(NetworkModule module, a_2 configProvider) {
        return new CertificatePinnerFactory(module, configProvider);
    }

    public static CertificatePinner proxyProvideCertificatePinner(NetworkModule module, a_2 configProvider) {
        // The config provider is read on every call, so each get() rebuilds the pinner from the
        // current ssl_pin value.
        return provideCertificatePinner(module, (FirebaseRemoteConfig) configProvider.get());
    }

    public static CertificatePinner provideCertificatePinner(NetworkModule module, FirebaseRemoteConfig remoteConfig) {
        // certificatePinner always returns a newly built pinner, so this result is never null.
        return (CertificatePinner) d_2.b(module.certificatePinner(remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CertificatePinner get() {
        return proxyProvideCertificatePinner(module, configProvider);
    }
}
