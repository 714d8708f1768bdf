/*
 * Static provider that has `HomeModule` build a `HomeViewModel` from the repository and
 * schedulers, then passes it to `d_2.b` with a non-null `@Provides` message and casts it back.
 */
package app.landing;

import app.repository.RemoteRepositoryImpl;

import app.rx.SchedulerProvider;

import injection.b_2;
import injection.d_2;

public abstract class ProvideViewModelFactory implements b_2{

    public static HomeViewModel provideViewModel(HomeModule homeModule, RemoteRepositoryImpl remoteRepositoryImpl, SchedulerProvider schedulerProvider) {
        return (HomeViewModel) d_2.b(homeModule.createHomeViewModel(remoteRepositoryImpl, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

}
