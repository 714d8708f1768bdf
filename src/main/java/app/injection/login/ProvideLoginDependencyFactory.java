/*
 * Returns the Analytics value from LoginModule.provideLocalBroadcastManager for a LoginActivity,
 * passed through f_2.b with a message against null @Provides results.
 */
package app.injection.login;

import analytics.Analytics;
import com.telvora.ui.login.LoginActivity;
import fv.c_2;
import fv.f_2;

public final class ProvideLoginDependencyFactory implements c_2<Analytics> {

  public static Analytics provideLoginDependency(LoginModule module,
      LoginActivity context) {
    return f_2.b(module.provideLocalBroadcastManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
