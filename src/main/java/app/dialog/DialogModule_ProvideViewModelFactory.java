package app.dialog;

import app.repository.RemoteRepositoryImpl;

import app.schedulers.SchedulerProvider;

import injection.b_2;
import injection.d_2;

/**
 * Static so that generated component code can call it without an instance of this abstract class.
 */
public abstract class DialogModule_ProvideViewModelFactory implements b_2 {
  public static TalriViaViewModel provideDialogViewModel(DialogModule instance, RemoteRepositoryImpl dataManager,
                                                           SchedulerProvider schedulerProvider) {

    // The value comes from DialogModule.provideViewModel and is passed through d_2.b before being
    // cast.
    return (TalriViaViewModel)d_2
        .b(instance.provideViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

}
