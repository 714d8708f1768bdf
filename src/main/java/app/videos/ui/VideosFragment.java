/*
 * Shows a paged, swipe-refreshable vertical list of videos and sends item actions (open, share,
 * react, comment, report) to the view model, navigator and analytics tracker. The fragment keeps
 * the page number and hands it to the view model through setPage from onViewCreated and the scroll
 * listener. Lists from getCommentsLiveData go to handlePages: page 1 replaces the list, later
 * pages append, and loadingMore is cleared. Any value on the page stream triggers loadVideos, so
 * onRefresh and onReported reset page to 1 and push 1 there to reload. The public dependency
 * fields are assigned from outside and must be set before the fragment uses them.
 */
package app.videos.ui;

import analytics.Analytics;
import analytics.AnalyticsFactory;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

import app.di.providers.LandingPageNavigator;

import app.base2.BaseBindingFragment;
import app.base2.ClickListener;
import app.base2.ItemActionListener;
import app.base2.ScreenEvent;

import app.databinding.ListScreenBinding;

import app.report.ReportAlertDialogFragment;
import app.report.ReportListener;

import analytics.CommentSession;
import analytics.FirebaseAnalyticsTracker;
import analytics.LoginPromptDialog;

import comments.listeners.CommentListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvora.BR;
import com.telvora.R;
import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.ToolbarProperty;
import com.telvora.repository.models.mapped.Videos;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.viewmodel.ViewModelFactory;

import videos.VideosAdapter;

public final class VideosFragment extends BaseBindingFragment<ListScreenBinding, VideoCommentsViewModel> implements ItemActionListener, CommentListener, SwipeRefreshLayout.OnRefreshListener, ReportListener {
    public static final Companion Companion = new Companion();

    /** The home tab's page factory (Kotlin) opens the list through this. */
    public static VideosFragment newInstance() {
        return Companion.newInstance();
    }
    /**
     * Comes from AnalyticsFactory in onCreate; when it is null the screen-view event is skipped.
     */
    private Analytics analytics;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set once a share chooser is launched, so further share taps are ignored; onResume clears it.
     */
    private boolean sharing;
    /**
     * True from the moment the scroll listener asks for the next page until handlePages receives a
     * list; while true, scrolling requests no more pages.
     */
    private boolean loadingMore;
    /**
     * 1-based number of the last page requested. At 1 the next list received replaces the current
     * one; at any higher value it is appended.
     */
    private int page=1;
    /**
     * How many positions past the last visible item can still hold unloaded rows before the next
     * page is requested.
     */
    private final int loadMoreThreshold=3;

    /**
     * Public so VideosFragmentInjector can assign it, along with screenTracker, videosAdapter,
     * landingPageNavigator and firebaseRemoteConfig.
     */
    public ViewModelFactory viewModelFactory;

    public FirebaseAnalyticsTracker screenTracker;

    /**
     * Assigned in createViewModel; every observer and action handler reaches it through
     * getVideosViewModel.
     */
    public VideoCommentsViewModel videosViewModel;

    public VideosAdapter videosAdapter;

    public LandingPageNavigator landingPageNavigator;

    public FirebaseRemoteConfig firebaseRemoteConfig;

    /**
     * Replaced with a new instance in onViewCreated; the scroll listener reads the item count and
     * last visible position from it.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment holds no reference to a
     * destroyed view.
     */
    private ListScreenBinding listBinding;

