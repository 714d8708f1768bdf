/*
 * Shows a single-column, paged list of photos with pull-to-refresh, and sends each item action
 * (comment, reaction, share, report, rating) to the view model or the navigator. The page counter
 * drives loading: setting the view model's selected index calls loadPhotos, and the list that
 * comes back replaces the stored photos when page is 1 or is appended otherwise. Scrolling near
 * the end raises the page and sets isLoading until that list arrives, so the scroll listener asks
 * for at most one page at a time. Actions that change data check a logged-in flag, which onResume
 * copies from the view model.
 */
package app.comments4;

import analytics.FirebaseAnalyticsTracker;
import analytics.FirebaseAnalyticsTracker.AnalyticsEvent;
import analytics.FirebaseAnalyticsTracker.EventParam;
import analytics.LoginPromptDialog;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.PhotosAdapter;

import app.base2.BaseBindingFragment;
import app.base2.ItemActionListener;
import app.base2.ScreenEvent;
import app.databinding.SwipeListBinding;
import app.di.providers.LandingPageNavigator;
import app.report.ReportAlertDialogFragment;
import app.report.ReportListener;

import com.telvora.R;
import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.Photos;
import com.telvora.repository.models.mapped.ToolbarProperty;

import comments.listeners.CommentListener;


import app.viewmodel.ViewModelFactory;

import java.util.List;

public final class PhotosFragment extends BaseBindingFragment<SwipeListBinding, CommentsViewModel> implements ItemActionListener, CommentListener, SwipeRefreshLayout.OnRefreshListener, ReportListener {

    /**
     * Shared factory with a private constructor; newInstance creates the fragment with an empty
     * argument bundle.
     */
    public static final Factory Companion = new Factory();

    /**
     * These public fields are filled by PhotosFragmentInjector. createViewModel needs
     * viewModelFactory, and photosAdapter must be set before onViewCreated attaches it to the
     * list.
     */
    public LandingPageNavigator landingPageNavigator;

    public GridLayoutManager layoutManager;

    public PhotosAdapter photosAdapter;

    public CommentsViewModel photosViewModel;

    public FirebaseAnalyticsTracker screenTracker;

    public ViewModelFactory viewModelFactory;

    private SwipeListBinding binding;
    private SwipeRefreshLayout refreshLayout;
    /**
     * True from the moment the scroll listener asks for a page until applyPhotoList receives it,
     * which blocks further page requests in between.
     */
    private boolean isLoading = false;
    /**
     * Page numbers start at 1. At 1 the next list replaces the photos, and at any higher value it
     * is appended.
     */
    private int page = 1;
    /**
     * How many items from the end the last visible position may be when the next page is
     * requested.
     */
    private final int preloadThreshold = 3;

    public PhotosFragment() {
    }

    public static final class Factory {
        private Factory() {
        }

