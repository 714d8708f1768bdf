/*
 * Static provider that builds a MembershipCardViewModel through
 * MembershipCardViewModelFactory.createMembershipCardViewModel and throws a NullPointerException
 * with the given message if that returns null. Each call yields a new instance, because the
 * factory method constructs one every time.
 */
package app.di.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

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
