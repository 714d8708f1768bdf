/*
 * Supplies a CalligraphyConfig from AppModule.provideCalligraphyConfig, which takes no arguments.
 * get() passes through provideCalligraphyConfig to proxyProvideCalligraphyConfig, and the class
 * holds nothing but the module reference.
 */
package app.di11;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

public final class CalligraphyConfigFactory implements dagger.internal.Factory<CalligraphyConfig> {
  private final AppModule appModule;

  public CalligraphyConfigFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static CalligraphyConfigFactory create(AppModule appModule) {
    return new CalligraphyConfigFactory(appModule);
  }

  public static CalligraphyConfig provideCalligraphyConfig(AppModule appModule) {
    return proxyProvideCalligraphyConfig(appModule);
  }

  public static CalligraphyConfig proxyProvideCalligraphyConfig(AppModule instance) {
    // The module builds the config on each request, and a null result stops here with a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(instance.provideCalligraphyConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CalligraphyConfig get() {
    return provideCalligraphyConfig(appModule);
  }
}
