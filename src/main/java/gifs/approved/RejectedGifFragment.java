/*
 * Fragment that shows a paged vertical list of rejected gifs backed by a GifSearchViewModel.
 * onCreate fetches page 1, and scrolling to within three rows of the end fetches the next page.
 * isLoadingMore stops fetching while a request is pending or after a page of other than 10 items.
 * Its TryAgainAdapter gets a click listener that opens GifRecorderActivity when camera and storage
 * permissions are held, and otherwise requests both. onRequestPermissionsResult then either opens
 * the recorder or shows a toast, and opening the recorder also finishes the host activity.
 */
package gifs.approved;

import analytics.ActivityUrlCallback;
import analytics.FirebaseAnalyticsTracker;
import analytics.PermissionNames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingFragment;
import app.base2.ButtonListener;
import app.base2.ScreenEvent;
import app.databinding.ProgressListBinding;
import app.viewmodel.ViewModelFactory;
import app.gifs.TryAgainAdapter;
import app.viewmodel3.GifSearchViewModel;

import com.telvora.repository.models.mapped.ToolbarProperty;
import com.telvora.ui.gifCreator.GifRecorderActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RejectedGifFragment extends BaseBindingFragment<ProgressListBinding, GifSearchViewModel> {

    public static final Companion Companion = new Companion(null);

    /**
     * Injected by RejectedGifInjector; getScreenTracker also supplies the analytics helper.
     */
    public FirebaseAnalyticsTracker screenTracker;
    public TryAgainAdapter adapter;
    public ViewModelFactory viewModelFactory;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Set by createViewModel. onCreate and each observer read it through getPriviZaViewModel,
     * which throws while it is unset.
     */
    public GifSearchViewModel priviZaViewModel;
    /**
     * Cached in onViewCreated and null before then; both setup methods skip their work while it is
     * null.
     */
    private ProgressListBinding binding;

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

    /**
     * Passed to requestPermissions by the try-again listener; onRequestPermissionsResult handles
     * the reply.
     */
    private final int permissionRequestCode = 501;

    @Override
    public int getLayoutId() {
        return 2131427429;
    }

    @Override
    public int getBindingVariable() {
        return 36;
    }

    @Override
    public ToolbarProperty getToolbarProperty() {
        return new ToolbarProperty("Rejected Gif", false, false);
    }

    @Override
    public String getScreenName() {
        return "Rejected Gif Fragment";
    }

    @Override
    public ActivityUrlCallback getAnalyticsHelper() {
        return getScreenTracker();
    }

    /**
     * Returns the field once it is set. Otherwise it calls Intrinsics.throwUninitializedPropertyAccessException with the field name and returns
     * null. The other getters follow the same pattern.
     */
    public final TryAgainAdapter getAdapter() {
        TryAgainAdapter adapter = this.adapter;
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

    public final GifSearchViewModel getPriviZaViewModel() {
        GifSearchViewModel priviZaViewModel = this.priviZaViewModel;
        if (priviZaViewModel != null) {
            return priviZaViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("priviZaViewModel");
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
    public GifSearchViewModel createViewModel() {
        // The view model is scoped to this fragment through the injected factory, so
        // viewModelFactory must already be set or getViewModelFactory throws.
        GifSearchViewModel priviZaViewModel = new ViewModelProvider(this, this.getViewModelFactory()).get(GifSearchViewModel.class);
        this.setPriviZaViewModel(priviZaViewModel);
        return this.getPriviZaViewModel();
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

    public final void setPriviZaViewModel(GifSearchViewModel priviZaViewModel) {
        Intrinsics.checkNotNullParameter(priviZaViewModel, "<set-?>");
        this.priviZaViewModel = priviZaViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both steps below go through getPriviZaViewModel, so createViewModel must have run by now
        // or the getter throws.
        super.onCreate(savedInstanceState);
        this.observeViewModel();
        this.getPriviZaViewModel().fetchGifs(this.page);
    }

    private final void observeViewModel() {
        // The observers are tied to this fragment's lifecycle. LiveData delivers to them only
        // while the fragment is at least started, and drops them when it is destroyed.
        this.getPriviZaViewModel().getPrimaryList().observe(this, list -> onPrimaryList((List) list));
        this.getPriviZaViewModel().getSecondaryList().observe(this, list -> onSecondaryList((List) list));
        this.getPriviZaViewModel().getLiveEvent().observe(this, event -> onLiveEvent((ScreenEvent) event));
    }

    private void onPrimaryList(List list) {
        // This replaces the whole list. For example, 10 items leave isLoadingMore false so
        // scrolling may fetch page 2, while 7 items or null set it true and paging stops.
        this.getPriviZaViewModel().replaceItems(list);
        // A full page of 10 items means more may follow.
        this.setLoadingMore(list == null || list.size() != 10);
    }

    private void onSecondaryList(List list) {
        // Appends a later page and then redraws the whole adapter. Only a full page of 10 clears
        // isLoadingMore; a shorter page leaves the flag true from the scroll listener, so no more
        // pages are requested.
        this.getPriviZaViewModel().appendItems(list);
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
            this.getPriviZaViewModel().setLoading(((ScreenEvent.LoadingState) it).getState());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The binding must be cached before the two setup calls, because both read this.binding.
        binding = (ProgressListBinding) this.getBinding();
        this.setupRecyclerView();
        this.setupPagination();
    }

    private final void setupRecyclerView() {
        // Orientation 1 is vertical and false means not reversed. The manager is kept in a field
        // because the scroll listener reads positions from it.
        this.setLinearLayoutManager(new LinearLayoutManager(this.getActivity(), 1, false));
        ProgressListBinding binding = this.binding;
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
                listView.setAdapter(this.getAdapter());
            }
        }

        // The "try again" button opens the recorder once camera and storage access are granted.
        this.getAdapter().setViewModel(new ButtonListener() {
            @Override
            public void onClick() {
                // Both checks return false when there is no context, which also leads to the
                // request path. The request asks for storage first and camera second, the order
                // that onRequestPermissionsResult relies on.
                if (!(RejectedGifFragment.this.hasCameraPermission() && RejectedGifFragment.this.hasStoragePermission())) {
                    RejectedGifFragment.this.requestPermissions(new String[]{PermissionNames.Companion.getStoragePermission(), "android.permission.CAMERA"}, RejectedGifFragment.this.getPermissionRequestCode());
                } else {
                    RejectedGifFragment.this.openGifRecorder();
                }

            }
        });
    }

    private final void setupPagination() {
        ProgressListBinding binding = this.binding;
        if (binding != null) {
            RecyclerView listView = binding.recyclerView;
            if (listView != null) {
                // Load the next page once the end of the list comes near.
                listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                        super.onScrolled(recyclerView, dx, dy);
                        int totalItemCount = RejectedGifFragment.this.getLinearLayoutManager().getItemCount();
                        int lastVisibleItem = RejectedGifFragment.this.getLinearLayoutManager().findLastVisibleItemPosition();
                        // Worked case: with 20 items loaded, last visible position 16 and
                        // threshold 3, the test is 20 <= 19, so nothing happens. At position 17
                        // the test is 20 <= 20, and the next page is requested.
                        if (!RejectedGifFragment.this.isLoadingMore() && totalItemCount <= lastVisibleItem + RejectedGifFragment.this.getVisibleThreshold()) {
                            int nextPage = RejectedGifFragment.this.getPage();
                            RejectedGifFragment.this.setPage(nextPage + 1);
                            RejectedGifFragment.this.getPriviZaViewModel().fetchGifs(RejectedGifFragment.this.getPage());
                            // Setting the flag stops further scroll events from repeating the
                            // request until a list observer clears it.
                            RejectedGifFragment.this.setLoadingMore(true);
                        }

                    }
                });
            }
        }

    }

    /**
     * Finishing the host activity after starting the recorder removes it from the back stack, so
     * leaving the recorder does not return to this list. With no activity attached, the finish
     * step is skipped.
     */
    public final void openGifRecorder() {
        this.startActivity(new Intent(this.getContext(), GifRecorderActivity.class));
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    private final boolean hasCameraPermission() {
        Context context = this.getContext();
        return context != null && ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
    }

    private final boolean hasStoragePermission() {
        Context context = this.getContext();
        // 0 equals PackageManager.PERMISSION_GRANTED, so this is the same test as the camera
        // check.
        return context != null && ContextCompat.checkSelfPermission(context, PermissionNames.Companion.getStoragePermission()) == 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, shows the toast. Otherwise
        // both the first (storage) and the second (camera) result must be granted to open the
        // recorder.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            this.openGifRecorder();
        } else {
            Toast.makeText(this.getContext(), "Please allow permission to continue.", Toast.LENGTH_LONG).show();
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

    private final int getPermissionRequestCode() {
        return this.permissionRequestCode;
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
