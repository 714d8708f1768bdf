/*
 * RecyclerView adapter over an ArrayList of thumbnail items that all share one layout. setItems
 * replaces the list's contents and redraws; bindItem only sets each item as the binding's
 * viewModel variable and flushes it, with no holder-specific binding.
 */
package app.membership.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.BindingViewHolder;
import app.base2.DataBindingAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailAdapter extends DataBindingAdapter {

    /**
     * The caller's ArrayList, changed in place by clear and setItems.
     */
    private final ArrayList thumbnailList;

    public ThumbnailAdapter(ArrayList thumbnailList) {
        this.thumbnailList = thumbnailList;
    }

    @Override
    public int layoutIdFor(int position) {
        return 2131427581;
    }

    public void clear() {
        thumbnailList.clear();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    public void setItems(List items) {
        thumbnailList.clear();
        thumbnailList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return thumbnailList.size();
    }

    public Object getItem(int position) {
        return thumbnailList.get(position);
    }

    public void bindItem(BindingViewHolder viewHolder, int position) {

        Object item = getItem(position);
        // Null elements are skipped, so their holder keeps its previous content.
        if (item != null) {
            // 49 is the id of the layout's "viewModel" binding variable
            boolean hasVariable = viewHolder.getBinding().setVariable(49, item);
            // A layout without a viewModel variable makes setVariable return false and fails here
            // on the first bind.
            if (!hasVariable) {
                throw new IllegalStateException("Binding " + viewHolder.getBinding()
                        + " viewModel variable name should be 'viewModel'");
            }
            viewHolder.getBinding().executePendingBindings();
        }
    }
}
