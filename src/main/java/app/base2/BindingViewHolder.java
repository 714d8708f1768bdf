package app.base2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the binding the item view was inflated from, so bind code can reach it.
 */
public class BindingViewHolder extends RecyclerView.ViewHolder {

    private final androidx.databinding.t_2 binding;

    public BindingViewHolder(androidx.databinding.t_2 binding) {
        super(binding.s());
        this.binding = binding;
    }

    public final androidx.databinding.t_2 getBinding() {
        return this.binding;
    }
}
