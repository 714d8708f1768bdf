package di.injector;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideFragmentFactory implements Factory<SquadPageNavigator> {
  /**
   * Builds the squad navigator from the fragment manager; the result passes through Preconditions.checkNotNull.
   */
  public static SquadPageNavigator provideFragment(SquadModule module, FragmentManager fragmentManager) {
    return Preconditions.checkNotNull(module.provideSquadNavigator(fragmentManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
