/*
 * Shows one photo gallery and its comment thread. onViewCreated sets up the two-column photo grid
 * and the comment list, then loads the gallery by the titleAlias argument. The PhotosDetailLoaded
 * event triggers the first comment request. The page and loadingMore fields are shared by the
 * scroll listener, the "more comments" line, onResume and onReported; every comment answer is
 * replaced or appended according to page. galleryViewModel comes from createViewModel and is read
 * in onCreate right after super.onCreate, so it must exist by then.
 */
package app.comments3;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telvora.R;
import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.PhotoGallery;
import com.telvora.repository.models.mapped.ToolbarProperty;

import java.util.List;

import analytics.CommentHelper;
import analytics.FirebaseAnalyticsTracker;
import analytics.LoginPromptDialog;
import app.base2.BaseBindingFragment;
import app.base2.ItemActionListener;
import app.base2.ScreenEvent;
import app.databinding.SearchScreenBindingBase;
import app.di.providers.LandingPageNavigator;
import app.report.ReportAlertDialogFragment;
import app.report.ReportListener;
import app.viewmodel.ViewModelFactory;
import base.CommentActionListener;
import comments.listeners.CommentListener;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import photogallery.PhotoGalleryAdapter;
import ui.comments.CommentsAdapter;

/**
 * One photo gallery (photo_gallery_listing) of the older screen set, which MainNavigator opens for a
 * gallery deep link: the gallery's photos in a two-column grid, then its comments, paged, with the
 * comment box, reactions, the comment menu (edit, delete) and reporting. Its fields are filled by
 * FragmentMemberInjector; the view model loads the gallery by its alias and then its comments.
 */
