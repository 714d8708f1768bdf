/*
 * Dagger factory helper that has NotificationSettingsFactory build the settings adapter around the
 * given LandingPageNavigator, throwing the provides-method error if the result is null.
 */
package app.notificationsettings;

import app.ui.notifications.NotificationSettingsAdapter;
import app.di.providers.LandingPageNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SettingsAdapterProvider implements Factory {

  public static NotificationSettingsAdapter provideSettingsAdapter(NotificationSettingsFactory fragmentModule,
      LandingPageNavigator landingPageNavigator) {
    return Preconditions.checkNotNull(fragmentModule.createSettingsAdapter(landingPageNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
