/*
 * Static setters that fill a MessageDialogFragment's public view model factory and analytics
 * tracker; both must run before the fragment's getters read them, since those throw on null.
 */
package profile.di;

import analytics.FirebaseAnalyticsTracker;

import app.viewmodel.ViewModelFactory;

public abstract class MessageDialogFragmentInjector {
   public static void injectViewModelFactory(MessageDialogFragment instance, ViewModelFactory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }

   public static void injectScreenTracker(MessageDialogFragment instance, FirebaseAnalyticsTracker screenTracker) {
      instance.screenTracker = screenTracker;
   }
}
