/*
 * Static provider that asks ProfileModule to wrap the given ProfileViewModel in a
 * ViewModelProvider.Factory, rejecting a null result through Preconditions.checkNotNull with its
 * fixed message.
 */
package profile.di;

import app.account.viewmodel.ProfileViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class ProfileViewModelFactoryProvider implements Factory {
   public static ViewModelProvider.Factory provideViewModelFactory(ProfileModule instance, ProfileViewModel profileViewModel) {
      return (ViewModelProvider.Factory)Preconditions.checkNotNull(instance.provideProfileViewModelFactory(profileViewModel), "Cannot return null from a non-@Nullable @Provides method");
   }
}
