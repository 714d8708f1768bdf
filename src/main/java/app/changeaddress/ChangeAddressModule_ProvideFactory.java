/*
 * Asks the module for a ChangeAddressViewModel and passes the result through
 * Preconditions.checkNotNull, so a null from the provider method fails with the given message
 * instead of being returned.
 */
package app.changeaddress;

import app.repository.RemoteRepositoryImpl;

import dagger.internal.Factory;
import injection.Preconditions;

import schedulers.SchedulerProvider;

public abstract class ChangeAddressModule_ProvideFactory implements Factory {
    public static ChangeAddressViewModel provideChangeAddressViewModel(ChangeAddressModule module, RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        return (ChangeAddressViewModel) Preconditions.checkNotNull(module.provideChangeAddressViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
