package app.di11;

import session.AppSettings;

/**
 * Yields AppSettings from AppModule.provideTwitterLogger. No instance is held, so each get() calls
 * the module again.
 */
public final class AppSettingsFactory implements dagger.internal.Factory<AppSettings> {
  private final AppModule appModule;

  public AppSettingsFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static AppSettingsFactory create(AppModule appModule) {
    return new AppSettingsFactory(appModule);
  }

  public static AppSettings provideAppSettings(AppModule appModule) {
    return proxyProvideAppSettings(appModule);
  }

  public static AppSettings proxyProvideAppSettings(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideTwitterLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppSettings get() {
    return provideAppSettings(appModule);
  }
}
