package squad.ui;

import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import dagger.internal.Factory;
import injection.Preconditions;

/**
 * Static factory for SquadViewModel. It throws with the message below if the module returns null.
 */
public abstract class SquadViewModelProvider implements Factory {
    public static SquadViewModel provideSquadViewModelInstance(SquadModule module,
                                                               RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        return Preconditions.checkNotNull(module.provideSquadViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