        public PhotosFragment newInstance() {
            Bundle args = new Bundle();
            PhotosFragment fragment = new PhotosFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    public LandingPageNavigator getLandingPageNavigator() {
        return landingPageNavigator;
    }

    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public PhotosAdapter getPhotosAdapter() {
        return photosAdapter;
    }

    public CommentsViewModel getPhotosViewModel() {
        return photosViewModel;
    }

    public void setPhotosViewModel(CommentsViewModel photosViewModel) {
        this.photosViewModel = photosViewModel;
    }

    public FirebaseAnalyticsTracker getScreenTracker() {
        return screenTracker;
    }

    public int getPreloadThreshold() {
        return preloadThreshold;
    }

    public ViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    @Override
    public int getLayoutId() {
        return 2131427570;
    }

    @Override
    public int getBindingVariable() {
        return 32;
    }

    @Override
    public String getScreenName() {
        return "";
    }

    @Override
    public FirebaseAnalyticsTracker getAnalyticsHelper() {
        return screenTracker;
    }

    @Override
    public ToolbarProperty getToolbarProperty() {
        return new ToolbarProperty("photos", true, false);
    }

    @Override
    public CommentsViewModel createViewModel() {
        // The view model is scoped to this fragment through the factory. It is kept in
        // photosViewModel, which every observer and callback below reads.
        photosViewModel = new ViewModelProvider(this, viewModelFactory).get(CommentsViewModel.class);
        return photosViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment on a static listener slot, so a finished report calls onReported
        // and reloads the list.
        ReportAlertDialogFragment.Companion.setReportListener(this);
        // Each observer is tied to this fragment's lifecycle. photosViewModel must already be
        // assigned here, as createViewModel does.
        photosViewModel.getPhotosData().observe(this, list -> applyPhotoList((List<Photos>) list));
        photosViewModel.getReactionsData().observe(this, list -> onPhotosLoaded((List<Photos>) list));
        // Any new selected index reloads photos, whether it comes from onViewCreated, scrolling or
        // onRefresh. The index value itself is not read.
        photosViewModel.getSelectedIndex().observe(this, index -> onRetryRequested((Integer) index));
        photosViewModel.getCommentPosted().observe(this, posted -> onReloadRequested((Boolean) posted));
        photosViewModel.getPendingUpdate().observe(this, changed -> onFlagChanged((Boolean) changed));
        observeEvents();
    }

    private void applyPhotoList(List<Photos> photoList) {
        // After a refresh page is 1, so the list replaces the old items. After scrolling has moved
        // to page 2, the new items are added at the end.
        if (page == 1) {
            photosViewModel.setPhotoList(photoList);
        } else {
            photosViewModel.appendPhotos(photoList);
        }
        // Cleared only once data has arrived, which lets the scroll listener request the following
        // page.
        isLoading = false;
    }

    private void onPhotosLoaded(List<Photos> updatedList) {
        photosViewModel.replacePhotos(updatedList);
        // The whole list may have changed, so every row is redrawn.
        photosAdapter.notifyDataSetChanged();
    }

    private void onRetryRequested(Integer index) {
        photosViewModel.loadPhotos();
    }

    private void onReloadRequested(Boolean posted) {
        if (Boolean.TRUE.equals(posted)) {
            photosAdapter.notifyDataSetChanged();
            // Resetting to false means each posted comment is handled once. The reset fires this
            // observer again with false, which is ignored.
            photosViewModel.getCommentPosted().setValue(false);
        }
    }

    private void onFlagChanged(Boolean changed) {
        if (Boolean.TRUE.equals(changed)) {
            // Nothing is done for this flag.
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Copies the current login state into the observable flag that onCommentSelected,
        // onAction, onOpen and onSelect check.
        photosViewModel.getLoggedIn().set(photosViewModel.isLoggedIn());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (SwipeListBinding) getBinding();
        // A span count of 1 makes the grid a single column.
        layoutManager = new GridLayoutManager(getActivity(), 1);
        setupRecyclerView();
        setupPagination();
        // Starts the first load: setting the index to page 1 fires the selected-index observer.
        photosViewModel.setSelectedIndex(page);
    }

    private void setupRecyclerView() {
        // The binding may be null, so every view access below is guarded.
        refreshLayout = binding != null ? binding.refreshLayout : null;
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
        }
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(2131034167, android.R.color.holo_green_dark,
                    android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
        }
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.setLayoutManager(layoutManager);
        }
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.setAdapter(photosAdapter);
        }

        // The adapter reports item taps back to this fragment through both listener interfaces.
        photosAdapter.setItemActionListener(this);
        photosAdapter.setCommentListener(this);

    }

