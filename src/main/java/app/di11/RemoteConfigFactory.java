/*
 * Holds the module and a provider of FirebaseRemoteConfigSettings. get() calls the static
 * provideRemoteConfig, which asks that provider once and passes the settings to
 * proxyProvideRemoteConfig. Only that method calls the module, and it rejects a null result with a
 * NullPointerException.
 */
package app.di11;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/**
 * Yields com.google.firebase.remoteconfig.FirebaseRemoteConfig from AppModule.provideRemoteConfig. Each get()
 * resolves the settings first, then calls the module.
 */
public final class RemoteConfigFactory implements dagger.internal.Factory<com.google.firebase.remoteconfig.FirebaseRemoteConfig> {
  private final AppModule appModule;

  /**
   * The proxyProvideRemoteConfig parameter that is also named settingsProvider holds the resolved
   * settings value, not this provider.
   */
  private final javax.inject.Provider<FirebaseRemoteConfigSettings> settingsProvider;

  public RemoteConfigFactory(AppModule appModule,
      javax.inject.Provider<FirebaseRemoteConfigSettings> settingsProvider) {
    this.appModule = appModule;
    this.settingsProvider = settingsProvider;
  }

  public static RemoteConfigFactory create(AppModule appModule,
      javax.inject.Provider<FirebaseRemoteConfigSettings> settingsProvider) {
    return new RemoteConfigFactory(appModule, settingsProvider);
  }

  public static com.google.firebase.remoteconfig.FirebaseRemoteConfig provideRemoteConfig(AppModule appModule,
      javax.inject.Provider<FirebaseRemoteConfigSettings> settingsProvider) {
    return proxyProvideRemoteConfig(appModule, settingsProvider.get());
  }

  public static com.google.firebase.remoteconfig.FirebaseRemoteConfig proxyProvideRemoteConfig(AppModule instance,
      FirebaseRemoteConfigSettings settingsProvider) {
    // No result is cached here, so each request yields whatever the module returns for the
    // settings just resolved.
    return dagger.internal.Preconditions.checkNotNull(instance.provideRemoteConfig(settingsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.google.firebase.remoteconfig.FirebaseRemoteConfig get() {
    return provideRemoteConfig(appModule, settingsProvider);
  }
}
