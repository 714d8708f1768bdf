package app.injection.login;

import androidx.fragment.app.FragmentManager;
import app.home.MainNavigator;
import fv.c_2;
import fv.f_2;

public final class ProvideLoginViewModelFactory implements c_2<MainNavigator> {

  /**
   * Yields a MainNavigator that the module builds from the FragmentManager argument, not a view model.
   */
  public static MainNavigator provideLoginViewModel(LoginModule module,
      FragmentManager loginActivityProvider) {
    return f_2.b(module.provideMainNavigator(loginActivityProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
