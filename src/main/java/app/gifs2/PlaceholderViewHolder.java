package app.gifs2;

import androidx.databinding.ViewDataBinding;

import app.base2.BindingViewHolder;

import w9.s_2;

/**
 * Only wraps its binding; it has no bind step and no click handling.
 */
public final class PlaceholderViewHolder extends BindingViewHolder {
    public PlaceholderViewHolder(ViewDataBinding binding) {
        s_2.f(binding, "binding");
        super(binding);
    }
}
