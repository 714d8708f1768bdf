/*
 * Static setters that fill ApprovedGifFragment for Dagger: the ApprovedGifAdapter goes into
 * adapter, the analytics tracker into screenTracker and the GifCategoryViewModel factory into
 * viewModelFactory. Each setter only assigns.
 */
package app.priviza;

import app.analytics3.FirebaseAnalyticsTracker;

import app.sellabex.ApprovedGifAdapter;

import app.gif.viewmodel.GifCategoryViewModel;

import viewmodel.ViewModelFactory;

public final class DetailFragmentMembersInjector {
  public static void injectPresenter(ApprovedGifFragment instance, ApprovedGifAdapter presenter) {
    instance.adapter = presenter;
  }

  public static void injectNavigator(ApprovedGifFragment instance,
      FirebaseAnalyticsTracker navigator) {
    instance.screenTracker = navigator;
  }

  public static void injectViewModelFactory(ApprovedGifFragment instance,
      ViewModelFactory<GifCategoryViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
