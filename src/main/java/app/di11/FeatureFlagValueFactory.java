/*
 * Supplies a Boolean computed by AppModule.provideLoginState from a FeatureFlags instance. get()
 * calls provideFeatureEnabled, which resolves the FeatureFlags provider and calls
 * proxyProvideFeatureEnabled.
 */
package app.di11;

import preferences.FeatureFlags;

public final class FeatureFlagValueFactory implements dagger.internal.Factory<Boolean> {
  private final AppModule appModule;

  private final javax.inject.Provider<FeatureFlags> featureFlags;

  public FeatureFlagValueFactory(AppModule appModule, javax.inject.Provider<FeatureFlags> featureFlags) {
    this.appModule = appModule;
    this.featureFlags = featureFlags;
  }

  public static FeatureFlagValueFactory create(AppModule appModule,
      javax.inject.Provider<FeatureFlags> featureFlags) {
    return new FeatureFlagValueFactory(appModule, featureFlags);
  }

  public static Boolean provideFeatureEnabled(AppModule appModule,
      javax.inject.Provider<FeatureFlags> featureFlags) {
    // The primitive boolean from proxyProvideFeatureEnabled is autoboxed to Boolean here.
    return proxyProvideFeatureEnabled(appModule, featureFlags.get());
  }

  public static boolean proxyProvideFeatureEnabled(AppModule instance, FeatureFlags featureFlags) {
    // There is no null check, since a primitive boolean cannot be null. The module is asked again
    // on each get().
    return instance.provideLoginState(featureFlags);
  }

  @Override
  public Boolean get() {
    return provideFeatureEnabled(appModule, featureFlags);
  }
}
