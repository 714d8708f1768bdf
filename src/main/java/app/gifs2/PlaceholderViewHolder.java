/*
 * Holder that only wraps a data binding, for rows with no data or clicks to bind. The binding must
 * be non-null.
 */
package app.gifs2;

import androidx.databinding.ViewDataBinding;

import app.base2.BindingViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderViewHolder extends BindingViewHolder {
    public PlaceholderViewHolder(ViewDataBinding binding) {
        super(binding);
        Intrinsics.checkNotNullParameter(binding, "binding");
    }
}
