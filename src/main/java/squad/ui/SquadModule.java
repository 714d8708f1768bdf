/*
 * Builds the squad screen's objects: the view model from the repository and schedulers, the
 * navigator from a fragment manager, and the adapter from that navigator. Each method rejects a
 * null argument before constructing.
 */
package squad.ui;

import androidx.fragment.app.FragmentManager;

import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;
import app.squad.SquadAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SquadModule {
    public final SquadViewModel provideSquadViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new SquadViewModel(dataManager, schedulerProvider);
    }

    public final SquadAdapter provideSquadAdapter(SquadPageNavigator squadPageNavigator) {
        Intrinsics.checkNotNullParameter(squadPageNavigator, "squadPageNavigator");
        // The adapter starts with an empty, mutable list that is filled later.
        return new SquadAdapter(new ArrayList(), squadPageNavigator);
    }

    public final SquadPageNavigator provideSquadNavigator(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        return new SquadPageNavigator(fragmentManager);
    }
}
