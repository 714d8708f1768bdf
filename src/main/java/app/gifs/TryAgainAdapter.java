/*
 * RecyclerView adapter for "try again" action rows, backed by the caller's list held by reference.
 * Rows are inflated from one layout into ButtonViewHolder instances. Each bind wires the holder's
 * click handling, hands it the ButtonListener last set through setViewModel, then sets the item as
 * the binding's viewModel variable and applies it immediately.
 */
package app.gifs;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BindingViewHolder;
import app.base2.ButtonListener;
import app.base2.DataBindingAdapter;

import app.databinding.GifActionBinding;

import app.gifs2.ButtonViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TryAgainAdapter extends DataBindingAdapter {
    private final List tryAgainItems;
    /**
     * Null until setViewModel runs; every bind copies the current value into the holder.
     */
    private ButtonListener viewModel;

    public TryAgainAdapter(List list) {
        this.tryAgainItems = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((BindingViewHolder) holder, i);
    }

    public void bindItem(BindingViewHolder holder, int i) {
        // Out-of-range positions throw IndexOutOfBoundsException; null only skips null elements in
        // the list.
        Object item = getItem(i);
        if (item != null) {
            // The cast depends on onCreateViewHolder producing only ButtonViewHolder instances.
            ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
            buttonViewHolder.bindClickListener();
            buttonViewHolder.setListener(this.viewModel);
            // 49 is the binding's viewModel variable id
            if (!holder.getBinding().setVariable(49, item)) {
                throw new IllegalStateException("Binding " + holder.getBinding() + " viewModel variable name should be 'viewModel'");
            }
            // Immediate execution keeps a reused row from showing stale content before the next
            // frame.
            holder.getBinding().executePendingBindings();
        }
    }

    public void clearItems() {
        // The list is emptied without a change notification.
        this.tryAgainItems.clear();
    }

    @Override
    public int getItemCount() {
        return this.tryAgainItems.size();
    }

    // The view type is the layout resource inflated in onCreateViewHolder.
    @Override
    public int layoutIdFor(int i) {
        return 2131427601;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        GifActionBinding gifActionBinding = (GifActionBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), i, viewGroup, false);
        // Fails early on a null binding instead of constructing a holder around it.
        Intrinsics.checkNotNull(gifActionBinding);
        return new ButtonViewHolder(gifActionBinding);
    }

    public Object getItem(int i) {
        return this.tryAgainItems.get(i);
    }

    public final void setViewModel(ButtonListener buttonListener) {
        this.viewModel = buttonListener;
    }

    public void addItems(List items) {
        this.tryAgainItems.addAll(items);
        // addAll throws UnsupportedOperationException on an unmodifiable list;
        // notifyDataSetChanged rebinds every visible row.
        notifyDataSetChanged();
    }
}
