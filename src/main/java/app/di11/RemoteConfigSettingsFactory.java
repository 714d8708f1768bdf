package app.di11;

import config.RemoteConfigSettings;

/**
 * Yields RemoteConfigSettings from AppModule.provideRemoteConfigSettings. With no dependencies,
 * each get() is one module call.
 */
public final class RemoteConfigSettingsFactory implements dagger.internal.Factory<RemoteConfigSettings> {
  private final AppModule appModule;

  public RemoteConfigSettingsFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static RemoteConfigSettingsFactory create(AppModule appModule) {
    return new RemoteConfigSettingsFactory(appModule);
  }

  public static RemoteConfigSettings provideRemoteConfigSettings(AppModule appModule) {
    return proxyProvideRemoteConfigSettings(appModule);
  }

  public static RemoteConfigSettings proxyProvideRemoteConfigSettings(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideRemoteConfigSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteConfigSettings get() {
    return provideRemoteConfigSettings(appModule);
  }
}
