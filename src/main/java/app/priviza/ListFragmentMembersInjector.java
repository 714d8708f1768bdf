/*
 * Static setters that fill PendingGifFragment for Dagger: the PendingGifAdapter goes into adapter,
 * the analytics tracker into screenTracker and the GifLibraryViewModel factory into
 * viewModelFactory. Each setter only assigns.
 */
package app.priviza;

import app.analytics3.FirebaseAnalyticsTracker;

import app.sellabex.PendingGifAdapter;

import app.gif.viewmodel.GifLibraryViewModel;

import viewmodel.ViewModelFactory;

public final class ListFragmentMembersInjector {
  public static void injectPresenter(PendingGifFragment instance, PendingGifAdapter presenter) {
    instance.adapter = presenter;
  }

  public static void injectNavigator(PendingGifFragment instance,
      FirebaseAnalyticsTracker navigator) {
    instance.screenTracker = navigator;
  }

  public static void injectViewModelFactory(PendingGifFragment instance,
      ViewModelFactory<GifLibraryViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
