package squad.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.FirebaseAnalyticsTracker;

import app.base2.BaseBindingFragment;
import app.base2.ScreenEvent;
import app.databinding.ProfileScreenBinding;
import app.squad.SquadAdapter;
import app.viewmodel.ViewModelFactory;

import com.telvora.R;
import com.telvora.repository.models.mapped.ToolbarProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The squad screen MainNavigator opens (showSquadPage): the men's or women's players with the
 * support staff sections, from squad.ui.SquadViewModel, bound through squad_listing. A tapped
 * player goes through SquadAdapter to the SquadPageNavigator, which opens the player's page.
 * Used by MainNavigator, SquadModule, SquadAdapter and the squad_listing binding.
 */
public final class SquadFragment extends BaseBindingFragment<ProfileScreenBinding, SquadViewModel> {
    public ViewModelFactory viewModelFactory;
    public SquadAdapter squadAdapter;
    public FirebaseAnalyticsTracker screenTracker;
    public SquadViewModel squadViewModel;

    public static SquadFragment newInstance() {
        SquadFragment fragment = new SquadFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.squad_listing;
    }

    @Override
    public ToolbarProperty getToolbarProperty() {
        return new ToolbarProperty("Squad", false, true);
    }

    @Override
    public String getScreenName() {
        return "Squads";
    }

    @Override
    public FirebaseAnalyticsTracker getAnalyticsHelper() {
        return screenTracker;
    }

    @Override
    public SquadViewModel createViewModel() {
        squadViewModel = new ViewModelProvider(this, viewModelFactory).get(SquadViewModel.class);
        return squadViewModel;
    }

    /** The squad_listing binding takes its view model under variable 42. */
    @Override
    public int getBindingVariable() {
        return 42;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        squadViewModel.getLiveEvent().observe(this, event -> {
            if (event instanceof ScreenEvent.LoadingState) {
                squadViewModel.setLoading(((ScreenEvent.LoadingState) event).getState());
            }
        });
        // The shown team's list goes into the view model's item list, which the binding hands to
        // the players' adapter (AvatarBinder.bindSquadItems).
        squadViewModel.getDisplayedSquads().observe(this, list -> squadViewModel.updateSquadItems((List) list));
        squadViewModel.loadStaffCategories();
        squadViewModel.fetchSquads();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ProfileScreenBinding binding = (ProfileScreenBinding) getBinding();
        if (binding != null) {
            binding.primaryList.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.primaryList.setItemAnimator(new DefaultItemAnimator());
            binding.primaryList.setAdapter(squadAdapter);
            binding.secondaryList.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.secondaryList.setAdapter(new SquadAdapter(new ArrayList(), squadAdapterNavigator()));
            binding.tertiaryList.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.tertiaryList.setAdapter(new SquadAdapter(new ArrayList(), squadAdapterNavigator()));
        }
        // The base binds the view model after the lists have their adapters.
        super.onViewCreated(view, savedInstanceState);
    }

    private SquadPageNavigator squadAdapterNavigator() {
        return new SquadPageNavigator(getParentFragmentManager());
    }
}
