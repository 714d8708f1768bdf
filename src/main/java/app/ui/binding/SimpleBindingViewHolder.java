/*
 * Adds nothing to BindingViewHolder; its constructor only passes the ViewDataBinding to it.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import app.base2.BindingViewHolder;

public final class SimpleBindingViewHolder extends BindingViewHolder {
    public SimpleBindingViewHolder(ViewDataBinding binding) {
        super(binding);
    }
}
