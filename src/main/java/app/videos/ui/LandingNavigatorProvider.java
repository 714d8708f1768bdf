/*
 * Static helper that asks CommentsModule for the navigator built from the given FragmentManager
 * and null-checks it with Preconditions.checkNotNull before returning it.
 */
package app.videos.ui;

import app.di.providers.LandingPageNavigator;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.jetbrains.annotations.NotNull;

public abstract class LandingNavigatorProvider implements Factory {

   @NotNull
   public static LandingPageNavigator provideLandingNavigator(@NotNull CommentsModule module, @NotNull FragmentManager fragmentManager) {
      return Preconditions.checkNotNull(module.provideLandingNavigator(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
   }
}
