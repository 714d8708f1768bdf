/*
 * Sets the screen tracker and the view-model factory on a TalriViaDialogFragment by writing its
 * fields directly, which requires those fields to be visible from this package. The two setters
 * are independent of each other and can run in any order.
 */
package app.injection;

import app.analytics3.FirebaseAnalyticsTracker;
import app.viewmodel.ViewModelFactory;

public final class FieldInjectors {
  public static void injectScreenTracker(TalriViaDialogFragment talriViaDialogFragment,
      FirebaseAnalyticsTracker screenTracker) {
    talriViaDialogFragment.screenTracker = screenTracker;
  }

  public static void injectViewModelFactory(TalriViaDialogFragment talriViaDialogFragment,
      ViewModelFactory<TalriViaViewModel> viewModelFactory) {
    talriViaDialogFragment.viewModelFactory = viewModelFactory;
  }
}