public final class GalleryDetailsFragment extends BaseBindingFragment<SearchScreenBindingBase, CommentViewModel>
        implements ItemActionListener, CommentActionListener, CommentListener, ReportListener {

    public ViewModelFactory viewModelFactory;
    public FirebaseAnalyticsTracker screenTracker;
    public PhotoGalleryAdapter photosAdapter;
    public LandingPageNavigator landingPageNavigator;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * The comments list's adapter; setupComments registers this fragment with it as the action,
     * click and reply listener.
     */
    public CommentsAdapter adapter;

    /**
     * Null until createViewModel runs; every other method reads the view model through this field.
     */
    private CommentViewModel galleryViewModel;
    /**
     * Set in onViewCreated; the null checks below guard the view setup and the keyboard focus
     * against a missing binding.
     */
    private SearchScreenBindingBase binding;
    /**
     * Kept as a field so the scroll listener can compare the item count with the last visible
     * position.
     */
    private LinearLayoutManager commentsLayoutManager;
    /** Comment page; 1 replaces the shown comments, later pages are appended. */
    private int page = 1;
    /** Set while a further comment page is on its way, so scrolling asks for one page at a time. */
    private boolean loadingMore;

    /** The navigators open the gallery through this; the keys are the ones read back below. */
    public static GalleryDetailsFragment newInstance(String titleAlias, String assetTitle) {
        Bundle args = new Bundle();
        args.putString("titleAlias", titleAlias);
        args.putString("asset_title", assetTitle);
        GalleryDetailsFragment fragment = new GalleryDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.photo_gallery_listing;
    }

    @Override
    public int getBindingVariable() {
        // the variable id PostDetailBinding (photo_gallery_listing's binding) takes its view model under
        return 31;
    }

    @Override
    public ToolbarProperty getToolbarProperty() {
        return new ToolbarProperty("Photos", false, true);
    }

    @Override
    public String getScreenName() {
        // A missing argument bundle or title gives an empty screen name; a title "Cup Final" gives
        // "Photos - Cup Final".
        String title = getArguments() != null ? getArguments().getString("asset_title") : null;
        return title != null ? "Photos - {{title}}".replace("{{title}}", title) : "";
    }

    @Override
    public FirebaseAnalyticsTracker getAnalyticsHelper() {
        return screenTracker;
    }

    @Override
    public CommentViewModel createViewModel() {
        // The provider is scoped to this fragment, so the same view model survives configuration
        // changes; the factory supplies its dependencies.
        galleryViewModel = new ViewModelProvider(this, viewModelFactory).get(CommentViewModel.class);
        return galleryViewModel;
    }

    public CommentViewModel getGalleryViewModel() {
        return galleryViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered through the dialog's companion so that a finished report comes back to
        // onReported below.
        ReportAlertDialogFragment.Companion.setReportListener(this);
        // Observed with the fragment as owner rather than the view's lifecycle, so these events
        // are handled from onCreate on, even while no view exists.
        galleryViewModel.getLiveEvent().observe(this, event -> onScreenEvent((ScreenEvent) event));
        // The reactions' "who reacted" icon: the gallery's reactions (its first photo's id, asset type 2).
        galleryViewModel.getReplyEvent().observe(this, open -> landingPageNavigator.showRatingDialog(
                false, galleryViewModel.getImageId().get(), galleryViewModel.getPageSize().get(), 0));
    }

    /**
     * Handles three event types; any other ScreenEvent is ignored.
     */
    private void onScreenEvent(ScreenEvent event) {
        if (event instanceof ScreenEvent.LoadingState) {
            galleryViewModel.setLoading(((ScreenEvent.LoadingState) event).getState());
        } else if (event instanceof ScreenEvent.ClickedOnUserProfile) {
            // A tap on a user's profile only brings up the sign-in prompt with the landing
            // navigator.
            LoginPromptDialog.INSTANCE.show(getContext(), null, landingPageNavigator);
        } else if (event instanceof ScreenEvent.PhotosDetailLoaded) {
            // The gallery's first photo gives the id its comments are read under.
            galleryViewModel.loadComments();
            // The photos-view analytics event goes out on each PhotosDetailLoaded event; missing
            // arguments are sent as empty strings because getArgument never returns null.
            screenTracker.trackMoEngageEvent(requireContext(),
                    FirebaseAnalyticsTracker.AnalyticsEvent.PHOTOS_VIEW.getEventName(),
                    MapsKt.hashMapOf(TuplesKt.to(FirebaseAnalyticsTracker.EventParam.TITLE.getParamName(), getArgument("asset_title")),
                            TuplesKt.to(FirebaseAnalyticsTracker.EventParam.SLUG.getParamName(), pickTitle("photos", getArgument("titleAlias"))),
                            TuplesKt.to(FirebaseAnalyticsTracker.EventParam.ASSET_TYPE.getParamName(), "photos"),
                            TuplesKt.to(FirebaseAnalyticsTracker.EventParam.PLATFORM.getParamName(), "Android")));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pushes the fragment's page counter back into the view model, so after paging to 3 and
        // returning, the view model again works on page 3.
        galleryViewModel.setCurrentPage(page);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached so the view setup and the observers below can reach the views without going
        // through the base class again.
        binding = (SearchScreenBindingBase) getBinding();
        // Both adapters are attached before the observers below are registered.
        setupPhotos();
        setupComments();
        // Tied to the view's lifecycle, so a re-created view registers fresh observers and a
        // destroyed one stops receiving lists.
        galleryViewModel.getPhotoGalleryEvent().observe(getViewLifecycleOwner(), this::onPhotosLoaded);
        galleryViewModel.getCommentListEvent().observe(getViewLifecycleOwner(), this::onCommentsLoaded);
        galleryViewModel.getHasMoreEvent().observe(getViewLifecycleOwner(), more -> {
            if (binding != null) {
                // Only an explicit true shows the "more comments" line; false or null hides it.
                binding.subtitleText.setVisibility(Boolean.TRUE.equals(more) ? View.VISIBLE : View.GONE);
            }
        });
        // Any keyboard change, shown or hidden, refreshes the host; the value itself is not used.
        galleryViewModel.getKeyboardEvent().observe(getViewLifecycleOwner(), shown -> refreshHost());
        String titleAlias = getArgument("titleAlias");
        // With no alias nothing loads, and because comments are requested only after the photos
        // arrive, the comment list stays empty too.
        if (!titleAlias.isEmpty()) {
            galleryViewModel.loadPhotos(titleAlias);
        }
    }

    private void setupPhotos() {
        // The photo adapter receives the alias and the title from the arguments, both empty
        // strings when missing.
        photosAdapter.setTitle(getArgument("titleAlias"));
        photosAdapter.setSubtitle(getArgument("asset_title"));
        if (binding != null) {
            // Two photos per row.
            binding.resultsContainer.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            binding.resultsContainer.setItemAnimator(new DefaultItemAnimator());
            binding.resultsContainer.setAdapter(photosAdapter);
        }
    }

    private void setupComments() {
        commentsLayoutManager = new LinearLayoutManager(getActivity());
        if (binding != null) {
            binding.scoreboard.setLayoutManager(commentsLayoutManager);
            binding.scoreboard.setItemAnimator(new DefaultItemAnimator());
            binding.scoreboard.setAdapter(adapter);
            // The "more comments" line asks for the next page, as scrolling to the end does.
            binding.subtitleText.setOnClickListener(v -> loadNextPage());
            // Paging by scroll is wired only when the binding exists.
            binding.scoreboard.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Triggers within three items of the end: with 20 items and position 17 last
                    // visible, 20 <= 20 asks for more; at position 16, 20 <= 19 does not. It also
                    // needs no page in flight and an explicit true from hasMore.
                    if (!loadingMore && commentsLayoutManager.getItemCount() <= commentsLayoutManager.findLastVisibleItemPosition() + 3
                            && Boolean.TRUE.equals(galleryViewModel.getHasMoreEvent().getValue())) {
                        loadNextPage();
                    }
                }
            });
        }
        // Registered even without a binding, so the adapter's callbacks reach the handlers below.
        adapter.setActionListener(this);
        adapter.setClickListener(this);
        adapter.setReplyListener(this);
    }

    private void loadNextPage() {
        // The page is raised and loadingMore set before the request, so onCommentsLoaded sees page
        // above 1 and appends; the view model gets the same page number.
        page++;
        loadingMore = true;
        galleryViewModel.setCurrentPage(page);
        galleryViewModel.loadComments();
    }

    private void onPhotosLoaded(List<PhotoGallery> photos) {
        // Clearing first means a null list leaves the grid empty instead of showing the previous
        // gallery's photos.
        photosAdapter.clear();
        if (photos != null) {
            photosAdapter.addItems(photos);
        }
    }

    private void onCommentsLoaded(List<Comments> comments) {
        if (comments == null) {
            return;
        }
        // Only an appended page clears loadingMore, which lets the scroll listener ask for the
        // following page; the adapter always receives the view model's whole accumulated list.
        if (page == 1) {
            galleryViewModel.setComments(comments);
        } else {
            galleryViewModel.appendComments(comments);
            loadingMore = false;
        }
        adapter.updateItems(galleryViewModel.getComments());
    }

    private String getArgument(String key) {
        // Missing bundle or key gives an empty string, which callers rely on, such as the isEmpty
        // check in onViewCreated.
        String value = getArguments() != null ? getArguments().getString(key) : null;
        return value != null ? value : "";
    }

    /** A reaction on a comment (the comment list reports the comment after its heart animation). */
    @Override
    public void onSelect(@NonNull Object comment) {
        // Reacting needs a signed-in user; the reaction is sent against the gallery's first photo
        // id (0 before it is known), with the comment's current emotion and its id as text.
        if (galleryViewModel.canComment()) {
            Comments selected = (Comments) comment;
            Integer imageId = galleryViewModel.getImageId().get();
            galleryViewModel.sendReaction(imageId != null ? imageId : 0, 2, selected.getUserEmotionInt(),
                    String.valueOf(selected.getCommentId()), selected);
        } else {
            galleryViewModel.showLoginPrompt();
        }
    }

    /**
     * Opening and sharing from the comment list, and its generic item actions, do nothing on this
     * screen.
     */
    @Override
    public void onOpen(@NonNull String value) {
    }

    @Override
    public void onShare(@NonNull String value) {
    }

    @Override
    public void onAction(@NonNull String action, int position, @NonNull Object item) {
    }

    /** A comment's report: reporting needs a signed-in fan. */
    @Override
    public void onCommentSelected(Comments comments) {
        // Missing values are replaced before opening the report screen: ids become 0 and text
        // becomes empty, so a top-level comment sends 0 as its parent id.
        if (galleryViewModel.canComment()) {
            landingPageNavigator.openReportComment(
                    comments != null && comments.getAssetId() != null ? comments.getAssetId() : 0,
                    comments != null && comments.getAssetTypeId() != null ? comments.getAssetTypeId() : 0,
                    4, comments != null && comments.getCommentText() != null ? comments.getCommentText() : "",
                    comments != null && comments.getParentComments() != null && comments.getParentComments().getCommentId() != null
                            ? comments.getParentComments().getCommentId() : 0,
                    comments != null && comments.getCommentId() != null ? comments.getCommentId() : 0);
        } else {
            galleryViewModel.showLoginPrompt();
        }
    }

    /**
     * Likes are not handled here; reactions arrive through onSelect.
     */
    @Override
    public void onCommentLiked(Comments comments) {
    }

    /** The comment's own menu: edit puts its text back in the box, delete removes it. */
    @Override
    public void onCommentAction(Comments comment, View view) {
        PopupMenu popupMenu = CommentHelper.createPopupMenu(getContext(), view);
        // When the helper gives no menu, there is nothing to wire.
        if (popupMenu == null) {
            return;
        }
        popupMenu.setOnMenuItemClickListener((MenuItem item) -> {
            if (item.getItemId() == R.id.action_delete) {
                // Deletion is left entirely to the view model.
                galleryViewModel.deleteComment(comment);
                return true;
            } else if (item.getItemId() == R.id.action_edit) {
                // Edit copies the comment's text into the box, focuses the input and forces the
                // keyboard up, then puts the view model in editing mode with this comment
                // selected.
                galleryViewModel.getCommentText().set(comment != null ? comment.getCommentText() : "");
                if (binding != null) {
                    binding.searchInput.requestFocus();
                }
                Context context = getContext();
                InputMethodManager imm = context != null ? (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
                if (imm != null) {
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
                }
                galleryViewModel.setEditing(true);
                galleryViewModel.setSelectedComment(comment);
                return true;
            }
            // Items other than delete and edit are not consumed.
            return false;
        });
    }

    /** After a report the comments are read again from page 1. */
    @Override
    public void onReported() {
        // Going back to page 1 makes the next answer replace the list rather than append to it.
        page = 1;
        galleryViewModel.setCurrentPage(page);
        galleryViewModel.loadComments();
    }
}
