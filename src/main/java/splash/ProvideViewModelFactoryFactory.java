/*
 * Dagger factory for the ViewModelProvider.Factory used with the splash view model: get takes a
 * SplashViewModel from its provider and passes it to SplashModule.provideViewModelFactory.
 */
package splash;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final SplashModule module;

  private final Provider<SplashViewModel> splashViewModelProvider;

  public ProvideViewModelFactoryFactory(SplashModule module,
      Provider<SplashViewModel> splashViewModelProvider) {
    this.module = module;
    this.splashViewModelProvider = splashViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The view model is requested on every call, so each result wraps whatever the provider
    // returns at that moment.
    return provideViewModelFactory(module, splashViewModelProvider.get());
  }

  public static ViewModelProvider.Factory provideViewModelFactory(SplashModule instance,
      SplashViewModel splashViewModel) {
    // A null factory throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(splashViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
