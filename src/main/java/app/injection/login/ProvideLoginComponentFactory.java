/*
 * Returns the MainActivityLauncher from LoginModule.provideMainLauncher for a LoginActivity,
 * passed through f_2.b with a message against null results.
 */
package app.injection.login;

import com.telvora.ui.login.LoginActivity;
import fv.c_2;
import fv.f_2;

public final class ProvideLoginComponentFactory implements c_2<MainActivityLauncher> {

  public static MainActivityLauncher provideLoginComponent(LoginModule module,
      LoginActivity context) {
    return f_2.b(module.provideMainLauncher(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
