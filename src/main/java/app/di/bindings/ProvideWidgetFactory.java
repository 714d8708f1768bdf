/*
 * Dagger factory for PhotoReactionViewModel that calls PhotosModule.providePhotosViewModel with an
 * AppRepository and a Dispatchers, both taken from their providers on each get.
 */
package app.di.bindings;

import app.concurrent.dispatchers.Dispatchers;
import app.repository.AppRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideWidgetFactory implements Factory<PhotoReactionViewModel> {
  private final PhotosModule module;

  private final Provider<AppRepository> appRepositoryProvider;

  /**
   * Gives the Dispatchers passed to the module as its schedulers argument.
   */
  private final Provider<Dispatchers> schedulersProvider;

  public ProvideWidgetFactory(PhotosModule module, Provider<AppRepository> appRepositoryProvider,
      Provider<Dispatchers> schedulersProvider) {
    this.module = module;
    this.appRepositoryProvider = appRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PhotoReactionViewModel get() {
    // Java evaluates the arguments left to right, so the repository is fetched before the
    // dispatchers, and both are fetched on every call.
    return provideWidget(module, appRepositoryProvider.get(), schedulersProvider.get());
  }

  public static PhotoReactionViewModel provideWidget(PhotosModule instance,
      AppRepository appRepository, Dispatchers schedulers) {
    // A null view model from the module is rejected with a NullPointerException that carries this
    // message.
    return Preconditions.checkNotNull(instance.providePhotosViewModel(appRepository, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
