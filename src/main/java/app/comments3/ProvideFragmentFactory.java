/*
 * Gives Dagger a LandingPageNavigator by calling the module's provideDialogNavigator with a
 * FragmentManager. It fails with the standard null-return message if that returns null.
 */
package app.comments3;

import androidx.fragment.app.FragmentManager;

import app.di.providers.LandingPageNavigator;

public abstract class ProvideFragmentFactory implements dagger.internal.Factory {
   public static LandingPageNavigator create(FragmentProvidersModule instance,
       FragmentManager host) {
      return dagger.internal.Preconditions.checkNotNull(
          instance.provideDialogNavigator(host), "Cannot return null from a non-@Nullable @Provides method"
      );
   }
}
