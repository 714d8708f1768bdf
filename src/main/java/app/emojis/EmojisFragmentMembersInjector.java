/*
 * Static setters that write injected dependencies straight into EmojisFragment's public fields,
 * with no null checks. They must run before the fragment reads those fields, because its getters
 * throw while a field is null; the layoutManager written here is replaced in onViewCreated.
 */
package app.emojis;

import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.FirebaseAnalyticsTracker;

import app.viewmodel.ViewModelFactory;

import emoji.adapter.EmojiListAdapter;

public abstract class EmojisFragmentMembersInjector {
    public static void injectEmojisAdapter(EmojisFragment emojisFragment, EmojiListAdapter emojiListAdapter) {
        emojisFragment.emojisAdapter = emojiListAdapter;
    }

    public static void injectLayoutManager(EmojisFragment emojisFragment, LinearLayoutManager linearLayoutManager) {
        emojisFragment.layoutManager = linearLayoutManager;
    }

    public static void injectScreenTracker(EmojisFragment emojisFragment, FirebaseAnalyticsTracker firebaseAnalyticsTracker) {
        emojisFragment.screenTracker = firebaseAnalyticsTracker;
    }

    public static void injectViewModelFactory(EmojisFragment emojisFragment, ViewModelFactory viewModelFactory) {
        emojisFragment.viewModelFactory = viewModelFactory;
    }
}
