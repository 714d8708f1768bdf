package app.di.main;

import dagger.internal.Factory;
import injection.Preconditions;

import com.google.gson.Gson;

import app.repository.RemoteRepositoryImpl;

import scheduler.SchedulerProvider;

/**
 * Factory for MembershipCardViewModelFactory.createMembershipCardViewModel.
 */
public abstract class MembershipCardViewModelProvider implements Factory<MembershipCardViewModel> {

    public static MembershipCardViewModel provideMembershipCardViewModel(
            MembershipCardViewModelFactory instance,
            RemoteRepositoryImpl dataManager,
            SchedulerProvider schedulerProvider,
            Gson gson) {
        return Preconditions.checkNotNull(
                instance.createMembershipCardViewModel(dataManager, schedulerProvider, gson),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
