/*
 * Returns the FragmentManager that LoginModule.provideFragmentManager makes from a LoginActivity,
 * passed through f_2.b with a message against null @Provides results.
 */
package app.injection.login;

import androidx.fragment.app.FragmentManager;
import com.telvora.ui.login.LoginActivity;
import fv.c_2;
import fv.f_2;

public final class ProvideFragmentManagerFactory implements c_2<FragmentManager> {

  public static FragmentManager provideFragmentManager(LoginModule module,
      LoginActivity context) {
    return f_2.b(module.provideFragmentManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
