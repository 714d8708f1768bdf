/*
 * Builds a new TermsAndConditionsViewModel on each call from the repository and scheduler provider
 * it is given.
 */
package app.login.terms;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

public final class TermsViewModelModule {

    public TermsAndConditionsViewModel provideTermsViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider
            schedulerProvider) {
        return new TermsAndConditionsViewModel(dataManager, schedulerProvider);
    }
}
