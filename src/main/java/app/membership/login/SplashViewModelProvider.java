/*
 * Static provider that creates a SplashViewModel from the remote repository and scheduler provider
 * via SplashModule, then passes it through Preconditions.checkNotNull with the message for a null
 * from a non-@Nullable provider method.
 */
package app.membership.login;

import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class SplashViewModelProvider implements Factory<SplashViewModel> {
    public static SplashViewModel provideSplashViewModel(SplashModule instance, RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider2) {
        return (SplashViewModel) Preconditions.checkNotNull(instance.provideSplashViewModel(dataManager, schedulerProvider2), "Cannot return null from a non-@Nullable @Provides method");
    }
}
