/*
 * Static setters that Dagger members injection uses to fill EmojisFragment; each stores one
 * dependency in one field and does nothing else. Method names differ from the fields:
 * injectSession sets emojisAdapter, and injectNavigator puts the analytics tracker in
 * screenTracker.
 */
package app.emojis;

import app.analytics3.FirebaseAnalyticsTracker;

import androidx.recyclerview.widget.LinearLayoutManager;

import emoji.EmojiAdapter;

import app.viewmodel.ViewModelFactory;

public final class FragmentMembersInjector {
  public static void injectSession(EmojisFragment instance, EmojiAdapter session) {
    instance.emojisAdapter = session;
  }

  public static void injectLayoutManager(EmojisFragment instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectNavigator(EmojisFragment instance,
      FirebaseAnalyticsTracker navigator) {
    instance.screenTracker = navigator;
  }

  public static void injectViewModelFactory(EmojisFragment instance,
      ViewModelFactory<EmojisViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
