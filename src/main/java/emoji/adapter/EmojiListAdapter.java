/*
 * Shows a list of emoji items in a RecyclerView, binding each item as the viewModel variable of
 * one shared row layout and making the adapter the item's click listener. The adapter keeps the
 * very list it was built with and refills it in place, and a click opens the detail screen through
 * the detail navigator.
 */
package emoji.adapter;

import app.base2.BindingViewHolder;
import app.base2.DataBindingAdapter;
import app.di.main.MainNavigator;
import app.emojis.EmojiDetailNavigator;

import androidx.recyclerview.widget.RecyclerView;

import com.telvora.BR;
import com.telvora.R;
import com.telvora.repository.models.mapped.Emojis;

import java.util.List;

import listeners.EmojiListener;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiListAdapter extends DataBindingAdapter implements EmojiListener {
    /**
     * The constructor's list itself, not a copy; setItems clears and refills it, so it must be
     * mutable and the caller sees the changes.
     */
    private final List emojis;
    private final EmojiDetailNavigator emojiPageNavigator;
    private final MainNavigator mainNavigator;

    @Override
    public int layoutIdFor(int i) {
        // Same layout for every position, so the index is ignored.
        return R.layout.emoji_item;
    }

    public EmojiListAdapter(List listOfEmojis, MainNavigator mainNavigator, EmojiDetailNavigator emojiPageNavigator) {
        Intrinsics.checkNotNullParameter(listOfEmojis, "listOfEmojis");
        Intrinsics.checkNotNullParameter(mainNavigator, "mainNavigator");
        Intrinsics.checkNotNullParameter(emojiPageNavigator, "emojiPageNavigator");
        this.emojis = listOfEmojis;
        this.mainNavigator = mainNavigator;
        this.emojiPageNavigator = emojiPageNavigator;
    }

    public void setItems(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.emojis.clear();
        this.emojis.addAll(items);
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    public Object getItem(int i) {
        return this.emojis.get(i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(i);

        // A null entry returns without binding, leaving the recycled row showing its previous
        // content.
        if (item == null) {
            return;
        }

        boolean isVariableSet;
        // setVariable returns false when the row layout declares no viewModel variable; the item
        // is then cast to Emojis to attach the listener, so any other item type throws here.
        isVariableSet = holder.getBinding().setVariable(BR.viewModel, item);
        ((Emojis) item).setListener(this);
        if (isVariableSet) {
            // Applies the binding now rather than on the next frame, so a recycled row shows the
            // new item at once.
            holder.getBinding().executePendingBindings();
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Binding ");
        sb.append(holder.getBinding());
        sb.append(" viewModel variable name should be 'viewModel'");
        throw new IllegalStateException(sb.toString());
    }

    @Override
    public void onItemClick(String playerId, String playerName, boolean isLive) {
        Intrinsics.checkNotNullParameter(playerId, "playerId");
        Intrinsics.checkNotNullParameter(playerName, "playerName");
        // Opens the detail screen in the fragmentContainer view with the clicked id and name.
        emojiPageNavigator.showEmojiDetail(true, R.id.fragmentContainer, playerId, playerName);
    }

    @Override
    public int getItemCount() {
        return this.emojis.size();
    }
}
