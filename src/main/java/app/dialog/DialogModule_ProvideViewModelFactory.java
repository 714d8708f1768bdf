/*
 * Exposes the module's view-model construction as a static call. A null result is turned into a
 * failure carrying the @Provides message instead of being passed on to the caller.
 */
package app.dialog;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class DialogModule_ProvideViewModelFactory implements Factory<TalriViaViewModel> {
  public static TalriViaViewModel provideDialogViewModel(DialogModule instance, RemoteRepositoryImpl dataManager,
                                                           SchedulerProvider schedulerProvider) {

    // The value comes from DialogModule.provideViewModel and is passed through Preconditions.checkNotNull before being
    // cast.
    return (TalriViaViewModel)Preconditions
        .checkNotNull(instance.provideViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

}
