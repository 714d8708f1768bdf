/*
 * Supplies an okhttp3.CertificatePinner made by NetworkModule.provideCertificatePinner from a
 * FirebaseRemoteConfig. get() calls the static provideCertificatePinner, which resolves the remote
 * config provider and passes the instance to proxyProvideCertificatePinner, where the module is
 * called and null is rejected.
 */
package app.di11;

import okhttp3.CertificatePinner;

public final class CertificatePinnerFactory implements dagger.internal.Factory<CertificatePinner> {
  private final NetworkModule networkModule;

  /**
   * Provider of the remote config handed to the module; it is queried each time a pinner is
   * requested.
   */
  private final javax.inject.Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfig;

  public CertificatePinnerFactory(NetworkModule networkModule,
      javax.inject.Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfig) {
    this.networkModule = networkModule;
    this.remoteConfig = remoteConfig;
  }

  public static CertificatePinnerFactory create(NetworkModule networkModule,
      javax.inject.Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfig) {
    return new CertificatePinnerFactory(networkModule, remoteConfig);
  }

  public static CertificatePinner provideCertificatePinner(NetworkModule networkModule,
      javax.inject.Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfig) {
    // The remote config is resolved first, so any failure in that provider surfaces before the
    // module runs.
    return proxyProvideCertificatePinner(networkModule, remoteConfig.get());
  }

  public static CertificatePinner proxyProvideCertificatePinner(NetworkModule instance,
      com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideCertificatePinner(remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CertificatePinner get() {
    return provideCertificatePinner(networkModule, remoteConfig);
  }
}
