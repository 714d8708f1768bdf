package di.injector;

import app.squad.SquadAdapter;

import fv.c_2;
import fv.f_2;

public final class ProvideRouterFactory implements c_2<SquadAdapter> {
  /**
   * Wraps the navigator in the module's SquadAdapter; the result passes through f_2.b.
   */
  public static SquadAdapter provideRouter(SquadModule module, SquadPageNavigator squadPageNavigator) {
    return f_2.b(module.provideSquadAdapter(squadPageNavigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
