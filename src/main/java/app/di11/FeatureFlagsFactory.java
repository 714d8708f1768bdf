/*
 * Supplies FeatureFlags from AppModule.providePreferencesHelper, which is given a
 * FeatureFlagSource. get() calls provideFeatureFlags, which resolves the source provider and
 * passes it to proxyProvideFeatureFlags, where the module is called and a null result is rejected.
 */
package app.di11;

import preferences.FeatureFlagSource;
import preferences.FeatureFlags;

public final class FeatureFlagsFactory implements dagger.internal.Factory<FeatureFlags> {
  private final AppModule appModule;

  /**
   * Provider of the source passed to the module; because nothing is cached here, it is queried
   * each time FeatureFlags is requested.
   */
  private final javax.inject.Provider<FeatureFlagSource> featureFlagSource;

  public FeatureFlagsFactory(AppModule appModule, javax.inject.Provider<FeatureFlagSource> featureFlagSource) {
    this.appModule = appModule;
    this.featureFlagSource = featureFlagSource;
  }

  public static FeatureFlagsFactory create(AppModule appModule,
      javax.inject.Provider<FeatureFlagSource> featureFlagSource) {
    return new FeatureFlagsFactory(appModule, featureFlagSource);
  }

  public static FeatureFlags provideFeatureFlags(AppModule appModule,
      javax.inject.Provider<FeatureFlagSource> featureFlagSource) {
    return proxyProvideFeatureFlags(appModule, featureFlagSource.get());
  }

  public static FeatureFlags proxyProvideFeatureFlags(AppModule instance,
      FeatureFlagSource featureFlagSource) {
    return dagger.internal.Preconditions.checkNotNull(instance.providePreferencesHelper(featureFlagSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FeatureFlags get() {
    return provideFeatureFlags(appModule, featureFlagSource);
  }
}
