/*
 * Screen that lists player stats in a RecyclerView and switches between the batting and bowling
 * lists held by StatsViewModel. onCreate registers LiveData observers. onViewCreated then stores
 * the binding, builds the layout manager, attaches the injected adapter and starts fetchStats.
 * Loading events set the view model's loading flag and message events show a toast. Selection
 * events reset the scroll position, and a TRUE refresh value sends a tracking event. The injected
 * fields and statsViewModel must be set before use, because their getters throw while unset.
 */
package app.stats.ui;

import app.content.ContentSection;

import analytics.FirebaseAnalyticsTracker;

import app.base2.BaseBindingFragment;
import app.base2.ScreenEvent;

import app.databinding.ProfileDetailBinding;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.telvora.repository.models.api.landing.MenuItem;
import com.telvora.repository.models.mapped.ToolbarProperty;
import com.telvora.ui.stats.CustomLinearLayoutManager;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.ViewModelFactory;

public final class StatsFragment extends BaseBindingFragment<ProfileDetailBinding, StatsViewModel> {
    @Override
    public StatsViewModel createViewModel() {
        // The provider keeps the view model scoped to this fragment. Storing it lets
        // getStatsViewModel work from then on.
        StatsViewModel statsViewModel = new ViewModelProvider(this, getViewModelFactory()).get(StatsViewModel.class);
        this.setStatsViewModel(statsViewModel);
        return this.getStatsViewModel();
    }

    private final void observeViewModel() {
        // The handlers ignore the boolean each event carries; only the arrival of an event
        // triggers a scroll.
        getStatsViewModel().getBattingSelected().observe(this, value -> observeViewModel$lambda$0(StatsFragment.this, value.booleanValue()));
        getStatsViewModel().getBowlingSelected().observe(this, value -> observeViewModel$lambda$1(StatsFragment.this, value.booleanValue()));
    }

    /**
     * Scrolls back to the first row. If the binding, recycler or layout manager is null, nothing
     * happens, for example before onViewCreated has stored the binding.
     */
    private static final void observeViewModel$lambda$0(StatsFragment this$0, boolean it) {
        ProfileDetailBinding binding = this$0.statsBinding;
        if (binding != null) {
            RecyclerView recyclerView = binding.postsRecycler;
            if (recyclerView != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
            }
        }
    }

