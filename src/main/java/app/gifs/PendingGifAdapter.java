/*
 * RecyclerView adapter showing pending GIFs as placeholder rows, backed by the caller's list held
 * by reference. Rows are inflated from one layout into PlaceholderViewHolder instances; binding
 * only sets the item as the binding's viewModel variable and applies it, with no listener or
 * holder-level bind step.
 */
package app.gifs;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BindingViewHolder;
import app.base2.DataBindingAdapter;

import app.gifs2.PlaceholderViewHolder;

import java.util.List;

public final class PendingGifAdapter extends DataBindingAdapter {
    private final List pendingGifs;

    public PendingGifAdapter(List list) {
        this.pendingGifs = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((BindingViewHolder) holder, i);
    }

    public void bindItem(BindingViewHolder holder, int i) {
        // getItem throws for a position outside the list; null is skipped only as a stored
        // element.
        Object item = getItem(i);
        if (item != null) {
            // The cast throws ClassCastException if a holder from elsewhere reaches this adapter.
            PlaceholderViewHolder placeholderViewHolder = (PlaceholderViewHolder) holder;
            // 49 is the binding's viewModel variable id
            if (!holder.getBinding().setVariable(49, item)) {
                throw new IllegalStateException("Binding " + holder.getBinding() + " viewModel variable name should be 'viewModel'");
            }
            // Applies the binding at once so a recycled placeholder row does not keep old data for
            // a frame.
            holder.getBinding().executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return this.pendingGifs.size();
    }

    // The view type is the layout resource inflated in onCreateViewHolder.
    @Override
    public int layoutIdFor(int i) {
        return 2131427565;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any binding type is accepted here and, with no null check, a null result goes straight
        // into the holder.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), i, viewGroup, false);
        return new PlaceholderViewHolder(viewDataBinding);
    }

    public Object getItem(int i) {
        return this.pendingGifs.get(i);
    }

    public void addItems(List items) {
        this.pendingGifs.addAll(items);
        // addAll mutates the caller's list; the full refresh rebinds all visible rows.
        notifyDataSetChanged();
    }

    public void clearItems() {
        // Only the list is cleared; no notification is sent.
        this.pendingGifs.clear();
    }
}
