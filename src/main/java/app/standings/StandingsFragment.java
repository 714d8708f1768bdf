/*
 * Fragment that shows standings in a RecyclerView and sends a screen-tracking event. Its layout
 * manager, tracker, adapter and view-model factory are written into public fields by
 * StandingsFragmentMembersInjector, and the view model is obtained in createViewModel. onCreate
 * wires three observers. Fetched standings flow from the view model's LiveData back into its
 * observable list, screen events toggle loading or show a toast, and a true value on the track
 * LiveData fires the analytics event. onViewCreated captures the binding, starts the load and
 * attaches the adapter.
 */
package app.standings;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvora.repository.models.api.landing.MenuItem;
import com.telvora.repository.models.mapped.ToolbarProperty;

import app.base2.BaseBindingFragment;
import app.base2.ScreenEvent;
import app.content.ContentSection;
import app.databinding.MatchDetailBinding2;

import analytics.FirebaseAnalyticsTracker;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;



import java.util.List;

import app.viewmodel.ViewModelFactory;

import app.standings.StandingsAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class StandingsFragment extends BaseBindingFragment<MatchDetailBinding2, StandingsViewModel> {

    /**
     * The injected fields are read only through the getters below, each of which throws if its
     * field is still null.
     */
    public LinearLayoutManager layoutManager;

    public FirebaseAnalyticsTracker screenTracker;

    public StandingsAdapter standingsAdapter;

    public StandingsViewModel standingsViewModel;

    public ViewModelFactory viewModelFactory;

    /**
     * Assigned in onViewCreated and null before that, which is why the event handler and
     * setupRecyclerView null-check it.
     */
    private MatchDetailBinding2 binding;

    /**
     * Use companion.create() to build new instances.
     */
    public static final StandingsFragmentFactory companion = new StandingsFragmentFactory(null);

    @Override
    public int getBindingVariable() {
        return 43;
    }

    @Override
    public String getScreenName() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return 2131427593;
    }

    @Override
    public ToolbarProperty getToolbarProperty() {
        return new ToolbarProperty("Standings", true, false);
    }

    /**
     * Each getter in this pattern either returns the field or throws an uninitialized-property
     * exception, so the return null after the throw is never reached.
     */
    public final StandingsViewModel getStandingsViewModel() {
        StandingsViewModel viewModel = this.standingsViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("standingsViewModel");
        return null;
    }

    public final void setStandingsViewModel(StandingsViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.standingsViewModel = viewModel;
    }

    public final LinearLayoutManager getLayoutManager() {
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager != null) {
            return linearLayoutManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
        return null;
    }

    public final FirebaseAnalyticsTracker getScreenTracker() {
        FirebaseAnalyticsTracker firebaseAnalyticsTracker = this.screenTracker;
        if (firebaseAnalyticsTracker != null) {
            return firebaseAnalyticsTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screenTracker");
        return null;
    }

    public final StandingsAdapter getStandingsAdapter() {
        StandingsAdapter adapter = this.standingsAdapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("standingsAdapter");
        return null;
    }

    @Override
    public FirebaseAnalyticsTracker getAnalyticsHelper() {
        return getScreenTracker();
    }

    @Override
    public StandingsViewModel createViewModel() {
        // The instance is scoped to this fragment's ViewModelStore, so repeated calls return the
        // same object while that store lives; the injected factory builds it the first time.
        StandingsViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(StandingsViewModel.class);
        // The result is stored in the field so that getStandingsViewModel works for the rest of
        // the fragment's life.
        setStandingsViewModel(viewModel);
        return getStandingsViewModel();
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This needs standingsViewModel already set, otherwise getStandingsViewModel throws. Each
        // list emitted by loadStandings is copied into the view model's observable list.
        getStandingsViewModel().getStandingsLiveData().observe(this, given -> onCreate$lambda$0(this, (List) given));
        observeEvents();
        LiveData trackLiveData = getStandingsViewModel().getTrackLiveData();
        // The Kotlin lambda is wrapped in FunctionObserverWrapper so it can be registered as an
        // Observer.
        Function1 onTrack = given -> onCreate$lambda$2(this, (Boolean) given);

        trackLiveData.observe(this, new FunctionObserverWrapper(onTrack));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.binding = (MatchDetailBinding2) getBinding();
        // The binding is captured before loading starts. Results come back through the standings
        // LiveData observed in onCreate, not through this call.
        getStandingsViewModel().loadStandings();
        // This relies on binding being set on the line above; with a null binding the list gets no
        // animator and no adapter.
        setupRecyclerView();
    }

    private final void observeEvents() {
        getStandingsViewModel().getLiveEvent().observe(this, given -> observeEvents$lambda$3(this, (ScreenEvent) given));
    }

    private static final void onCreate$lambda$0(StandingsFragment this$0, List standings) {
        this$0.getStandingsViewModel().updateStandings(standings);
    }

    private static final Unit onCreate$lambda$2(StandingsFragment this$0, Boolean it) {
        // Only true triggers tracking, and false is ignored. A true value is posted by
        // StandingsViewModel.setWomen.
        if (it) {
            this$0.trackScreenView();
        }
        return Unit.INSTANCE;
    }

    private static final void observeEvents$lambda$3(StandingsFragment this$0, ScreenEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // LoadingState passes its flag to the view model. DisplayMessages shows one fixed resource
        // string whatever the event carries. Every other event type is ignored.
        if (it instanceof ScreenEvent.LoadingState) {
            this$0.getStandingsViewModel().setLoading(((ScreenEvent.LoadingState) it).getState());
        } else if (it instanceof ScreenEvent.DisplayMessages) {
            MatchDetailBinding2 matchDetailBinding = this$0.binding;
            LinearLayout linearLayout = matchDetailBinding != null ? matchDetailBinding.detailsContainer : null;
            // No toast is shown while the container view is missing, for example before
            // onViewCreated.
            if (linearLayout != null) {
                Context activity = this$0.getActivity();
                Resources resources;
                this$0.showToast(linearLayout, String.valueOf((activity == null || (resources = activity.getResources()) == null) ? null : resources.getString(2131689565)));
            }
        }
    }

    private final void setupRecyclerView() {
        getLayoutManager().setOrientation(RecyclerView.VERTICAL);
        MatchDetailBinding2 matchDetailBinding = this.binding;
        if (matchDetailBinding != null) {
            RecyclerView recyclerView = matchDetailBinding.listView;
            if (recyclerView != null) {
                recyclerView.setItemAnimator(new DefaultItemAnimator());
            }
        }
        MatchDetailBinding2 matchDetailBinding2 = this.binding;
        if (matchDetailBinding2 != null) {
            RecyclerView recyclerView = matchDetailBinding2.listView;
            if (recyclerView != null) {
                recyclerView.setAdapter(getStandingsAdapter());
            }
        }
    }

    private final void trackScreenView() {
        // Finds the menu entry for the standings section. A missing entry, or an entry without a
        // title, gives an empty title so the event is still sent.
        MenuItem selectedMenu = getStandingsViewModel().findMenuItemById(ContentSection.STANDINGS.getId());
        String title;
        if (selectedMenu == null || (title = selectedMenu.getMoeEventTitle()) == null) {
            title = "";
        }
        // The league type follows the view model's women flag, which starts from the repository
        // default and changes through setWomen.
        String leagueType = getStandingsViewModel().isWomen() ? "women" : "men";
        try {
            FirebaseAnalyticsTracker screenTracker = getScreenTracker();
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            String event;
            // The event name falls back to an empty string in the same way as the title. The
            // parameters are the title, the league type and a fixed platform value, and any
            // exception thrown while tracking is caught so it does not propagate.
            screenTracker.trackMoEngageEvent(requireContext, (selectedMenu == null || (event = selectedMenu.getMoeEventName()) == null) ? "" : event, kotlin.collections.MapsKt.hashMapOf(TuplesKt.to(FirebaseAnalyticsTracker.EventParam.TITLE.getParamName(), title), TuplesKt.to(FirebaseAnalyticsTracker.EventParam.LEAGUE_TYPE.getParamName(), leagueType), TuplesKt.to(FirebaseAnalyticsTracker.EventParam.PLATFORM.getParamName(), "Android")));
        } catch (Exception e) {
        }
    }

    /**
     * The public constructor taking a DefaultConstructorMarker only delegates to the private one.
     */
    public static final class StandingsFragmentFactory {
        public StandingsFragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private StandingsFragmentFactory() {
        }

        public final StandingsFragment create() {
            // The fragment is given an empty arguments bundle.
            Bundle bundle = new Bundle();

            StandingsFragment standingsFragment = new StandingsFragment();
            standingsFragment.setArguments(bundle);
            return standingsFragment;
        }
    }
}
