/*
 * Base RecyclerView adapter in which an item's view type is its layout id: getItemViewType asks
 * layoutIdFor(position), and onCreateViewHolder inflates that id with data binding into a
 * BindingViewHolder.
 */
package app.base2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DataBindingAdapter extends RecyclerView.Adapter {

    // The view type is the layout id to inflate.
    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        androidx.databinding.ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        return this.layoutIdFor(position);
    }

    /**
     * Receives an adapter position despite the parameter name.
     */
    public abstract int layoutIdFor(int viewType);
}
