// Stand-in for data-binding compiler output (not generated in this build): the mapper of the Kotlin
// standings and stats screens' bindings (bindings.StandingsListingBinding, databinding.StatsFragmentBinding),
// and of the squad's player page (bindings.SquadMemberBinding).
// The home pager (app.di.providers.LandingFragmentFactory) shows those Kotlin screens, and they share their
// layouts with the Java set, whose bindings com.telvora.DataBinderMapperImpl builds; this mapper is asked first.
package bindings;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvora.R;

import java.util.ArrayList;
import java.util.List;

import databinding.StatsFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String STANDINGS = "layout/standings_listing_0";
    private static final String STATS = "layout/stats_fragment_0";
    private static final String SQUAD_MEMBER = "layout/squad_member_detail_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.standings_listing && STANDINGS.equals(view.getTag())) {
            return new StandingsListingBinding(component, view);
        }
        if (layoutId == R.layout.stats_fragment && STATS.equals(view.getTag())) {
            return new StatsFragmentBinding(component, view);
        }
        if (layoutId == R.layout.squad_member_detail && SQUAD_MEMBER.equals(view.getTag())) {
            return new SquadMemberBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (STANDINGS.equals(tag)) return R.layout.standings_listing;
        if (STATS.equals(tag)) return R.layout.stats_fragment;
        if (SQUAD_MEMBER.equals(tag)) return R.layout.squad_member_detail;
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>(0);
    }
}
