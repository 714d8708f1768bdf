package app.login.terms;

import app.repository.RemoteRepositoryImpl;

import injection.b_2;
import injection.d_2;

import schedulers.SchedulerProvider;

public abstract class TermsViewModelProvider implements b_2 {

  /**
   * The module's result goes through d_2.b with a null message, so provideTermsViewModel in the
   * module must never return null.
   */
  public static TermsAndConditionsViewModel provideTermsViewModel(TermsViewModelModule instance,
      RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
    return (TermsAndConditionsViewModel) d_2.b(instance.provideTermsViewModel(dataManager, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
