/*
 * Builds a ChangeAddressViewModel from a repository and a scheduler provider after checking both
 * are non-null; ChangeAddressModule_ProvideFactory calls it and rejects a null result.
 */
package app.changeaddress;

import app.repository.RemoteRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulerProvider;

public final class ChangeAddressModule {

    public final ChangeAddressViewModel provideChangeAddressViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new ChangeAddressViewModel(dataManager, schedulerProvider);
    }

}
