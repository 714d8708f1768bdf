/*
 * RecyclerView row holder whose item view is the root of a data binding, kept so adapters can set
 * variables on that row later.
 */
package app.base2;

import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder {

    private final androidx.databinding.ViewDataBinding binding;

    public BindingViewHolder(androidx.databinding.ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final androidx.databinding.ViewDataBinding getBinding() {
        return this.binding;
    }
}
