/*
 * View holder for one row's data binding: it passes the binding to BindingViewHolder, then rejects
 * a null binding.
 */
package app.stats.binding;

import androidx.databinding.ViewDataBinding;

import app.base2.BindingViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ThirdBindingHolder extends BindingViewHolder {

    public ThirdBindingHolder(ViewDataBinding binding) {
        super(binding);
        Intrinsics.checkNotNullParameter(binding, "binding");
    }
}
