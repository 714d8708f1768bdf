/*
 * View holder for a single share-button row. bindClickListener attaches a handler to the binding's
 * shareButton, and that handler forwards each click to the ButtonListener held at click time.
 * Because of this, setListener may be called before or after binding.
 */
package app.gifs2;

import android.view.View;

import app.base2.BindingViewHolder;
import app.base2.ButtonListener;
import app.databinding.GifActionBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonViewHolder extends BindingViewHolder {
    private ButtonListener listener;
    private final GifActionBinding binding;

    public ButtonViewHolder(GifActionBinding binding) {
        super(binding);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * The listener is read when the click happens, not when the handler is attached. If no
     * listener is set, the click does nothing.
     */
    private static final void dispatchClick(ButtonViewHolder holder, View it) {
        ButtonListener listener = holder.listener;
        if (listener != null) {
            listener.onClick();
        }
    }

    public final void bindClickListener() {
        View view = this.binding.shareButton;
        // If the binding has no shareButton view, no handler is attached and clicks never reach
        // the listener.
        if (view != null) {
            view.setOnClickListener(it -> dispatchClick(ButtonViewHolder.this, it));
        }
    }

    public final void setListener(ButtonListener listener) {
        this.listener = listener;
    }
}
