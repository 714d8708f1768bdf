/*
 * Static setters that write dependencies straight into PhotosFragment fields, one field per
 * method. They only assign, with no null checks, so a null argument leaves the field null.
 */
package app.di.bindings;

import app.analytics3.BcTracker;
import app.analytics3.FirebaseAnalyticsTracker;
import app.di.providers.LandingPageNavigator;
import app.viewmodel.ViewModelFactory;
import photos2.PhotosAdapter;

public final class WidgetMembersInjector {
  public static void injectEventTracker(PhotosFragment instance, BcTracker eventTracker) {
    instance.bcTracking = eventTracker;
  }

  /**
   * The argument named fragment is a LandingPageNavigator and is stored in landingPageNavigator.
   */
  public static void injectFragment(PhotosFragment instance,
      LandingPageNavigator fragment) {
    instance.landingPageNavigator = fragment;
  }

  public static void injectHelper(PhotosFragment instance, PhotosAdapter helper) {
    instance.photosAdapter = helper;
  }

  /**
   * The argument named preferences is a FirebaseAnalyticsTracker and is stored in
   * analyticsTracker.
   */
  public static void injectPreferences(PhotosFragment instance,
      FirebaseAnalyticsTracker preferences) {
    instance.analyticsTracker = preferences;
  }

  public static void injectViewModelFactory(PhotosFragment instance,
      ViewModelFactory<PhotoReactionViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