    /**
     * Same null-guarded chain as the batting handler, but it scrolls to position 1.
     */
    private static final void observeViewModel$lambda$1(StatsFragment this$0, boolean it) {
        ProfileDetailBinding binding = this$0.statsBinding;
        if (binding != null) {
            RecyclerView recyclerView = binding.postsRecycler;
            if (recyclerView != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(1);
                }
            }
        }
    }

    private final void observeEvents() {
        // The value is cast to ScreenEvent, so the event LiveData must carry only ScreenEvent
        // values.
        getStatsViewModel().getLiveEvent().observe(this, value -> observeEvents$lambda$2(StatsFragment.this, (ScreenEvent) value));
    }

    private static final void observeEvents$lambda$2(StatsFragment this$0, ScreenEvent screenEvent) {
        Intrinsics.checkNotNullParameter(screenEvent, "it");
        // LoadingState copies its state into the view model and DisplayMessages shows a toast; any
        // other event type is ignored.
        if (screenEvent instanceof ScreenEvent.LoadingState) {
            this$0.getStatsViewModel().setLoading(((ScreenEvent.LoadingState) screenEvent).getState());
        } else if (screenEvent instanceof ScreenEvent.DisplayMessages) {
            ProfileDetailBinding profileDetailBinding = this$0.statsBinding;
            if (profileDetailBinding != null) {
                LinearLayout linearLayout = profileDetailBinding.contentLayout;
                if (linearLayout != null) {
                    Context context = this$0.getActivity();
                    // With no activity, resources is null and String.valueOf turns that null into
                    // the text "null".
                    Resources resources = context != null ? context.getResources() : null;
                    this$0.showToast(linearLayout, String.valueOf(resources != null ? resources.getString(2131689565) : null));
                }
            }
        }
    }

    /**
     * Copies a list emitted by the stats LiveData into displayedItems; setDisplayedStats ignores a
     * null list.
     */
    private static final void displayStats(StatsFragment this$0, List list) {
        StatsViewModel statsViewModel = this$0.getStatsViewModel();
        statsViewModel.setDisplayedStats(list);
    }

    /**
     * Only a TRUE value sends the tracking event, and a null value would throw on unboxing. Unit
     * is returned to fit the Function1 type used in onCreate.
     */
    private static final Unit onTrackingChanged(StatsFragment this$0, Boolean it) {
        if (it.booleanValue()) {
            this$0.trackScreen();
        }
        return Unit.INSTANCE;
    }

    /**
     * Configures the recycler in order: item animator, then layout manager, then adapter. The
     * binding is read again before each step and a null binding or recycler skips that step.
     * getLayoutManager and getStatsAdapter throw if their fields are unset.
     */
    private final void setupRecyclerView() {
        this.getLayoutManager().setOrientation(RecyclerView.VERTICAL);
        ProfileDetailBinding binding = this.statsBinding;
        if (binding != null) {
            RecyclerView recyclerView = binding.postsRecycler;
            if (recyclerView != null) {
                recyclerView.setItemAnimator(new DefaultItemAnimator());
            }
        }
        if ((binding = this.statsBinding) != null) {
            RecyclerView recyclerView = binding.postsRecycler;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(this.getLayoutManager());
            }
        }
        if ((binding = this.statsBinding) != null) {
            RecyclerView recyclerView = binding.postsRecycler;
            if (recyclerView != null) {
                recyclerView.setAdapter(this.getStatsAdapter());
            }
        }
    }

    private final void trackScreen() {
        // A missing menu item or missing field becomes an empty string. With no menu item, the
        // event goes out with an empty name and an empty title.
        MenuItem menuItem = this.getStatsViewModel().findMenuItemById(ContentSection.STATS.getId());
        String eventName = "";
        String eventTitle;
        if (menuItem == null || (eventTitle = menuItem.getMoeEventTitle()) == null) {
            eventTitle = "";
        }
        // The league parameter is "women" or "men", taken from the view model's team flag.
        String leagueType = this.getStatsViewModel().isWomenTeam() ? "women" : "men";
        try {
            FirebaseAnalyticsTracker firebaseAnalyticsTracker = this.getScreenTracker();
            // requireContext throws when there is no context; the catch below swallows that as
            // well.
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            if (menuItem != null) {
                String moeEventName = menuItem.getMoeEventName();
                if (moeEventName != null) {
                    eventName = moeEventName;
                }
            }
            firebaseAnalyticsTracker.trackMoEngageEvent(context, eventName,
                    MapsKt.hashMapOf(TuplesKt.to(FirebaseAnalyticsTracker.EventParam.TITLE.getParamName(), eventTitle),
                            TuplesKt.to(FirebaseAnalyticsTracker.EventParam.LEAGUE_TYPE.getParamName(), leagueType),
                            TuplesKt.to(FirebaseAnalyticsTracker.EventParam.PLATFORM.getParamName(), "Android")));
        }
        catch (Exception exception) {
            // Tracking failures are ignored.
        }
    }

    @Override
    public int getLayoutId() {
        return 2131427594;
    }

    @Override
    public ToolbarProperty getToolbarProperty() {
        return new ToolbarProperty("Stats", true, false);
    }

    @Override
    public String getScreenName() {
        return "";
    }

    /**
     * Each getter like this returns its field or throws UninitializedPropertyAccessException while
     * the field is null. The return after the throw is never reached.
     */
    public final CustomLinearLayoutManager getLayoutManager() {
        CustomLinearLayoutManager manager = this.layoutManager;
        if (manager != null) {
            return manager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
        return null;
    }

    /**
     * Set through StatsFragmentInjector; createViewModel depends on it.
     */
    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    public final StatsViewModel getStatsViewModel() {
        StatsViewModel viewModel = this.statsViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("statsViewModel");
        return null;
    }

    /**
     * Set through StatsFragmentInjector; setupRecyclerView reads it through this getter.
     */
    public final StatsAdapter getStatsAdapter() {
        StatsAdapter adapter = this.statsAdapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("statsAdapter");
        return null;
    }

    public final FirebaseAnalyticsTracker getScreenTracker() {
        FirebaseAnalyticsTracker tracker = this.screenTracker;
        if (tracker != null) {
            return tracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screenTracker");
        return null;
    }

    @Override
    public FirebaseAnalyticsTracker getAnalyticsHelper() {
        return this.getScreenTracker();
    }

    public final void setLayoutManager(CustomLinearLayoutManager customLinearLayoutManager) {
        // Rejecting null keeps the getter's null check meaning only "not yet set".
        Intrinsics.checkNotNullParameter(customLinearLayoutManager, "<set-?>");
        this.layoutManager = customLinearLayoutManager;
    }

    public final void setStatsViewModel(StatsViewModel statsViewModel) {
        Intrinsics.checkNotNullParameter(statsViewModel, "<set-?>");
        this.statsViewModel = statsViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The observers below call getStatsViewModel, which throws unless statsViewModel is
        // already set when super.onCreate returns.
        super.onCreate(savedInstanceState);
        this.observeViewModel();
        this.observeEvents();
        // The fragment itself is the lifecycle owner, so these observers stay registered across
        // view recreation and are removed only when the fragment is destroyed.
        this.getStatsViewModel().getStatsListLiveData().observe(this, value -> displayStats(StatsFragment.this, (List) value));
        LiveData refreshLiveData = this.getStatsViewModel().getRefreshLiveData();
        Function1 refreshCallback = value -> onTrackingChanged(StatsFragment.this, (Boolean) value);
        // The refresh callback is a Kotlin function, so it is wrapped in FunctionObserver to serve
        // as an Observer.
        refreshLiveData.observe(this, new FunctionObserver(refreshCallback));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getBindingVariable() {
        return 44;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Stored so the event handlers can reach views; they null-check it because events may
        // arrive before this point.
        this.statsBinding = (ProfileDetailBinding) this.getBinding();
        Context context = this.getContext();
        // Throws if the fragment has no context.
        Intrinsics.checkNotNull(context);
        this.setLayoutManager(new CustomLinearLayoutManager(context));
        // Sets the custom manager's scroll flag before setupRecyclerView attaches the manager to
        // the recycler.
        this.getLayoutManager().setScrollEnabled(false);
        this.setupRecyclerView();
        // Loading starts only after the recycler has its adapter; the view model reports progress
        // through LoadingState events.
        this.getStatsViewModel().fetchStats();
    }

    static {
        companion = new Companion(null);
    }

    public static final Companion companion;
    /**
     * Public so StatsFragmentInjector can write it; read through its throwing getter.
     */
    public ViewModelFactory viewModelFactory;
    public StatsViewModel statsViewModel;
    public StatsAdapter statsAdapter;
    public FirebaseAnalyticsTracker screenTracker;
    /**
     * Null until onViewCreated.
     */
    private ProfileDetailBinding statsBinding;

    /**
     * Created in onViewCreated with the fragment's context.
     */
    public CustomLinearLayoutManager layoutManager;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final StatsFragment newInstance() {
            // Creates the fragment with an empty argument bundle.
            StatsFragment statsFragment = new StatsFragment();
            Bundle bundle = new Bundle();
            statsFragment.setArguments(bundle);
            return statsFragment;
        }

       private Companion() {
        }

    }
}
