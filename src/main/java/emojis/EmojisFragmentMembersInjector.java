/*
 * Assigns injected dependencies directly to EmojisFragment's public fields. These calls must
 * happen before onViewCreated, because the fragment's getters throw while those fields are null.
 */
package emojis;

import emoji.EmojiAdapter;

import analytics.FirebaseAnalyticsTracker;

import app.viewmodel.ViewModelFactory;

public abstract class EmojisFragmentMembersInjector {
   public static void injectEmojisAdapter(EmojisFragment fragment, EmojiAdapter emojisAdapter) {
      fragment.emojisAdapter = emojisAdapter;
   }

   public static void injectScreenTracker(EmojisFragment fragment, FirebaseAnalyticsTracker screenTracker) {
      fragment.screenTracker = screenTracker;
   }

   public static void injectViewModelFactory(EmojisFragment fragment, ViewModelFactory viewModelFactory) {
      fragment.viewModelFactory = viewModelFactory;
   }
}
