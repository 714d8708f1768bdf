/*
 * Dagger factory helper that gets a LandingPageNavigator for the given FragmentManager from a
 * NewsDetailModule, throwing a NullPointerException if the result is null.
 */
package app.comments2;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.di.providers.LandingPageNavigator;

public abstract class NavigatorProvider implements Factory<LandingPageNavigator> {
  public static LandingPageNavigator provideNavigator(NewsDetailModule instance,
      FragmentManager fragmentManager) {
    return Preconditions.checkNotNull(instance.provideLandingNavigator(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
