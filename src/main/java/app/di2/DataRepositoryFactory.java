/*
 * Supplies a NotificationListHandler from two providers, one for the remote repository and one for
 * the scheduler provider. get() reads both providers in that order, casts them, and passes them to
 * AppModule.provideDataRepository through the null check. Every call produces a new handler.
 */
package app.di2;

import app.notifications.NotificationListHandler;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import injection.Preconditions;

public final class DataRepositoryFactory implements Factory {
    private final Provider dataManagerProvider;
    private final AppModule module;
    private final Provider schedulerProvider;

    public DataRepositoryFactory(AppModule appModule, Provider provider, Provider provider2) {
        this.module = appModule;
        this.dataManagerProvider = provider;
        this.schedulerProvider = provider2;
    }

    public static DataRepositoryFactory create(AppModule appModule, Provider provider, Provider provider2) {
        return new DataRepositoryFactory(appModule, provider, provider2);
    }

    public static NotificationListHandler provideInstance(AppModule appModule, Provider provider, Provider provider2) {
        // Both casts depend on the wiring, and a provider of the wrong type throws
        // ClassCastException here before the module is reached.
        return provideNonNull(appModule, (RemoteRepositoryImpl) provider.get(), (SchedulerProvider) provider2.get());
    }

    public static NotificationListHandler provideNonNull(AppModule appModule, RemoteRepositoryImpl remoteRepositoryImpl, SchedulerProvider schedulerProvider) {
        // The handler built by the module passes through Preconditions.checkNotNull with the error
        // message for a null @Provides result.
        return (NotificationListHandler) Preconditions.checkNotNull(appModule.provideDataRepository(remoteRepositoryImpl, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NotificationListHandler get() {
        return provideInstance(this.module, this.dataManagerProvider, this.schedulerProvider);
    }
}
