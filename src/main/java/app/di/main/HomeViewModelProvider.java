package app.di.main;

import injection.b_2;
import injection.d_2;

import app.repository.RemoteRepositoryImpl;

import app.scheduler.SchedulerProvider;

import org.jetbrains.annotations.NotNull;

public abstract class HomeViewModelProvider implements b_2 {
    @NotNull
    public static CampaignBannerViewModel provideHomeViewModel(@NotNull HomeViewModelModule module, @NotNull RemoteRepositoryImpl dataManager, @NotNull SchedulerProvider schedulerProvider) {
        return (CampaignBannerViewModel) d_2.b(module.createViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
