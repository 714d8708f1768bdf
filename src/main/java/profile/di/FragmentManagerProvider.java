/*
 * Static provider that asks ProfileModule for the activity's support FragmentManager and rejects a
 * null result through Preconditions.checkNotNull with a fixed message.
 */
package profile.di;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import injection.Preconditions;

import com.telvora.ui.profile.ProfileActivity;

public abstract class FragmentManagerProvider implements Factory {
   public static FragmentManager provideFragmentManager(ProfileModule module, ProfileActivity activity) {
      return (FragmentManager)Preconditions.checkNotNull(module.provideSupportFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
   }
}
