// Stand-in for data-binding compiler output: the Kotlin standings screen's binding of
// standings_listing (standings.StandingsFragment, variable 45 = standings.StandingsViewModel). Its
// layout feeds the view model's standings to the list through the "standing" binding adapter.
package bindings;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.KotlinScreenBinding;

import standings.StandingsBindingsKt;
import standings.StandingsViewModel;

public class StandingsListingBinding extends KotlinScreenBinding<StandingsViewModel> {
    public final CoordinatorLayout standingsLayout;
    public final RecyclerView standingsRecyclerView;

    public StandingsListingBinding(DataBindingComponent component, View root) {
        super(component, root, 45);
        standingsLayout = (CoordinatorLayout) root;
        standingsRecyclerView = root.findViewWithTag("binding_2");
    }

    @Override
    protected void bind(StandingsViewModel viewModel) {
        StandingsBindingsKt.updateStandings(standingsRecyclerView, watch(viewModel.getStandings()));
    }
}