    public VideosFragment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.videos_listing;
    }

    @Override
    public ToolbarProperty getToolbarProperty() {
        return new ToolbarProperty("Videos", true, false);
    }

    @Override
    public String getScreenName() {
        return "";
    }

    @Override
    public int getBindingVariable() {
        return BR.videosView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment as the report listener, so a finished report leads to
        // onReported.
        ReportAlertDialogFragment.Companion.setReportListener(this);
        Context context = this.requireActivity();
        this.analytics = AnalyticsFactory.getInstance(context);
        // The screen-view event is sent with no parameters.
        HashMap<String, String> screenViewMap = new HashMap<>();
        if (this.analytics != null) {
            this.analytics.trackEvent("Home-MITV", screenViewMap);
        }
        // Paged results: handlePages either replaces or appends depending on page, then releases
        // loadingMore.
        getVideosViewModel().getCommentsLiveData().observe(this, pageItems -> handlePages(VideosFragment.this,(List<? extends Videos>) pageItems));
        getVideosViewModel().getVideosLiveData().observe(this, videos -> handleVideosUpdate(VideosFragment.this,(List<? extends Videos>) videos));
        // Any page value, whatever its number, triggers loadVideos.
        getVideosViewModel().getPageLiveData().observe(this, page -> handleRetry(VideosFragment.this,(Integer) page));
        // A true value means a comment was posted. handleShareResult redraws the list and resets
        // the value to false.
        getVideosViewModel().getCommentPostedLiveData().observe(this, posted -> handleShareResult(VideosFragment.this,(Boolean) posted));
        getVideosViewModel().getRefreshLiveData().observe(this, refresh -> handleFlag((Boolean) refresh));
        observeNavigation();  // setup listener
    }

    private void observeNavigation() {
        getVideosViewModel().getLiveEvent().observe(this, event -> handleNavigation(this, (ScreenEvent) event));
    }

    /**
     * LoadingState passes its state to the view model, and ClickedOnUserProfile shows the login
     * prompt with the navigator. Any other event type is ignored.
     */
    private static final void handleNavigation(VideosFragment this$0,ScreenEvent event) {
        if (event instanceof ScreenEvent.LoadingState) {
            this$0.getVideosViewModel().setLoading(((ScreenEvent.LoadingState) event).getState());
        } else if (event instanceof ScreenEvent.ClickedOnUserProfile) {
            LoginPromptDialog.FACTORY.show(this$0.getContext(), null, this$0.getLandingPageNavigator());
        }
    }

    /**
     * page is read when the list arrives, not when it was requested. For example, after a scroll
     * has moved page to 2, the next list is appended, while a list arriving at page 1 (first load,
     * refresh or report) replaces the whole list.
     */
    private static final void handlePages(VideosFragment this$0,List<? extends Videos> value) {
        if (this$0.page == 1) {
            this$0.getVideosViewModel().updateVideos(value);
        } else {
            this$0.getVideosViewModel().appendVideos(value);
        }
        this$0.loadingMore = false;
    }

    /**
     * Copies the list into the view model and redraws every row; no per-item change notifications
     * are sent.
     */
    private static final void handleVideosUpdate(VideosFragment this$0,List<? extends Videos> value) {
        this$0.getVideosViewModel().setVideos(value);
        this$0.getVideosAdapter().notifyDataSetChanged();
    }

    /**
     * The emitted page number is not used; only loadVideos is called.
     */
    private static final void handleRetry(VideosFragment this$0,Integer value) {
        this$0.getVideosViewModel().loadVideos();

    }

    /**
     * Only true does anything. Writing false back marks the post as handled, and that false
     * emission then falls through this check.
     */
    private static final void handleShareResult(VideosFragment this$0,Boolean value) {
        if (Objects.equals(value, Boolean.TRUE)) {
            this$0.getVideosAdapter().notifyDataSetChanged();
            this$0.getVideosViewModel().getCommentPostedLiveData().setValue(false);
        }
    }

    private static final void handleFlag(Boolean value) {
        if (Objects.equals(value, Boolean.TRUE)) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached before setupViews and setupScrollListener, which both read listBinding. If the
        // binding is null, both skip their work.
        listBinding = (ListScreenBinding) getBinding();
        // A new manager for each new view, because a layout manager can be attached to only one
        // RecyclerView at a time.
        setLayoutManager(new LinearLayoutManager(getActivity()));
        setupViews();
        setupScrollListener();
        // page is a field of the fragment, so after the view is recreated the last requested page
        // is passed here, not necessarily 1.
        getVideosViewModel().setPage(page);
    }

    private void setupScrollListener() {
        final RecyclerView recyclerView;
        ListScreenBinding listScreenBinding = this.listBinding;
        if (listScreenBinding != null && (recyclerView = listScreenBinding.recyclerView) != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int itemCount = VideosFragment.this.getLayoutManager().getItemCount();
                    int lastVisible = VideosFragment.this.getLayoutManager().findLastVisibleItemPosition();
                    // Fires only when no request is pending and the item count is at most the
                    // last visible position plus loadMoreThreshold. With the last visible position
                    // at 10, item counts from 0 to 13 qualify.
                    if (!VideosFragment.this.isLoadingMore() && itemCount <= lastVisible + VideosFragment.this.getLoadMoreThreshold()) {
                        // Advances page before passing it to the view model, then sets loadingMore
                        // so further scroll events request nothing until handlePages clears it.
                        // For example, page 1 becomes 2 and setPage(2) is called.
                        int nextPage = VideosFragment.this.getPage();
                        VideosFragment.this.setPage(nextPage + 1);
                        VideosFragment.this.getVideosViewModel().setPage(VideosFragment.this.getPage());
                        VideosFragment.this.setLoadingMore(true);
                    }
                }
            });
        }

    }

    /**
     * The field is null once onDestroyView has run, so a delayed call after the view is gone does
     * nothing.
     */
    private static final void stopRefreshing(VideosFragment this$0) {
        SwipeRefreshLayout swipeRefreshLayout = this$0.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void setupViews() {

        ListScreenBinding listScreenBinding = this.listBinding;
        SwipeRefreshLayout swipeRefreshLayout = listScreenBinding != null ? listScreenBinding.swipeRefresh : null;
        // Kept in a field so onRefresh and stopRefreshing can reach the layout after setup.
        this.swipeRefreshLayout = swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        SwipeRefreshLayout swipeRefreshLayout2 = this.swipeRefreshLayout;
        if (swipeRefreshLayout2 != null) {
            swipeRefreshLayout2.setColorSchemeResources(
                    R.color.color_primary,
                    android.R.color.holo_green_dark,
                    android.R.color.holo_orange_dark,
                    android.R.color.holo_blue_dark);
        }

        getLayoutManager().setOrientation(RecyclerView.VERTICAL);

        // Apply the default item animator
        ListScreenBinding listScreenBinding1 = this.listBinding;
        if (listScreenBinding1 != null) {
            RecyclerView recyclerView = listScreenBinding1.recyclerView;
            if (recyclerView != null) {
                recyclerView.setItemAnimator(new DefaultItemAnimator());
            }
        }
        ListScreenBinding listScreenBinding2 = this.listBinding;
        if (listScreenBinding2 != null) {
            RecyclerView recyclerView = listScreenBinding2.recyclerView;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(getLayoutManager());
            }
        }
        ListScreenBinding listScreenBinding3 = this.listBinding;
        if (listScreenBinding3 != null) {
            RecyclerView recyclerView = listScreenBinding3.recyclerView;
            if (recyclerView != null) {
                // The adapter is attached only when the binding and its RecyclerView exist. The
                // calls below run on the injected adapter either way.
                recyclerView.setAdapter(getVideosAdapter());
            }
        }
        // Gives the adapter this fragment as the target for item actions and comment callbacks.
        getVideosAdapter().setViewModel(this);
        getVideosAdapter().setCommentsListener(this);
        getVideosAdapter().setListener3(new ClickListener() {
            @Override
            public void onClick(String value) {
                // The remote-config template has every {{title_alias}} replaced with the tapped
                // value, matching case exactly. For example, a template ending in
                // /videos/{{title_alias}} with value abc becomes /videos/abc. Then sharing is set,
                // which blocks further shares until onResume.
                if (!VideosFragment.this.isSharing()) {
                    String url = VideosFragment.this.getFirebaseRemoteConfig().getString("videos_sharing_url");
                    String shareText = StringsKt.replace(url, "{{title_alias}}", value, false);
                    VideosFragment.share(VideosFragment.this, shareText);
                    VideosFragment.this.setSharing(true);
                }
            }
        });

    }

    /**
     * Sends the text as plain-text ACTION_SEND inside a chooser titled with R.string.send_to. When
     * the fragment is not attached to an activity, nothing is launched.
     */
    private final void startShareIntent(String shareText){
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.setType("text/plain");

        Context context = getActivity();
        if (context != null) {
            Context activity = getActivity();
            Resources resources = activity != null ? activity.getResources() : null;
            context.startActivity(
                    Intent.createChooser(shareIntent,
                            resources != null ? resources.getText(R.string.send_to) : null));
        }
    }

    @Override
    public void onShare(String pos) {
        int currentVideoIndex = -1;
        ArrayList<String> allVideoIds = new ArrayList<>();
        // Only when the tapped item's content resource id equals "5" are the alias list and index
        // built. Otherwise the session gets an empty list and index -1.
        boolean isVideoContent = Objects.equals(((Videos) getVideosViewModel().getVideoList().get(Integer.parseInt(pos))).getContentResourceId(), "5");

        if (isVideoContent) {
            // Collect all valid video IDs and find index
            for (Object item : getVideosViewModel().getVideoList()) {
                Videos video = (Videos) item;
                if (Objects.equals(video.getContentResourceId(), "5")) {
                    allVideoIds.add(video.getTitleAlias());
                }
            }

            String selectedVideoId = ((Videos) getVideosViewModel().getVideoList().get(Integer.parseInt(pos))).getTitleAlias();
            if (!allVideoIds.isEmpty()) {
                for (int i = 0; i < allVideoIds.size(); i++) {
                    // The first matching alias wins, so a duplicate alias resolves to its earliest
                    // position.
                    if (Objects.equals(allVideoIds.get(i), selectedVideoId)) {
                        currentVideoIndex = i;
                        break;
                    }
                }
            }
        }

        // The alias list and position are stored in CommentSession before openVideoDetail is
        // called.
        CommentSession.setItems(allVideoIds);
        CommentSession.setPosition(currentVideoIndex);
        LandingPageNavigator landingPageNavigator = getLandingPageNavigator();
        boolean ar1 = true;
        landingPageNavigator.openVideoDetail(
                ar1,
                R.id.fragmentContainer,
                ((Videos) getVideosViewModel().getVideoList().get(Integer.parseInt(pos))).getTitleAlias(),
                ((Videos) getVideosViewModel().getVideoList().get(Integer.parseInt(pos))).getTitle(),
                ((Videos) getVideosViewModel().getVideoList().get(Integer.parseInt(pos))).getArticleDate(),
                ((Videos) getVideosViewModel().getVideoList().get(Integer.parseInt(pos))).getSubtitle(),
                ((Videos) getVideosViewModel().getVideoList().get(Integer.parseInt(pos))).getImageUrl()
        );
    }
    // Tracker used for analytics events
    @Override
    public FirebaseAnalyticsTracker getAnalyticsHelper() {
        return getScreenTracker();
    }

    // Handles comment click
    @Override
    public void onCommentSelected(Comments item) {
        if (Objects.equals(getVideosViewModel().getLoggedInState().get(), Boolean.TRUE)) {
            LandingPageNavigator landingPageNavigator = getLandingPageNavigator();
            int assetId = item != null ? item.getAssetId()!= null && item.getAssetId() != null ? item.getAssetId() : 0 : 0;
            int assetTypeId = item != null ? item.getAssetTypeId()!= null && item.getAssetTypeId() != null ? item.getAssetTypeId() : 0 : 0;
            String commentText = item != null ? item.getCommentText() : null;
            if (commentText == null) {
                commentText = "";
            }
            // 0 when the comment has no parent or the parent has no id.
            int parentCommentId = item != null ? item.getParentComments() != null && item.getParentComments().getCommentId() != null ? item.getParentComments().getCommentId() : 0 : 0;
            int commentId = item != null ? item.getCommentId()!= null && item.getCommentId() != null ? item.getCommentId() : 0 : 0;
            landingPageNavigator.openReportComment(assetId, assetTypeId, 4, commentText, parentCommentId, commentId);
        } else {
            getVideosViewModel().showLoading();
        }
    }

    @Override
    public void onAction(String commentText, int position, Object video) {
            Pair[] eventParams;
            Videos commentedVideo = (Videos) video;
            try {
                Pair[] eventParamArr = new Pair[4];
                java.lang.String paramName = FirebaseAnalyticsTracker.EventParam.TITLE.getParamName();
                eventParamArr[0] = TuplesKt.to(paramName, commentedVideo.getTitle());
                paramName = FirebaseAnalyticsTracker.EventParam.SLUG.getParamName();
                String slug = pickTitle("videos", commentedVideo.getTitleAlias());
                eventParamArr[1] = TuplesKt.to(paramName, slug);
                paramName = FirebaseAnalyticsTracker.EventParam.ASSET_TYPE.getParamName();
                eventParamArr[2] = TuplesKt.to(paramName, "videos");
                paramName = FirebaseAnalyticsTracker.EventParam.PLATFORM.getParamName();
                eventParamArr[3] = TuplesKt.to(paramName, "Android");
                eventParams = eventParamArr;
                FirebaseAnalyticsTracker screenTracker = getScreenTracker();
                Context requireContext = requireContext();
                java.lang.String name = FirebaseAnalyticsTracker.AnalyticsEvent.VIDEOS_COMMENTED.getEventName();
                screenTracker.trackMoEngageEvent(requireContext, name, kotlin.collections.MapsKt.hashMapOf(eventParams));
            } catch (Exception unused) {
            }
            if (Objects.equals(getVideosViewModel().getLoggedInState().get(), Boolean.TRUE)) {
                // The item is found with indexOf, so it must still be in the view model's list. If
                // it is absent, indexOf gives -1 and get then throws.
                int videoPosition = getVideosViewModel().getVideoList().indexOf(video);
                Videos ad = (Videos) getVideosViewModel().getVideoList().get(videoPosition);
                getVideosViewModel().addComment(commentText,Integer.valueOf(position),ad);
            } else {
                getVideosViewModel().showLoading();
            }
    }

    @Override
    public void onReported() {
        // The page stream's observer, handleRetry, ignores the value, so this reloads through
        // loadNextPage. page goes back to 1 with it, so handlePages replaces the list.
        this.page = 1;
        getVideosViewModel().getPageLiveData().setValue(1);
    }

    // Handles like event
    @Override
    public void onCommentLiked(Comments item) {
        // Opens the rating dialog with the comment's asset ids, using 0 when an id is missing,
        // whatever the login state.
        int assetIdValue;
        LandingPageNavigator landingPageNavigator = getLandingPageNavigator();
        if (item!=null){
            Integer assetId = item.getAssetId();
            assetIdValue = assetId != null ? assetId.intValue() : 0;
        }else{
            assetIdValue = 0;
        }
        int assetTypeIdValue;
        if (item!=null){
            Integer assetTypeId = item.getAssetTypeId();
            assetTypeIdValue = assetTypeId != null ? assetTypeId.intValue() : 0;
        }else{
            assetTypeIdValue = 0;
        }
        landingPageNavigator.showRatingDialog(false, assetIdValue, assetTypeIdValue,0);
    }

    @Override
    public void onOpen(String value) {
        if (Objects.equals(getVideosViewModel().getLoggedInState().get(), Boolean.TRUE)) {
        Videos ad = (Videos) getVideosViewModel().getVideoList().get(Integer.parseInt(value));
            getVideosViewModel().postReaction(ad.getAssetId()!=null && ad.getAssetId() != null ? ad.getAssetId() : 0,4,reactionCode(ad),ad);
            getVideosViewModel().markLoved(Integer.parseInt(value));
            getVideosAdapter().notifyDataSetChanged();
        } else {
            getVideosViewModel().showLoading();
        }

    }

    // Maps the video's reaction flags to a reaction code
    private final int reactionCode(Videos ad) {
        if (ad.isLiked()) {
            return 3;
        }
        if (ad.isDisLiked()) {
            return 2;
        }
        if (ad.isLoved()) {
            return 1;
        }
        return 0;
    }

    // Handles video likes and dislikes
    @Override
    public void onSelect(Object videos) {
        Pair[] eventParams;
        Videos likedVideo = (Videos) videos;
            try {
                Pair[] eventParamArr = new Pair[5];
                java.lang.String paramName = FirebaseAnalyticsTracker.EventParam.TITLE.getParamName();
                eventParamArr[0] = TuplesKt.to(paramName, likedVideo.getTitle());
                paramName = FirebaseAnalyticsTracker.EventParam.SLUG.getParamName();
                String slug = pickTitle("videos", likedVideo.getTitleAlias());
                eventParamArr[1] = TuplesKt.to(paramName, slug);
                paramName = FirebaseAnalyticsTracker.EventParam.ASSET_TYPE.getParamName();
                eventParamArr[2] = TuplesKt.to(paramName, "videos");
                paramName = FirebaseAnalyticsTracker.EventParam.REACTION_ID.getParamName();
                eventParamArr[3] = TuplesKt.to(paramName, String.valueOf(likedVideo.getReactionInt()));
                paramName = FirebaseAnalyticsTracker.EventParam.PLATFORM.getParamName();
                eventParamArr[4] = TuplesKt.to(paramName, "Android");
                eventParams = eventParamArr;
                FirebaseAnalyticsTracker screenTracker = getScreenTracker();
                Context requireContext = requireContext();
                java.lang.String videosLiked = FirebaseAnalyticsTracker.AnalyticsEvent.VIDEOS_LIKED.getEventName();
                screenTracker.trackMoEngageEvent(requireContext, videosLiked, kotlin.collections.MapsKt.hashMapOf(eventParams));
            } catch (Exception unused) {
            }
        if (Objects.equals(getVideosViewModel().getLoggedInState().get(), Boolean.TRUE)) {
            int videoPosition = getVideosViewModel().getVideoList().indexOf(likedVideo);
            Videos ad = (Videos) getVideosViewModel().getVideoList().get(videoPosition);
            ((Videos) getVideosViewModel().getVideoList().set(videoPosition,ad)).setUserReaction(String.valueOf(reactionCode(ad)));
            getVideosViewModel().postReaction(ad.getAssetId()!=null &&  ad.getAssetId()!= null ? ad.getAssetId() : 0,4,ad.getReactionInt(),ad);
        } else {
            getVideosViewModel().showLoading();
        }

    }


    public final int getLoadMoreThreshold() {
        return this.loadMoreThreshold;
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden after a fixed 2000 ms, whether or not loadNextPage has finished.
        // loadingMore is left unchanged; page goes back to 1, so handlePages replaces the list.
        this.page = 1;
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (swipeRefreshLayout != null && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // A Handler created with no arguments uses the calling thread's looper, which is the main
        // thread for this refresh callback.
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                VideosFragment.stopRefreshing(VideosFragment.this);
            }
        }, 2000);
        // As in onReported, the page stream reloads page 1 through handleRetry.
        getVideosViewModel().getPageLiveData().setValue(1);
    }

    public final FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return this.firebaseRemoteConfig;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the adapter was given this fragment as its listener in
        // setupViews.
        getVideosAdapter().clearListener();
    }

    @Override
    public void onDestroyView() {
    super.onDestroyView();
        // Overwrites the user guid stored in CommentSession when the view is torn down.
        CommentSession.setUserGuid("");
        // Nulling these makes stopRefreshing and the binding checks skip the destroyed view.
        this.swipeRefreshLayout = null;
        this.listBinding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the share chooser resumes the fragment, and this lets the user share
        // again.
        this.sharing = false;
        // Re-reads the login state on every resume, so the login checks in the action handlers see
        // a login made on another screen.
        getVideosViewModel().getLoggedInState().set(getVideosViewModel().isLoggedIn());
    }


    private static final void share(VideosFragment this$0, String shareText) {
        this$0.startShareIntent(shareText);

    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Created with an empty argument bundle; no parameters are passed in.
         */
        public final VideosFragment newInstance(){
            Bundle arguments = new Bundle();
            VideosFragment videosFragment = new VideosFragment();
            videosFragment.setArguments(arguments);
            return videosFragment;
        }
    }

    @Override
    public VideoCommentsViewModel createViewModel() {
        // Scoped to this fragment, so the same view model is returned while the fragment's
        // ViewModelStore lives. The injected factory must already be set.
        ViewModelProvider provider = new ViewModelProvider(this,this.getViewModelFactory());
        setVideosViewModel(provider.get(VideoCommentsViewModel.class));
        return getVideosViewModel();
    }

    public final LandingPageNavigator getLandingPageNavigator() {
        return this.landingPageNavigator;
    }

    public final LinearLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    public final boolean isLoadingMore() {
        return this.loadingMore;
    }

    public final int getPage() {
        return this.page;
    }

    public final FirebaseAnalyticsTracker getScreenTracker() {
        return this.screenTracker;
    }

    public final boolean isSharing() {
        return this.sharing;
    }

    public final VideosAdapter getVideosAdapter() {
        return this.videosAdapter;
    }

    public final VideoCommentsViewModel getVideosViewModel() {
        return this.videosViewModel;
    }

    public final ViewModelFactory getViewModelFactory() {
        return this.viewModelFactory;
    }

    public final void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public final void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public final void setPage(int pageNumber) {
        this.page = pageNumber;
    }

    public final void setSharing(boolean sharing) {
        this.sharing = sharing;
    }

    public final void setVideosViewModel(VideoCommentsViewModel videoCommentsViewModel) {
        this.videosViewModel = videoCommentsViewModel;
    }
}
