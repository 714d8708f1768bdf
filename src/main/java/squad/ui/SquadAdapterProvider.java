/*
 * Static helper that asks the module for the squad adapter and throws a NullPointerException with
 * a fixed message if the module returns null, instead of passing null on.
 */
package squad.ui;

import app.squad.SquadAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SquadAdapterProvider implements Factory {
    public static SquadAdapter provideSquadAdapterInstance(SquadModule module,
                                                           SquadPageNavigator squadPageNavigator) {
        return Preconditions.checkNotNull(module.provideSquadAdapter(squadPageNavigator), "Cannot return null from a non-@Nullable @Provides method");
    }
}
