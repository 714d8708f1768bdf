package di.injector;

import squadlist.SquadAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideRouterFactory implements Factory<SquadAdapter> {
  /**
   * Wraps the navigator in the module's SquadAdapter; the result passes through Preconditions.checkNotNull.
   */
  public static SquadAdapter provideRouter(SquadModule module, SquadPageNavigator squadPageNavigator) {
    return Preconditions.checkNotNull(module.provideSquadAdapter(squadPageNavigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
