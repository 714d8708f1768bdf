/*
 * Adapter that renders a list of EmojiItem objects through data binding, choosing each row's
 * layout from the item's view type. It keeps the list it was given and refills that same list in
 * setItems, so the caller's list object is changed. While binding, the adapter registers itself as
 * each item's listener, and its onItemClick relays clicks to whatever listener was set with
 * setListener2.
 */
package emoji;

import androidx.recyclerview.widget.RecyclerView;

import com.telvora.repository.models.mapped.EmojiItem;

import java.util.List;

import app.base2.BindingViewHolder;
import app.base2.DataBindingAdapter;
import listeners.EmojiListener;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiAdapter extends DataBindingAdapter implements EmojiListener {

    /**
     * Same List instance that was passed to the constructor; setItems clears and refills it in
     * place.
     */
    private final List emojis;
    /**
     * Outside receiver of item clicks; it stays null until setListener2 is called, and clicks are
     * dropped until then.
     */
    private EmojiListener listener;

    public EmojiAdapter(List listOfEmojis) {
        super();
        this.emojis = listOfEmojis;
    }

    // Picks the item layout from the emoji's view type; unknown types use the type-1 layout
    @Override
    public int layoutIdFor(int position) {
        int viewType = ((EmojiItem) this.emojis.get(position)).getViewType();
        return viewType == 0 ? 2131427413 : (viewType == 2 ? 2131427416 : 2131427414);
    }

    public void setItems(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.emojis.clear();
        this.emojis.addAll(items);
        this.notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return this.emojis.get(position);
    }

    public void bindItem(BindingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.getItem(position);
        if (item != null) {
            ((EmojiItem) item).setListener((EmojiListener) this);
            // setVariable returns false when the row binding has no variable with this id, and
            // that is treated as a layout mistake and thrown.
            if (!holder.getBinding().setVariable(49, item)) {
                throw new IllegalStateException("Binding " + holder.getBinding() + " viewModel variable name should be 'viewModel'");
            } else {
                holder.getBinding().executePendingBindings();
            }
        }
    }

    public final void setListener2(EmojiListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(String playerName, String imagePath, boolean isCaptain) {
        Intrinsics.checkNotNullParameter(playerName, "playerName");
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        EmojiListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick(playerName, imagePath, isCaptain);
        }

    }

    @Override
    public int getItemCount() {
        return this.emojis.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is assumed to be a BindingViewHolder; any other holder type fails the cast.
        this.bindItem((BindingViewHolder) holder, position);
    }

}
