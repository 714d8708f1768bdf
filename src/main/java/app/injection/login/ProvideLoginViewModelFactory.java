package app.injection.login;

import androidx.fragment.app.m_2;
import app.home.MainNavigator;
import fv.c_2;
import fv.f_2;

public final class ProvideLoginViewModelFactory implements c_2<MainNavigator> {

  /**
   * Yields a MainNavigator that the module builds from the m_2 argument, not a view model.
   */
  public static MainNavigator provideLoginViewModel(LoginModule module,
      m_2 loginActivityProvider) {
    return f_2.b(module.provideMainNavigator(loginActivityProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
