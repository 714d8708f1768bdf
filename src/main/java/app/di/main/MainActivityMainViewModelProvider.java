/*
 * Builds the HomeViewModel by passing the repository, scheduler provider, notification settings
 * repository, notification list handler and Gson unchanged to
 * MainActivityModule.provideMainViewModel. A null result is turned into a NullPointerException.
 * MainActivityModule.provideViewModelFactory takes a HomeViewModel as its input, so this provider
 * supplies the first link of the view-model chain.
 */
package app.di.main;

import app.content.NotificationSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

import app.repository.RemoteRepositoryImpl;

import app.notifications.NotificationListHandler;

import schedulers.SchedulerProvider;

/**
 * Factory for MainActivityModule.provideMainViewModel.
 */
public abstract class MainActivityMainViewModelProvider implements Factory<HomeViewModel> {

    public static HomeViewModel provideMainViewModel(
            MainActivityModule instance,
            RemoteRepositoryImpl dataManager,
            SchedulerProvider schedulerProvider,
            NotificationSettingsRepository notificationHandlingManager,
            NotificationListHandler notificationListHandlingManager,
            Gson gson) {
        return Preconditions.checkNotNull(
                instance.provideMainViewModel(dataManager, schedulerProvider, notificationHandlingManager, notificationListHandlingManager, gson),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
