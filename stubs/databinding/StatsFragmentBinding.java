// Stand-in for data-binding compiler output: the Kotlin stats screen's binding of stats_fragment
// (stats.StatsFragment, variable 46 = stats.StatsViewModel). Its layout feeds the view model's
// shown rows (batting or bowling) to the list through stats.StatsBindingsKt.setStats.
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.KotlinScreenBinding;

import stats.StatsBindingsKt;
import stats.StatsViewModel;

public class StatsFragmentBinding extends KotlinScreenBinding<StatsViewModel> {
    public final View statsLayout;
    public final RecyclerView statsRecyclerView;

    public StatsFragmentBinding(DataBindingComponent component, View root) {
        super(component, root, 46);
        statsLayout = root;
        statsRecyclerView = root.findViewWithTag("binding_10");
    }

    @Override
    protected void bind(StatsViewModel viewModel) {
        StatsBindingsKt.setStats(statsRecyclerView, watch(viewModel.getObservableStats()));
    }
}
