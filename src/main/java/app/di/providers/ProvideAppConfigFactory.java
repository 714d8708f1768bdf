package app.di.providers;

import fv.c_2;
import fv.f_2;

/**
 * Binds LandingFragmentFactory from provideLandingFactory. It needs nothing except the module.
 */
public final class ProvideAppConfigFactory implements c_2<LandingFragmentFactory> {
  public static LandingFragmentFactory provideAppConfig(LandingModule instance) {
    return f_2.b(instance.provideLandingFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
