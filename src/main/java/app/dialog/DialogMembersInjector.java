/*
 * Static setters that write the tracker and the view-model factory directly into TalriViaDialog's
 * public fields. The dialog's getters throw if these setters never ran.
 */
package app.dialog;

import analytics.FirebaseAnalyticsTracker;

import app.viewmodel.ViewModelFactory;

public abstract class DialogMembersInjector {

  public static void setScreenTracker(TalriViaDialog vm, FirebaseAnalyticsTracker screenTracker) {
    vm.screenTracker = screenTracker;
  }
  public static void setViewModelFactory(TalriViaDialog vm, ViewModelFactory viewModelFactory) {
    vm.viewModelFactory = viewModelFactory;
  }
}
