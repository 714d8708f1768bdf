package di.injector;

import androidx.fragment.app.FragmentManager;

import fv.c_2;
import fv.f_2;

public final class ProvideFragmentFactory implements c_2<SquadPageNavigator> {
  /**
   * Builds the squad navigator from the fragment manager; the result passes through f_2.b.
   */
  public static SquadPageNavigator provideFragment(SquadModule module, FragmentManager fragmentManager) {
    return f_2.b(module.provideSquadNavigator(fragmentManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
