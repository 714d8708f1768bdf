/*
 * Static setters that Dagger's injection code calls to write each dependency straight into the
 * fragment's matching public field; those fields stay null until these setters have run.
 */
package app.login.terms;

import analytics.FirebaseAnalyticsTracker;

import app.injection.login.MainActivityLauncher;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.viewmodel.ViewModelFactory;

public abstract class TermsAndConditionsFragment_MembersInjector {
  public static void injectScreenTracker(TermsAndConditionsFragment instance,
      FirebaseAnalyticsTracker screenTracker) {
    instance.screenTracker = screenTracker;
  }

  public static void injectViewModelFactory(TermsAndConditionsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLoginNavigator(TermsAndConditionsFragment instance,
      MainActivityLauncher loginNavigator) {
    instance.loginNavigator = loginNavigator;
  }

  /**
   * The four setters need no order between them, because each one writes only its own field.
   */
  public static void injectRemoteConfig(TermsAndConditionsFragment instance,
      FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
