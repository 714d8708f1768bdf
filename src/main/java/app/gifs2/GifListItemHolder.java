/*
 * View holder for a GIF row that routes three clicks to a GifActionListener, passing the item
 * given to bind. The favorite view calls onDownloadClick, the share view calls onShareClick, and
 * the whole row calls onItemClick. The listener field is read at click time, so it can be set or
 * replaced after bind, and clicks are ignored while it is null. Calling bind again replaces all
 * three handlers with ones that capture the new item.
 */
package app.gifs2;

import android.view.View;

import com.telvora.repository.models.mapped.GifListItem;

import app.base2.BindingViewHolder;
import app.base2.GifActionListener;
import app.databinding.GifItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class GifListItemHolder extends BindingViewHolder {
    private GifActionListener listener;
    private final GifItemBinding binding;

    public GifListItemHolder(GifItemBinding binding) {
        super(binding);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * The helpers receive the item captured by bind's lambdas, because the holder itself stores no
     * item.
     */
    private static final void dispatchFirst(GifListItemHolder holder, GifListItem item, View it) {
        GifActionListener listener = holder.listener;
        if (listener != null) {
            listener.onDownloadClick(item);
        }
    }

    private static final void dispatchSecond(GifListItemHolder holder, GifListItem item, View it) {
        GifActionListener listener = holder.listener;
        if (listener != null) {
            listener.onShareClick(item);
        }
    }

    private static final void dispatchThird(GifListItemHolder holder, GifListItem item, View it) {
        GifActionListener listener = holder.listener;
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    /**
     * Must be called on every rebind, since each handler captures this item. Passing a null item
     * makes checkNotNullParameter throw before any handler is replaced.
     */
    public final void bind(GifListItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.binding.favoriteView.setOnClickListener(it -> dispatchFirst(GifListItemHolder.this, item, it));
        this.binding.shareView.setOnClickListener(it -> dispatchSecond(GifListItemHolder.this, item, it));
        this.getBinding().getRoot().setOnClickListener(it -> dispatchThird(GifListItemHolder.this, item, it));
    }

    public final void setListener(GifActionListener listener) {
        this.listener = listener;
    }
}
