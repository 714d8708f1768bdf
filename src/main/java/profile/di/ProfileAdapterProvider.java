/*
 * Static provider that asks ProfileModule to build a MainNavigator around the given
 * FragmentManager, rejecting a null result through Preconditions.checkNotNull.
 */
package profile.di;

import app.di.main.MainNavigator;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class ProfileAdapterProvider implements Factory {
   public static MainNavigator provideProfileAdapter(ProfileModule module, FragmentManager manager) {
      return (MainNavigator)Preconditions.checkNotNull(module.provideProfileAdapter(manager), "Cannot return null from a non-@Nullable @Provides method");
   }
}
