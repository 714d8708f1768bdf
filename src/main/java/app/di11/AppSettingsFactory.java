/*
 * Resolves a Logger with no dependencies: get() goes through provideAppSettings to
 * proxyProvideAppSettings, which is the only caller of the module here.
 */
package app.di11;

import com.twitter.sdk.android.core.Logger;

/**
 * Yields Logger from AppModule.provideTwitterLogger. No instance is held, so each get() calls
 * the module again.
 */
public final class AppSettingsFactory implements dagger.internal.Factory<Logger> {
  private final AppModule appModule;

  public AppSettingsFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static AppSettingsFactory create(AppModule appModule) {
    return new AppSettingsFactory(appModule);
  }

  public static Logger provideAppSettings(AppModule appModule) {
    return proxyProvideAppSettings(appModule);
  }

  public static Logger proxyProvideAppSettings(AppModule instance) {
    // checkNotNull turns a null Logger into a NullPointerException with this message, so callers
    // never receive null.
    return dagger.internal.Preconditions.checkNotNull(instance.provideTwitterLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Logger get() {
    return provideAppSettings(appModule);
  }
}
