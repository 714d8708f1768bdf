/*
 * Static proxy that calls PhotoDetailModule.provideLandingNavigator with a FragmentManager. A null
 * navigator fails Preconditions.checkNotNull with the message shown.
 */
package app.comments3;

import app.di.providers.LandingPageNavigator;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public abstract class ProvideLandingNavigatorFactory implements Factory<LandingPageNavigator> {

  public static LandingPageNavigator proxyProvideLandingNavigator(PhotoDetailModule instance,
      FragmentManager fragmentManager) {
    return Preconditions.checkNotNull(instance.provideLandingNavigator(fragmentManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
