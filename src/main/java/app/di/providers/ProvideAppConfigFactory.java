/*
 * Static provider that passes LandingModule.provideLandingFactory's result and a message to
 * injection.Preconditions.checkNotNull, then casts the returned value to LandingFragmentFactory.
 */
package app.di.providers;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class ProvideAppConfigFactory implements Factory<LandingFragmentFactory> {
  public static LandingFragmentFactory provideAppConfig(LandingModule instance) {
    return (LandingFragmentFactory) Preconditions.checkNotNull(instance.provideLandingFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
