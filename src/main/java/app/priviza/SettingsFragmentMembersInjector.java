/*
 * Static setters that fill RejectedGifFragment for Dagger: the TryAgainGifAdapter goes into
 * adapter, the analytics tracker into screenTracker and the GifHistoryViewModel factory into
 * viewModelFactory. Each setter only assigns.
 */
package app.priviza;

import app.analytics3.FirebaseAnalyticsTracker;

import app.sellabex.TryAgainGifAdapter;

import app.gif.viewmodel.GifHistoryViewModel;

import viewmodel.ViewModelFactory;

public final class SettingsFragmentMembersInjector {
  public static void injectPresenter(RejectedGifFragment instance, TryAgainGifAdapter presenter) {
    instance.adapter = presenter;
  }

  public static void injectNavigator(RejectedGifFragment instance,
      FirebaseAnalyticsTracker navigator) {
    instance.screenTracker = navigator;
  }

  public static void injectViewModelFactory(RejectedGifFragment instance,
      ViewModelFactory<GifHistoryViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
