/*
 * Builds a TalriViaViewModel from the repository and scheduler provider after rejecting null
 * arguments. Each call returns a new instance.
 */
package app.dialog;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class DialogModule {
	public final TalriViaViewModel provideViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
		Intrinsics.checkNotNullParameter(dataManager, "dataManager");
		Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
		return new TalriViaViewModel(dataManager, schedulerProvider);
	}
}
