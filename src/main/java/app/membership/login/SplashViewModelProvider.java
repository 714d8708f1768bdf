package app.membership.login;

import app.repository.RemoteRepositoryImpl;
import app.rx.SchedulerProvider;

import injection.Factory;
import injection.Preconditions;

public abstract class SplashViewModelProvider implements Factory<MembershipViewModel> {
    public static MembershipViewModel provideSplashViewModel(SplashModule instance, RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider2) {
        return (MembershipViewModel) Preconditions.checkNotNull(instance.provideSplashViewModel(dataManager, schedulerProvider2), "Cannot return null from a non-@Nullable @Provides method");
    }
}
