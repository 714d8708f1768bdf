/*
 * Binds each element of a list to one shared row layout by setting the element as the binding's
 * viewModel variable; setItems swaps the contents and redraws every row.
 */
package app.assets.ui2;

import androidx.recyclerview.widget.RecyclerView;

import com.telvora.BR;
import com.telvora.R;

import java.util.List;

import app.base2.BindingViewHolder;
import app.base2.DataBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AssetListAdapter extends DataBindingAdapter {
    /**
     * This is the very list object the constructor receives, and setItems clears and refills it,
     * so the caller's list changes as well and must support clear and addAll.
     */
    private final List assets;

    @Override
    public int layoutIdFor(int position) {
        return R.layout.asset_data_item;
    }

    public AssetListAdapter(List assetDataList) {
        Intrinsics.checkNotNullParameter(assetDataList, "assetDataList");
        this.assets = assetDataList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((BindingViewHolder) holder, position);
    }

    public void setItems(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.assets.clear();
        this.assets.addAll(items);
        this.notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return this.assets.get(position);
    }

    /**
     * A false return from setVariable means the layout declares no viewModel variable, so binding
     * throws at once; a null item skips binding and leaves the row showing whatever it was last
     * bound to.
     */
    public void bindItem(BindingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.getItem(position);
        if (item != null) {
            if (!holder.getBinding().setVariable(BR.viewModel, item)) {
                throw new IllegalStateException("Binding " + holder.getBinding() + " viewModel variable name should be 'viewModel'");
            }
            // Applies the binding now rather than on the next frame, so a recycled row does not
            // briefly show its previous item.
            holder.getBinding().executePendingBindings();
        }

    }

    @Override
    public int getItemCount() {
        return this.assets.size();
    }


}
