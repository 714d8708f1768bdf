/*
 * Creates a MembershipCardViewModel after checking that the repository, scheduler provider and
 * Gson are non-null. The factory keeps no state, so each call returns a new view model.
 */
package app.di.main;

import schedulers.SchedulerProvider;

import com.google.gson.Gson;

import app.repository.RemoteRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipCardViewModelFactory {

    public MembershipCardViewModelFactory() {
    }

    public MembershipCardViewModel createMembershipCardViewModel(
            RemoteRepositoryImpl dataManager,
            SchedulerProvider schedulerProvider,
            Gson gson) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(gson, "gson");
        return new MembershipCardViewModel(dataManager, schedulerProvider, gson);
    }
}
