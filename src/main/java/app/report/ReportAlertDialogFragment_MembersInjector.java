/*
 * Static setters that assign the view model factory and the screen tracker into the fragment's
 * public fields. Both must run before those fields are read, since the fragment's getters throw on
 * null.
 */
package app.report;

import analytics.FirebaseAnalyticsTracker;

import app.viewmodel.ViewModelFactory;

public abstract class ReportAlertDialogFragment_MembersInjector {
  public static void injectViewModelFactory(ReportAlertDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectScreenTracker(ReportAlertDialogFragment instance,
      FirebaseAnalyticsTracker screenTracker) {
    instance.screenTracker = screenTracker;
  }
}
