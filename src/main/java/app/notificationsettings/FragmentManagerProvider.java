/*
 * Dagger factory helper that asks NotificationSettingsModule for the activity's FragmentManager
 * and throws, through Preconditions.checkNotNull, with the provides-method message if the module
 * returns null.
 */
package app.notificationsettings;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.telvora.ui.notificationsettings.NotificationSettingsActivity;

public abstract class FragmentManagerProvider implements Factory {

  public static FragmentManager provideFragmentManager(NotificationSettingsModule fragmentModule,
      NotificationSettingsActivity activity) {
    return Preconditions.checkNotNull(fragmentModule.provideFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
