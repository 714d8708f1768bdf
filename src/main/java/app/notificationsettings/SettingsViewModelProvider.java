/*
 * Dagger factory helper that has NotificationSettingsFactory build a new
 * NotificationSettingsViewModel from the data manager, scheduler provider and settings repository,
 * throwing the standard provides-method error if the factory returns null.
 */
package app.notificationsettings;

import app.content.NotificationSettingsRepository;
import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SettingsViewModelProvider implements Factory {

  public static NotificationSettingsViewModel provideSettingsViewModel(NotificationSettingsFactory fragmentModule, RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider, NotificationSettingsRepository notificationHandlingManager) {
    return Preconditions.checkNotNull(fragmentModule.createSettingsViewModel(dataManager, schedulerProvider, notificationHandlingManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
