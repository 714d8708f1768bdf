/*
 * Builds the objects the emoji list screen is wired with: the list adapter, its view model, a
 * layout manager and the detail-page navigator. Each method first rejects null arguments and
 * returns a new instance on every call; the static factory classes in this package reach the
 * module only through these methods.
 */
package app.emojis;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.di.main.MainNavigator;
import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import emoji.adapter.EmojiListAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiModule {

    public final EmojiListAdapter provideEmojisAdapter(MainNavigator mainNavigator, EmojiDetailNavigator emojiPageNavigator) {
        Intrinsics.checkNotNullParameter(mainNavigator, "mainNavigator");
        Intrinsics.checkNotNullParameter(emojiPageNavigator, "emojiPageNavigator");
        // The adapter starts with an empty ArrayList; items arrive later through setItems, for
        // example from EmojiAdapterBindings.bindMatches.
        return new EmojiListAdapter(new ArrayList(), mainNavigator, emojiPageNavigator);
    }

    public final EmojisViewModel provideEmojisViewModel(RemoteRepositoryImpl remoteRepositoryImpl, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(remoteRepositoryImpl, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new EmojisViewModel(remoteRepositoryImpl, schedulerProvider);
    }

    public final LinearLayoutManager provideLayoutManager(EmojisFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The host activity is the context, so the fragment has to be attached here; getActivity()
        // returns null otherwise.
        Context activity = fragment.getActivity();

        return new LinearLayoutManager(activity);
    }

    public final EmojiDetailNavigator provideEmojiPageNavigator(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        return new EmojiDetailNavigator(fragmentManager);
    }
}
