/*
 * Pushes a list into a RecyclerView's adapter, but only when that adapter is an EmojiListAdapter;
 * with any other adapter the call returns without touching the view.
 */
package app.emojis;

import androidx.recyclerview.widget.RecyclerView;

import emoji.adapter.EmojiListAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class EmojiAdapterBindings {
    public static final void bindMatches(RecyclerView recyclerView, List list) {
        EmojiListAdapter emojiListAdapter;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(list, "matchList");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A RecyclerView with no adapter yet also fails the instanceof test, so it is skipped
        // rather than throwing.
        if (adapter instanceof EmojiListAdapter) {
            emojiListAdapter = (EmojiListAdapter) adapter;
        } else {
            emojiListAdapter = null;
        }
        if (emojiListAdapter != null) {
            emojiListAdapter.setItems(list);
        }
    }

}
