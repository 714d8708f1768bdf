package di.injector;

import app.concurrent.dispatchers.Dispatchers;

import app.repository.AppRepository;

import fv.c_2;
import fv.f_2;

public final class ProvideUseCaseFactory implements c_2<SquadViewModel> {
  /**
   * Builds the squad view model from the repository and dispatchers; the result passes through
   * f_2.b.
   */
  public static SquadViewModel provideUseCase(SquadModule module, AppRepository appRepository,
      Dispatchers dispatchers) {
    return f_2.b(module.provideSquadViewModel(appRepository, dispatchers),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
