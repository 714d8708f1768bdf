package splash;

import androidx.lifecycle.m0_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the view model provider again and passes the result to the module.
 */
public final class ProvideViewModelFactoryFactory implements Factory<m0_2.b_2> {
  private final SplashModule module;

  private final Provider<SplashViewModel> splashViewModelProvider;

  public ProvideViewModelFactoryFactory(SplashModule module,
      Provider<SplashViewModel> splashViewModelProvider) {
    this.module = module;
    this.splashViewModelProvider = splashViewModelProvider;
  }

  @Override
  public m0_2.b_2 get() {
    return provideViewModelFactory(module, splashViewModelProvider.get());
  }

  /**
   * A null from the module is rejected with a NullPointerException.
   */
  public static m0_2.b_2 provideViewModelFactory(SplashModule instance,
      SplashViewModel splashViewModel) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(splashViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
