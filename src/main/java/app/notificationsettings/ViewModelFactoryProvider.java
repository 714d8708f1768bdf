/*
 * Dagger factory helper that gets the ViewModelFactory wrapping MainViewModel from
 * NotificationSettingsModule and throws the provides-method error on a null result.
 */
package app.notificationsettings;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ViewModelFactoryProvider implements Factory {

  public static ViewModelProvider.Factory provideViewModelFactory(NotificationSettingsModule fragmentModule,
      MainViewModel mainViewModel) {
    return Preconditions.checkNotNull(fragmentModule.provideViewModelFactory(mainViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
