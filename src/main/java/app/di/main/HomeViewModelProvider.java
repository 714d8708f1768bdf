/*
 * Static provider that asks the module for a CampaignBannerViewModel. If the module returns null,
 * Preconditions.checkNotNull fails with the given message, since the result must never be null.
 */
package app.di.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import org.jetbrains.annotations.NotNull;

public abstract class HomeViewModelProvider implements Factory {
    @NotNull
    public static CampaignBannerViewModel provideHomeViewModel(@NotNull HomeViewModelModule module, @NotNull RemoteRepositoryImpl dataManager, @NotNull SchedulerProvider schedulerProvider) {
        return Preconditions.checkNotNull(module.createViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
