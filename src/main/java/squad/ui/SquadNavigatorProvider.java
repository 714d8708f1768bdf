/*
 * Static helper that gets the squad navigator from the module for a fragment manager and throws a
 * NullPointerException with a fixed message if the module returns null.
 */
package squad.ui;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SquadNavigatorProvider implements Factory {
    public static SquadPageNavigator provideSquadNavigatorInstance(SquadModule module,
                                                                   FragmentManager fragmentManager) {
        return Preconditions.checkNotNull(module.provideSquadNavigator(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
