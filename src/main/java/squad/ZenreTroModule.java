/*
 * Builds the fragment's view model from a remote repository and a scheduler provider, after
 * rejecting null arguments with Kotlin's parameter checks.
 */
package squad;

import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ZenreTroModule {
    public final ZenreTroViewModel provideZenreTroViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new ZenreTroViewModel(dataManager, schedulerProvider);
    }
}
