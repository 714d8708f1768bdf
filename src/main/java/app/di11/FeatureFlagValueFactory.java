package app.di11;

import features.FeatureFlags;

/**
 * The Boolean comes from AppModule.provideLoginState, given the resolved FeatureFlags.
 */
public final class FeatureFlagValueFactory implements fv.c_2<Boolean> {
  private final AppModule appModule;

  private final fx.a_2<FeatureFlags> featureFlags;

  public FeatureFlagValueFactory(AppModule appModule, fx.a_2<FeatureFlags> featureFlags) {
    this.appModule = appModule;
    this.featureFlags = featureFlags;
  }

  public static FeatureFlagValueFactory create(AppModule appModule,
      fx.a_2<FeatureFlags> featureFlags) {
    return new FeatureFlagValueFactory(appModule, featureFlags);
  }

  public static Boolean provideFeatureEnabled(AppModule appModule,
      fx.a_2<FeatureFlags> featureFlags) {
    return proxyProvideFeatureEnabled(appModule, featureFlags.get());
  }

  /**
   * Returns a primitive boolean, which cannot be null. provideFeatureEnabled boxes it into
   * Boolean.
   */
  public static boolean proxyProvideFeatureEnabled(AppModule instance, FeatureFlags featureFlags) {
    return instance.provideLoginState(featureFlags);
  }

  @Override
  public Boolean get() {
    return provideFeatureEnabled(appModule, featureFlags);
  }
}
