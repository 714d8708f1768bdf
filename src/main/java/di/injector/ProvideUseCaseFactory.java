/*
 * Builds the squad view model through the module from the repository and dispatchers.
 * Preconditions.checkNotNull throws with the given message if the module returns null.
 */
package di.injector;

import app.concurrent.dispatchers.Dispatchers;

import app.repository.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideUseCaseFactory implements Factory<SquadViewModel> {
  public static SquadViewModel provideUseCase(SquadModule module, AppRepository appRepository,
      Dispatchers dispatchers) {
    return Preconditions.checkNotNull(module.provideSquadViewModel(appRepository, dispatchers),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
