/*
 * Dagger factory for SplashNavigator: get passes the SplashActivity from its provider to
 * SplashModule.provideSplashNavigator.
 */
package splash;

import com.telvora.ui.splash.SplashActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSplashNavigatorFactory implements Factory<SplashNavigator> {
  private final SplashModule module;

  private final Provider<SplashActivity> splashActivityProvider;

  public ProvideSplashNavigatorFactory(SplashModule module,
      Provider<SplashActivity> splashActivityProvider) {
    this.module = module;
    this.splashActivityProvider = splashActivityProvider;
  }

  @Override
  public SplashNavigator get() {
    // The activity is requested again on every get, and nothing is cached here.
    return provideSplashNavigator(module, splashActivityProvider.get());
  }

  public static SplashNavigator provideSplashNavigator(SplashModule instance,
      SplashActivity splashActivity) {
    // A null navigator throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideSplashNavigator(splashActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
