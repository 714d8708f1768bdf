/*
 * Static setters that assign a view model factory and an analytics tracker to a
 * DeleteUserDialogFragment's public fields, with no null check on either argument.
 */
package profile.di;

import analytics.FirebaseAnalyticsTracker;

import app.viewmodel.ViewModelFactory;

import com.telvora.ui.profile.DeleteUserDialogFragment;

public abstract class ProfileFragmentInjector {
   public static void injectViewModelFactory(DeleteUserDialogFragment instance, ViewModelFactory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }

   public static void injectScreenTracker(DeleteUserDialogFragment instance, FirebaseAnalyticsTracker screenTracker) {
      instance.screenTracker = screenTracker;
   }
}
