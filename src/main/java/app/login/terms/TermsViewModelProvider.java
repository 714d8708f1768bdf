package app.login.terms;

import app.repository.RemoteRepositoryImpl;

import dagger.internal.Factory;
import injection.Preconditions;

import schedulers.SchedulerProvider;

public abstract class TermsViewModelProvider implements Factory {

  /**
   * The module's result goes through Preconditions.checkNotNull with a null message, so provideTermsViewModel in the
   * module must never return null.
   */
  public static TermsAndConditionsViewModel provideTermsViewModel(TermsViewModelModule instance,
      RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
    return (TermsAndConditionsViewModel) Preconditions.checkNotNull(instance.provideTermsViewModel(dataManager, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
