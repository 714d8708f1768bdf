/*
 * Adds no behaviour of its own: it hands the ViewDataBinding straight to BindingViewHolder.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import app.base2.BindingViewHolder;

public final class ListBindingViewHolder extends BindingViewHolder {
    public ListBindingViewHolder(ViewDataBinding binding) {
        super(binding);
    }
}
