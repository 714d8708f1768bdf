// Stand-in for data-binding compiler output: the Kotlin squad screen's binding of squad_listing
// (di.injector.SquadFragment, variable 44 = di.injector.SquadViewModel). Its layout feeds the view
// model's squad list to the list through the "app:items" binding adapter (di.injector.SquadBindingsKt).
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.KotlinScreenBinding;

import di.injector.SquadBindingsKt;
import di.injector.SquadViewModel;

public class SquadListingBinding extends KotlinScreenBinding<SquadViewModel> {
    public final RecyclerView recyclerView;

    public SquadListingBinding(DataBindingComponent component, View root) {
        super(component, root, 44);
        recyclerView = root.findViewWithTag("binding_8");
    }

    @Override
    protected void bind(SquadViewModel viewModel) {
        SquadBindingsKt.bindSquads(recyclerView, watch(viewModel.getSquadList()));
    }
}
