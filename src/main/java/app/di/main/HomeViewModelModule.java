/*
 * Builds a CampaignBannerViewModel from the repository and scheduler provider, after Kotlin-style
 * checks reject either argument being null.
 */
package app.di.main;

import schedulers.SchedulerProvider;

import app.repository.RemoteRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class HomeViewModelModule {
    @NotNull
    public final CampaignBannerViewModel createViewModel(@NotNull RemoteRepositoryImpl dataManager, @NotNull SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new CampaignBannerViewModel(dataManager, schedulerProvider);
    }
}
