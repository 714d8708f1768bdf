/*
 * Supplies LoginModule's LandingPageNavigator through a static call: the module's result goes to
 * f_2.b along with a message against null @Provides results, and what f_2.b returns is handed
 * back.
 */
package app.injection.login;

import androidx.fragment.app.FragmentManager;
import app.di.providers.LandingPageNavigator;
import fv.c_2;
import fv.f_2;

public final class ProvideSessionManagerFactory implements c_2<LandingPageNavigator> {

  /**
   * Returns the LandingPageNavigator the module builds from the given FragmentManager value.
   */
  public static LandingPageNavigator provideSessionManager(LoginModule module,
      FragmentManager loginActivityProvider) {
    return f_2.b(module.provideLandingPageNavigator(loginActivityProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
