/*
 * Static setters that each assign one dependency to a LoginActivity field, storing the argument as
 * given with no null check; several parameter names differ from the types and fields they feed.
 */
package app.injection.login;

import androidx.fragment.app.Fragment;

import com.telvora.ui.login.LoginActivity;

import dagger.android.DispatchingAndroidInjector;

import app.di.main.MainNavigator;
import app.di.providers.LandingPageNavigator;
import app.login.LoginViewModel;
import app.viewmodel.ViewModelFactory;

public final class LoginActivityMembersInjector {

  public static void injectDispatchingAndroidInjector(LoginActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.androidInjector = dispatchingAndroidInjector;
  }

  /**
   * The LandingPageNavigator is stored in loginRedirector, whatever the parameter is called.
   */
  public static void injectSessionManager(
      LoginActivity instance,
      LandingPageNavigator sessionManager) {
    instance.loginRedirector = sessionManager;
  }

  /**
   * A MainNavigator, whatever the parameter is called, ends up in mainNavigator.
   */
  public static void injectLoginViewModel(LoginActivity instance,
      MainNavigator loginViewModel) {
    instance.mainNavigator = loginViewModel;
  }

  /**
   * The ViewModelFactory for LoginViewModel is kept in viewModelFactory.
   */
  public static void injectLoginRepositoryProvider(
      LoginActivity instance,
      ViewModelFactory<LoginViewModel> loginViewModelFactory) {
    instance.viewModelFactory = loginViewModelFactory;
  }
}
