/*
 * Dagger factory helper that gets a MainNavigator for the given FragmentManager from
 * NotificationSettingsModule, throwing the provides-method error on a null result.
 */
package app.notificationsettings;

import androidx.fragment.app.FragmentManager;

import app.di.main.MainNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NavigatorProvider implements Factory {

  public static MainNavigator provideNavigator(NotificationSettingsModule fragmentModule,
      FragmentManager fragmentManager) {
    return Preconditions.checkNotNull(fragmentModule.provideNavigator(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
