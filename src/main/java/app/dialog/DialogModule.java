package app.dialog;

import app.repository.RemoteRepositoryImpl;

import app.schedulers.SchedulerProvider;

import w9.s_2;

public final class DialogModule {
	/**
	 * Each call builds a fresh view model from the given repository and scheduler provider.
	 */
	public final TalriViaViewModel provideViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
		s_2.f(dataManager, "dataManager");
		s_2.f(schedulerProvider, "schedulerProvider");
		return new TalriViaViewModel(dataManager, schedulerProvider);
	}
}
