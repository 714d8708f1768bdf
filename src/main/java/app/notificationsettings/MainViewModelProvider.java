/*
 * Dagger factory helper that has NotificationSettingsModule construct the MainViewModel from the
 * data manager, scheduler provider and settings repository, throwing the standard provides-method
 * error if the module returns null.
 */
package app.notificationsettings;

import app.content.NotificationSettingsRepository;
import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MainViewModelProvider implements Factory {

  public static MainViewModel provideMainViewModel(NotificationSettingsModule fragmentModule,
      RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider, NotificationSettingsRepository notificationHandler) {
    return Preconditions.checkNotNull(fragmentModule.provideMainViewModel(dataManager, schedulerProvider, notificationHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
