package app.notificationsettings;

import app.adapters.SettingsAdapter;
import app.di.providers.LandingPageNavigator;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class SettingsAdapterProvider implements Factory {

  /**
   * Delegates to the factory and rejects a null adapter with an exception before injection.
   */
  public static SettingsAdapter provideSettingsAdapter(NotificationSettingsFactory fragmentModule,
      LandingPageNavigator landingPageNavigator) {
    return Preconditions.checkNotNull(fragmentModule.createSettingsAdapter(landingPageNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
