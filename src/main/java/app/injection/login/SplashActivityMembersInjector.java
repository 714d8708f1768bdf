/*
 * Static setters that each assign one dependency to a LoginFragment field, storing the argument as
 * given with no null check; most field and parameter names differ, as with the BcTracker passed as
 * navigator and kept in bcTracking.
 */
package app.injection.login;

import android.content.Intent;

import app.analytics3.BcTracker;
import app.analytics3.FirebaseAnalyticsTracker;
import app.home.MainNavigator;
import app.viewmodel.ViewModelFactory;

public final class SplashActivityMembersInjector {

  public static void injectNavigator(LoginFragment instance, BcTracker navigator) {
    instance.bcTracking = navigator;
  }

  public static void injectIntent(LoginFragment instance, Intent intent) {
    instance.googleSignInIntent = intent;
  }

  /**
   * A MainNavigator goes into mainNavigator despite the viewModel parameter name.
   */
  public static void injectViewModel(LoginFragment instance, MainNavigator viewModel) {
    instance.mainNavigator = viewModel;
  }

  public static void injectRemoteConfig(LoginFragment instance,
      com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  /**
   * The FirebaseAnalyticsTracker is kept in screenTracker.
   */
  public static void injectAnalytics(LoginFragment instance, FirebaseAnalyticsTracker analytics) {
    instance.screenTracker = analytics;
  }

  public static void injectRepositoryProvider(
      LoginFragment instance, ViewModelFactory<LoginViewModel> repositoryProvider) {
    instance.viewModelFactory = repositoryProvider;
  }
}
