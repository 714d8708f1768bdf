/*
 * Forwards a click on the root view of one GIF frame item to an optional GifFrameSelectListener,
 * passing along the item that was bound.
 */
package app.gif;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.GifFramesItem;

import app.base2.BindingViewHolder;
import app.base2.GifFrameSelectListener;

import kotlin.jvm.internal.Intrinsics;

public final class GifFrameViewHolder extends BindingViewHolder {

    private GifFrameSelectListener listener;

    public GifFrameViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    public final void setListener(GifFrameSelectListener gifFrameSelectListener) {
        this.listener = gifFrameSelectListener;
    }

    public final void bind(final GifFramesItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Replaces the root click listener on every bind, so a recycled holder reports the most
        // recently bound item.
        getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GifFrameViewHolder.onFrameClicked(GifFrameViewHolder.this, item, view);
            }
        });
    }

    private static final void onFrameClicked(GifFrameViewHolder this$0, GifFramesItem item, View view) {
        // Reads the listener when the click happens; if it is null, the click is dropped.
        GifFrameSelectListener gifFrameSelectListener = this$0.listener;
        if (gifFrameSelectListener != null) {
            gifFrameSelectListener.onFrameSelected(item);
        }
    }
}
