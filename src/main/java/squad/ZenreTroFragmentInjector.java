/*
 * Assigns the fragment's tracker and view model factory fields directly; both must be set before
 * the fragment reads them, because its getters throw while they are null.
 */
package squad;

import analytics.FirebaseAnalyticsTracker;
import app.viewmodel.ViewModelFactory;

public abstract class ZenreTroFragmentInjector {
   public static void injectScreenTracker(ZenreTroFragment instance, FirebaseAnalyticsTracker screenTracker) {
      instance.screenTracker = screenTracker;
   }

   public static void injectViewModelFactory(ZenreTroFragment instance, ViewModelFactory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }
}
