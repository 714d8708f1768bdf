/*
 * Fragment that shows a paged vertical list of pending gifs backed by a FeaturedGifsViewModel. The
 * adapter, factory and tracker are injected into public fields, and the view model is built from
 * the factory; their getters throw while a field is unset. onCreate registers observers and
 * fetches page 1. When the user scrolls to within three rows of the end, a scroll listener fetches
 * the next page. The isLoadingMore flag, set by that listener and by the two list observers, stops
 * further fetches while a request is pending or after a page arrives with other than 10 items.
 */
package gifs.approved;

import analytics.ActivityUrlCallback;
import analytics.FirebaseAnalyticsTracker;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingFragment;
import app.base2.ScreenEvent;
import app.databinding.RecyclerBinding;
import app.viewmodel.ViewModelFactory;
import app.gifs.PendingGifAdapter;
import app.viewmodel3.FeaturedGifsViewModel;

import com.telvora.repository.models.mapped.ToolbarProperty;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PendingGifFragment extends BaseBindingFragment<RecyclerBinding, FeaturedGifsViewModel> {

    public static final Companion Companion = new Companion(null);

    /**
     * Injected by PendingGifInjector; getScreenTracker also supplies the analytics helper.
     */
    public FirebaseAnalyticsTracker screenTracker;
    public PendingGifAdapter adapter;
    public ViewModelFactory viewModelFactory;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Set by createViewModel; onCreate and each observer read it through getPendingGifsViewModel.
     */
    public FeaturedGifsViewModel pendingGifsViewModel;
    /**
     * Cached in onViewCreated and null before then; both setup methods skip their work while it is
     * null.
     */
    private RecyclerBinding binding;

    /**
     * Page number of the latest fetch. The first fetch uses 1, and each scroll-triggered fetch
     * increments it before requesting.
     */
    private int page = 1;
    /**
     * Number of rows from the end at which scrolling triggers the next fetch.
     */
    private final int visibleThreshold = 3;
    /**
     * While true, scroll-triggered fetches are blocked; the list observers decide when it resets.
     */
    private boolean isLoadingMore;

    @Override
    public int getLayoutId() {
        return 2131427425;
    }

    @Override
    public int getBindingVariable() {
        return 29;
    }

    @Override
    public ToolbarProperty getToolbarProperty() {
        return new ToolbarProperty("Pending Gif", false, false);
    }

    @Override
    public String getScreenName() {
        return "Pending Gif Fragment";
    }

    @Override
    public ActivityUrlCallback getAnalyticsHelper() {
        return getScreenTracker();
    }

    /**
     * Returns the field once it is set. Otherwise it calls Intrinsics.throwUninitializedPropertyAccessException with the field name and returns
     * null. The other getters follow the same pattern.
     */
    public final PendingGifAdapter getAdapter() {
        PendingGifAdapter adapter = this.adapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    public final LinearLayoutManager getLinearLayoutManager() {
        LinearLayoutManager linearLayoutManager = this.linearLayoutManager;
        if (linearLayoutManager != null) {
            return linearLayoutManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
        return null;
    }

    public final FeaturedGifsViewModel getPendingGifsViewModel() {
        FeaturedGifsViewModel pendingGifsViewModel = this.pendingGifsViewModel;
        if (pendingGifsViewModel != null) {
            return pendingGifsViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pendingGifsViewModel");
        return null;
    }

    public final FirebaseAnalyticsTracker getScreenTracker() {
        FirebaseAnalyticsTracker screenTracker = this.screenTracker;
        if (screenTracker != null) {
            return screenTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screenTracker");
        return null;
    }

    @Override
    public FeaturedGifsViewModel createViewModel() {
        // The view model is scoped to this fragment through the injected factory, so
        // viewModelFactory must already be set or getViewModelFactory throws.
        FeaturedGifsViewModel pendingGifsViewModel = new ViewModelProvider(this, this.getViewModelFactory()).get(FeaturedGifsViewModel.class);
        this.setPendingGifsViewModel(pendingGifsViewModel);
        return this.getPendingGifsViewModel();
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    public final void setLinearLayoutManager(LinearLayoutManager linearLayoutManager) {
        Intrinsics.checkNotNullParameter(linearLayoutManager, "<set-?>");
        this.linearLayoutManager = linearLayoutManager;
    }

    public final void setPendingGifsViewModel(FeaturedGifsViewModel pendingGifsViewModel) {
        Intrinsics.checkNotNullParameter(pendingGifsViewModel, "<set-?>");
        this.pendingGifsViewModel = pendingGifsViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both steps below go through getPendingGifsViewModel, so createViewModel must have run by
        // now or the getter throws.
        super.onCreate(savedInstanceState);
        this.observeViewModel();
        this.getPendingGifsViewModel().fetchGifs(this.page);
    }

    private final void observeViewModel() {
        // The observers are tied to this fragment's lifecycle. LiveData delivers to them only
        // while the fragment is at least started, and drops them when it is destroyed.
        this.getPendingGifsViewModel().getPrimaryList().observe(this, list -> onPrimaryList((List) list));
        this.getPendingGifsViewModel().getSecondaryList().observe(this, list -> onSecondaryList((List) list));
        this.getPendingGifsViewModel().getLiveEvent().observe(this, event -> onLiveEvent((ScreenEvent) event));
    }

    private void onPrimaryList(List list) {
        // This replaces the whole list. For example, 10 items leave isLoadingMore false so
        // scrolling may fetch page 2, while 7 items or null set it true and paging stops.
        this.getPendingGifsViewModel().replaceItems(list);
        // A full page of 10 items means more may follow.
        this.setLoadingMore(list == null || list.size() != 10);
    }

    private void onSecondaryList(List list) {
        // Appends a later page and then redraws the whole adapter. Only a full page of 10 clears
        // isLoadingMore; a shorter page leaves the flag true from the scroll listener, so no more
        // pages are requested.
        this.getPendingGifsViewModel().appendItems(list);
        this.getAdapter().notifyDataSetChanged();
        if (list != null && list.size() == 10) {
            this.setLoadingMore(false);
        }
    }

    private void onLiveEvent(ScreenEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Only LoadingState events are handled, by passing their state to the view model; other
        // event types are ignored.
        if (it instanceof ScreenEvent.LoadingState) {
            this.getPendingGifsViewModel().setLoading(((ScreenEvent.LoadingState) it).getState());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The binding must be cached before the two setup calls, because both read this.binding.
        binding = (RecyclerBinding) this.getBinding();
        this.setupRecyclerView();
        this.setupPagination();
    }

    private final void setupRecyclerView() {
        // Orientation 1 is vertical and false means not reversed. The manager is kept in a field
        // because the scroll listener reads positions from it.
        this.setLinearLayoutManager(new LinearLayoutManager(this.getActivity(), 1, false));
        RecyclerBinding binding = this.binding;
        if (binding != null) {
            RecyclerView listView = binding.recyclerView;
            if (listView != null) {
                listView.setLayoutManager(this.getLinearLayoutManager());
            }
        }

        binding = this.binding;
        if (binding != null) {
            RecyclerView listView = binding.recyclerView;
            if (listView != null) {
                // getAdapter throws here if the adapter was not injected.
                listView.setAdapter(this.getAdapter());
            }
        }

    }

    private final void setupPagination() {
        RecyclerBinding binding = this.binding;
        if (binding != null) {
            RecyclerView listView = binding.recyclerView;
            if (listView != null) {
                // Load the next page once the end of the list comes near.
                listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                        super.onScrolled(recyclerView, dx, dy);
                        int totalItemCount = PendingGifFragment.this.getLinearLayoutManager().getItemCount();
                        int lastVisibleItem = PendingGifFragment.this.getLinearLayoutManager().findLastVisibleItemPosition();
                        // Worked case: with 10 items loaded, last visible position 7 and threshold
                        // 3, the test is 10 <= 10, so page 2 is requested. At position 6 the test
                        // is 10 <= 9 and nothing happens.
                        if (!PendingGifFragment.this.isLoadingMore() && totalItemCount <= lastVisibleItem + PendingGifFragment.this.getVisibleThreshold()) {
                            int nextPage = PendingGifFragment.this.getPage();
                            PendingGifFragment.this.setPage(nextPage + 1);
                            PendingGifFragment.this.getPendingGifsViewModel().fetchGifs(PendingGifFragment.this.getPage());
                            // Setting the flag stops further scroll events from repeating the
                            // request until a list observer clears it.
                            PendingGifFragment.this.setLoadingMore(true);
                        }

                    }
                });
            }
        }

    }

    private final boolean isLoadingMore() {
        return this.isLoadingMore;
    }

    private final int getVisibleThreshold() {
        return this.visibleThreshold;
    }

    private final int getPage() {
        return this.page;
    }

    private final void setPage(int page) {
        this.page = page;
    }

    private final void setLoadingMore(boolean loadingMore) {
        this.isLoadingMore = loadingMore;
    }

    /**
     * Holder with no members; the public constructor that takes a DefaultConstructorMarker only
     * delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
