/*
 * RecyclerView adapter for a user's GIFs, backed by the caller's list held by reference, so
 * addItems and clearItems change that same list. Rows are inflated from one layout into
 * GifItemBinding-backed GifListItemHolder instances. Each bind gives the holder its GifListItem
 * and the listener last set through setViewModel, then sets the item as the binding's viewModel
 * variable and applies it at once.
 */
package app.gifs;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telvora.repository.models.mapped.GifListItem;

import app.base2.BindingViewHolder;
import app.base2.DataBindingAdapter;
import app.base2.GifActionListener;

import app.databinding.GifItemBinding;

import app.gifs2.GifListItemHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MiGifAdapter extends DataBindingAdapter {
    private final List miGifs;
    /**
     * Read on every bind; rows bound before setViewModel keep a null listener.
     */
    private GifActionListener viewModel;

    public MiGifAdapter(List miGifArrayList) {
        this.miGifs = miGifArrayList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((BindingViewHolder) holder, i);
    }

    public void bindItem(BindingViewHolder holder, int i) {
        // A position outside the list throws IndexOutOfBoundsException here; null is seen only
        // when the list holds a null element.
        Object item = getItem(i);
        if (item != null) {
            // Safe only while onCreateViewHolder is the sole source of holders for this adapter.
            GifListItemHolder gifListItemHolder = (GifListItemHolder) holder;
            gifListItemHolder.bind((GifListItem) this.miGifs.get(i));
            gifListItemHolder.setListener(this.viewModel);
            // 49 is the binding's viewModel variable id
            if (!holder.getBinding().setVariable(49, item)) {
                throw new IllegalStateException("Binding " + holder.getBinding() + " viewModel variable name should be 'viewModel'");
            }
            // Applying immediately keeps a recycled row from showing the previous item until the
            // next frame.
            holder.getBinding().executePendingBindings();
        }
    }

    public void clearItems() {
        // No change notification follows, unlike addItems.
        this.miGifs.clear();
    }

    @Override
    public int getItemCount() {
        return this.miGifs.size();
    }

    // The view type is the layout resource inflated in onCreateViewHolder.
    @Override
    public int layoutIdFor(int i) {
        return 2131427373;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        GifItemBinding gifItemBinding = (GifItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), i, viewGroup, false);
        // A null binding from inflation fails here rather than inside the holder constructor.
        Intrinsics.checkNotNull(gifItemBinding);
        return new GifListItemHolder(gifItemBinding);
    }

    public Object getItem(int i) {
        return this.miGifs.get(i);
    }

    public final void setViewModel(GifActionListener gifActionListener) {
        this.viewModel = gifActionListener;
    }

    public void addItems(List items) {
        // Throws UnsupportedOperationException if the supplied list cannot grow.
        this.miGifs.addAll(items);
        notifyDataSetChanged();
    }
}
