/*
 * View holder for a list row that routes three clicks to a GifActionListener with the item passed
 * to bind. The icon view calls onDownloadClick, the indicator view calls onShareClick, and the
 * root view calls onItemClick. The listener is looked up only when a click occurs, so setListener
 * may come before or after bind, and a null listener silences all three clicks. A later bind
 * overwrites the handlers so that they report the new item.
 */
package app.gifs2;

import android.view.View;

import com.telvora.repository.models.mapped.GifListItem;

import app.base2.BindingViewHolder;
import app.base2.GifActionListener;
import app.databinding.GifListItemBindingBase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Viewholder class for displaying a list item
 */
public final class GifListViewHolder extends BindingViewHolder {
    private GifActionListener listener;
    private final GifListItemBindingBase binding;

    public GifListViewHolder(GifListItemBindingBase binding) {
        super(binding);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * The static helpers take the holder and the captured item explicitly. Because the listener is
     * looked up on each click, a listener replaced later is still reached.
     */
    private static final void dispatchFirst(GifListViewHolder holder, GifListItem item, View it) {
        GifActionListener listener = holder.listener;
        if (listener != null) {
            listener.onDownloadClick(item);
        }
    }

    private static final void dispatchSecond(GifListViewHolder holder, GifListItem item, View it) {
        GifActionListener listener = holder.listener;
        if (listener != null) {
            listener.onShareClick(item);
        }
    }

    private static final void dispatchThird(GifListViewHolder holder, GifListItem item, View it) {
        GifActionListener listener = holder.listener;
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    /**
     * Rebinding a recycled holder is what updates the item reported by clicks, since the handlers
     * capture it rather than reading it from a field. The item must be non-null or
     * checkNotNullParameter throws.
     */
    public final void bind(GifListItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.binding.iconView.setOnClickListener(it -> dispatchFirst(GifListViewHolder.this, item, it));
        this.binding.indicatorView.setOnClickListener(it -> dispatchSecond(GifListViewHolder.this, item, it));
        this.getBinding().getRoot().setOnClickListener(it -> dispatchThird(GifListViewHolder.this, item, it));
    }

    public final void setListener(GifActionListener listener) {
        this.listener = listener;
    }
}