    private void setupPagination() {
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int graceFirstVisiblePos = layoutManager.getItemCount();
                    int pastVisiblePos = layoutManager.findLastVisibleItemPosition();
                    // For example, with 20 items and the last visible item at position 17, 20 <=
                    // 17 + 3 holds, so page 2 is requested. At position 16 it does not hold.
                    if (!isLoading && (graceFirstVisiblePos <= pastVisiblePos + preloadThreshold)) {
                        page++;
                        photosViewModel.setSelectedIndex(page);
                        // Set right after the request so that scroll events arriving before the
                        // data cannot raise the page again.
                        isLoading = true;
                    }
                }
            });
        }
    }

    @Override
    public void onCommentSelected(@Nullable Comments comments) {
        if (Boolean.TRUE.equals(photosViewModel.getLoggedIn().get())) {
            // A null comment or null field falls back to 0 or empty text, so a null argument still
            // opens the report screen.
            landingPageNavigator.openReportComment(
                    comments != null && comments.getAssetId() != null ? comments.getAssetId() : 0,
                    comments != null && comments.getAssetTypeId() != null ? comments.getAssetTypeId() : 0,
                    4, (comments == null || comments.getCommentText() == null) ? "" : comments.getCommentText(),
                    comments != null && comments.getParentComments() != null && comments.getParentComments().getCommentId() != null ? comments.getParentComments().getCommentId() : 0,
                    comments != null && comments.getCommentId() != null ? comments.getCommentId() : 0);
        } else {
            photosViewModel.showLoading();
        }
    }

    @Override
    public void onAction(@NonNull String commentText, int selectedIndex, @NonNull Object any) {
        // The object passed in must be a Photos, or the cast throws ClassCastException.
        Photos photos = (Photos) any;
        // Any tracking exception is caught so that it never stops the comment from being posted.
        try {
            getScreenTracker().trackMoEngageEvent(requireContext(), AnalyticsEvent.PHOTOS_COMMENTED.getEventName(),
                    kotlin.collections.MapsKt.hashMapOf(kotlin.TuplesKt.to(EventParam.TITLE.getParamName(), photos.getTitle()),
                            kotlin.TuplesKt.to(EventParam.SLUG.getParamName(), pickTitle("photos", photos.getTitleAlias())),
                            kotlin.TuplesKt.to(EventParam.ASSET_TYPE.getParamName(), "photos"),
                            kotlin.TuplesKt.to(EventParam.PLATFORM.getParamName(), "Android")));
        } catch (Exception e) {
            // Tracking failures are ignored.
        }
        // A comment is posted only when logged in. Otherwise showLoading is called instead.
        if (Boolean.TRUE.equals(photosViewModel.getLoggedIn().get())) {
            photosViewModel.postComment(commentText, selectedIndex);
        } else {
            photosViewModel.showLoading();
        }
    }

    @Override
    public void onShare(@NonNull String pos) {
        // pos is the decimal index into the view model's photo list. A non-numeric string throws
        // NumberFormatException, and an index out of range throws an index error.
        landingPageNavigator.openPhotoGallery(true, R.id.fragmentContainer, ((Photos) photosViewModel.getPhotos().get(Integer.parseInt(pos))).getTitleAlias(), ((Photos) photosViewModel.getPhotos().get(Integer.parseInt(pos))).getTitle());

    }

    @Override
    public void onOpen(String value) {
        if (Boolean.TRUE.equals(photosViewModel.getLoggedIn().get())) {
            // value is parsed the same way as pos in onShare, as an index into the photo list.
            Photos photos = (Photos) photosViewModel.getPhotos().get(Integer.parseInt(value));
            photosViewModel.postReaction(photos.getAssetId() != null ? photos.getAssetId() : 0, 2, reactionValue(photos), photos);
            // After the reaction is sent, the photo is marked loved and every row is redrawn.
            photosViewModel.markPhotoLoved(Integer.parseInt(value));
            photosAdapter.notifyDataSetChanged();
        } else {
            photosViewModel.showLoading();
        }
    }

    @Override
    public void onCommentLiked(@Nullable Comments comments) {
        // Null comment fields fall back to 0 for the asset id and asset type.
        landingPageNavigator.showRatingDialog(
                false,
                comments != null && comments.getAssetId() != null ? comments.getAssetId() : 0,
                comments != null && comments.getAssetTypeId() != null ? comments.getAssetTypeId() : 0,
                0);
    }

    @Override
    public void onSelect(@NonNull Object any) {
        Photos photo = (Photos) any;
        try {
            // The reaction code is read before the logged-in check, so it is tracked even when
            // nothing is posted.
            getScreenTracker().trackMoEngageEvent(requireContext(), AnalyticsEvent.PHOTOS_LIKED.getEventName(), kotlin.collections.MapsKt.hashMapOf(kotlin.TuplesKt.to(EventParam.TITLE.getParamName(), photo.getTitle()),
                    kotlin.TuplesKt.to(EventParam.SLUG.getParamName(), pickTitle("photos", photo.getTitleAlias())),
                    kotlin.TuplesKt.to(EventParam.ASSET_TYPE.getParamName(), "photos"),
                    kotlin.TuplesKt.to(EventParam.REACTION_ID.getParamName(), String.valueOf(photo.getReactionInt())),
                    kotlin.TuplesKt.to(EventParam.PLATFORM.getParamName(), "Android")));
        } catch (Exception e) {
            // Tracking failures are ignored.
        }
        if (Boolean.TRUE.equals(photosViewModel.getLoggedIn().get())) {
            // indexOf compares with equals, so photo must match an item in the list for get to
            // succeed.
            int idx = photosViewModel.getPhotos().indexOf(photo);
            Photos updatedPhoto = (Photos) photosViewModel.getPhotos().get(idx);
            ((Photos) photosViewModel.getPhotos().set(idx, updatedPhoto)).setUserReaction(String.valueOf(reactionValue(updatedPhoto)));
            photosViewModel.postReaction(updatedPhoto.getAssetId() != null ? updatedPhoto.getAssetId() : 0, 2, reactionValue(updatedPhoto), updatedPhoto);

        } else {
            photosViewModel.showLoading();
        }
    }

    /**
     * The flags are checked in the order liked, disliked, loved. A photo flagged both liked and
     * loved therefore yields 3, and a photo with no flag yields 0.
     */
    private int reactionValue(@NonNull Photos photos) {
        if (photos.isLiked()) {
            return 3;
        } else if (photos.isDisLiked()) {
            return 2;
        } else if (photos.isLoved()) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onRefresh() {
        if (refreshLayout != null) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(true);
            }
        }
        // The spinner is hidden after a fixed 2000 ms, whether or not the reload has finished.
        new Handler().postDelayed(this::hideRefreshing, 2000);
        // With page back at 1, the reload that setValue triggers replaces the list instead of
        // appending to it.
        page = 1;
        photosViewModel.getSelectedIndex().setValue(page);
    }

    private void hideRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onReported() {
        // A submitted report reloads the list from page 1.
        onRefresh();
    }

    private void observeEvents() {
        // LoadingState events pass their state to the view model, ClickedOnUserProfile opens the
        // login prompt, and any other event is ignored.
        photosViewModel.getLiveEvent().observe(this, it -> {
            if (it instanceof ScreenEvent.LoadingState) {
                photosViewModel.setLoading(((ScreenEvent.LoadingState) it).getState());
            } else if (it instanceof ScreenEvent.ClickedOnUserProfile) {
                LoginPromptDialog.FACTORY.show(getContext(), null, landingPageNavigator);
            }
        });
    }
}
