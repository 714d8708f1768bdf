/*
 * Dagger factory helper that has NotificationSettingsFactory build a LandingPageNavigator around
 * the given FragmentManager, throwing the standard provides-method error if the factory returns
 * null.
 */
package app.notificationsettings;

import androidx.fragment.app.FragmentManager;

import app.di.providers.LandingPageNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LandingPageNavigatorProvider implements Factory {

  public static LandingPageNavigator provideLandingPageNavigator(
      NotificationSettingsFactory fragmentModule, FragmentManager fragmentManager) {
    return Preconditions.checkNotNull(fragmentModule.createLandingPageNavigator(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
