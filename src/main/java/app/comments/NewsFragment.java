/*
 * Shows a paged, pull-to-refresh list of news items in a RecyclerView and passes item actions
 * (reactions, comments, sharing, reporting) to a view model and a navigator. User input changes
 * pageNumber and tells the view model which page to load. The view model answers through the
 * LiveData observed in onCreate, and appendNewsList then either replaces or extends the list
 * depending on pageNumber. The isLoading flag is set by the scroll listener and cleared when a
 * page arrives, so only one next-page request is pending at a time. onCreate reads newsViewModel
 * and onViewCreated reads the injected adapter, so both must be set before those callbacks run.
 */
package app.comments;

import analytics.ActivityUrlCallback;
import analytics.FirebaseAnalyticsTracker;
import analytics.LoginPromptDialog;
import app.base2.BaseBindingFragment;
import app.base2.ItemActionListener;
import app.base2.ScreenEvent;
import app.databinding.RefreshListBinding;
import app.viewmodel.ViewModelFactory;
import app.di.providers.LandingPageNavigator;
import app.news.adapter.NewsAdapter;
import app.report.ReportAlertDialogFragment;
import app.report.ReportListener;
import comments.listeners.CommentListener;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvora.R;
import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.News;
import com.telvora.repository.models.mapped.ToolbarProperty;

import java.util.Collection;
import java.util.List;

/**
 * The listener interfaces let the adapter, the swipe layout and the report dialog call back into
 * this fragment, which then forwards the work to the view model or the navigator.
 */
public final class NewsFragment extends BaseBindingFragment<RefreshListBinding, NewsCommentsViewModel> implements ItemActionListener, CommentListener, SwipeRefreshLayout.OnRefreshListener, ReportListener {
    /**
     * The Factory builds the fragment with an empty argument bundle.
     */
    public static final Factory Companion = new Factory();
    /**
     * Goes true when the scroll listener asks for the next page and back to false in
     * appendNewsList, so while a page is pending, further scrolling asks for nothing.
     */
    private boolean isLoading;
    /**
     * The injected fields are public so NewsFragmentInjector can assign them directly; their
     * getters return them with no null check, so each must be assigned before first use.
     */
    public ViewModelFactory viewModelFactory;
    public NewsAdapter newsAdapter;
    /**
     * Stays null until setupRecyclerView takes it from the binding; stopRefreshing and onRefresh
     * skip it while it is null.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    public FirebaseAnalyticsTracker screenTracker;
    public LandingPageNavigator landingPageNavigator;
    /**
     * Created in onViewCreated before the RecyclerView setup; the scroll listener reads the item
     * count and the last visible position from it.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Set in onViewCreated from the base binding; the setup methods skip their RecyclerView and
     * swipe work while it is null.
     */
    private RefreshListBinding listBinding;
    public NewsCommentsViewModel newsViewModel;
    /**
     * Starts at 1, which appendNewsList treats as the page that replaces the list. The scroll
     * listener increases it, and a refresh or report sets it back to 1.
     */
    private int pageNumber = 1;
    /**
     * How many items from the end the next page is requested. With 20 items it fires once the last
     * visible position reaches 17, because 20 <= 17 + 3.
     */
    private final int preloadThreshold = 3;
    
    public NewsFragment() {
        super();
    }
    
    public final NewsAdapter getNewsAdapter() {
        return newsAdapter;
    }
    
    @Override
    public int getLayoutId() {
        return 2131427543;
    }
    
    @Override
    public NewsCommentsViewModel createViewModel() {
        // ViewModelProvider scopes the instance to this fragment, so a repeated call returns the
        // same view model while the fragment's store lives; the result is also kept in
        // newsViewModel for the observers and handlers.
        setNewsViewModel(new ViewModelProvider(this, getViewModelFactory()).get(NewsCommentsViewModel.class));
        return getNewsViewModel();
    }
    
    public final NewsCommentsViewModel getNewsViewModel() {
        return newsViewModel;
    }
    
    public final void setNewsViewModel(NewsCommentsViewModel newsViewModel) {
        this.newsViewModel = newsViewModel;
    }
    
    public final LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }
    
    public final void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
    
    public final boolean isLoading() {
        return isLoading;
    }
    
    public final void setLoading(boolean loading) {
        isLoading = loading;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Login state is read again on every resume, so the reaction and comment handlers, which
        // check commentEnabled, follow any login change since the screen was last shown.
        getNewsViewModel().getCommentEnabled().set(getNewsViewModel().isUserLoggedIn());
    }
    
    @Override
    public void onReported() {
        // Going back to page 1 makes the next comments result replace the list. postValue hands
        // the value to the main thread later, where the page observer calls reloadNews.
        pageNumber = 1;
        getNewsViewModel().getPageNumberLiveData().postValue(1);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment on the dialog's companion, so onReported runs for a report made
        // there.
        ReportAlertDialogFragment.Companion.setReportListener(this);
        // Each observer is bound to this fragment's lifecycle. Comments results go to
        // appendNewsList, reaction results to updateNewsList, page numbers to reloadNews, the
        // posted flag to handleNewsUpdated and the status flag to onDataFlagChanged.
        getNewsViewModel().getCommentsLiveData().observe(this, list -> appendNewsList((List) list));
        getNewsViewModel().getReactionsLiveData().observe(this, list -> updateNewsList((List) list));
        getNewsViewModel().getPageNumberLiveData().observe(this, value -> reloadNews((Integer) value));
        getNewsViewModel().getCommentPostedLiveData().observe(this, value -> handleNewsUpdated((Boolean) value));
        getNewsViewModel().getStatusLiveData().observe(this, value -> onDataFlagChanged((Boolean) value));
        observeEvents();
    }
    
    private final void observeEvents() {
        getNewsViewModel().getLiveEvent().observe(this, event -> handleScreenEvent((ScreenEvent) event));
    }
    
    /**
     * Event types not matched here are ignored. A retry fetches comments again, and a profile
     * click shows the login prompt.
     */
    private final void handleScreenEvent(ScreenEvent event) {
        if (event instanceof ScreenEvent.LoadingState) {
            getNewsViewModel().setLoading(((ScreenEvent.LoadingState) event).getState());
        } else if (event instanceof ScreenEvent.ClickedOnUserProfile) {
            LoginPromptDialog.INSTANCE.show(getContext(), null, getLandingPageNavigator());
        } else if (event instanceof ScreenEvent.ClickedOnRetry) {
            getNewsViewModel().fetchComments();
        } else if (event instanceof ScreenEvent.DisplayMessages) {
            Toast.makeText(requireActivity(), ((ScreenEvent.DisplayMessages) event).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * After the view model reloads its list, notifyDataSetChanged redraws every row, since no
     * per-item change positions are known here.
     */
    private final void updateNewsList(List<News> newsList) {
        getNewsViewModel().reloadNewsList(newsList);
        getNewsAdapter().notifyDataSetChanged();
    }
    
    private final void appendNewsList(List<News> newsList) {
        // The first page replaces the list, later pages are added to it
        if (pageNumber == 1) {
            getNewsViewModel().replaceNewsList(newsList);
        } else {
            getNewsViewModel().appendNewsList(newsList);
        }
        // This is the only place isLoading is cleared. If a result never arrives, the scroll
        // listener asks for no further pages.
        isLoading = false;
    }
    
    @Override
    public int getBindingVariable() {
        return 25;
    }
    
    public final int getPreloadThreshold() {
        return preloadThreshold;
    }
    
    public final int getPageNumber() {
        return pageNumber;
    }
    
    public final void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
    
    /**
     * The emitted page number is not passed on; fetchComments is called with no argument.
     */
    private final void reloadNews(Integer it) {
        getNewsViewModel().fetchComments();
    }
    
    /**
     * Null or false does nothing. After the redraw the flag is posted back as false, and that
     * second delivery falls into the no-op branch, so the observer does not loop.
     */
    private final void handleNewsUpdated(Boolean isUpdated) {
        if (Boolean.TRUE.equals(isUpdated)) {
            getNewsAdapter().notifyDataSetChanged();
            getNewsViewModel().getCommentPostedLiveData().postValue(Boolean.FALSE);
        }
    }
    
    private final void onDataFlagChanged(Boolean it) {
        // The flag is checked, but nothing is done with the result
        Boolean.TRUE.equals(it);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters. listBinding must be set first, because both setup methods read it and do
        // nothing when it is null. The layout manager must exist before setupRecyclerView calls
        // getLayoutManager().
        super.onViewCreated(view, savedInstanceState);
        listBinding = (RefreshListBinding) getBinding();
        setLayoutManager(new LinearLayoutManager(getActivity()));
        setupRecyclerView();
        setupScrollPaging();
        // Sends the starting page to the view model, which is 1 on a new fragment.
        getNewsViewModel().setCurrentPage(pageNumber);
    }
    
    /**
     * Runs 2000 ms after a refresh starts, whether or not data has arrived.
     */
    private final void stopRefreshing() {
        SwipeRefreshLayout layout = swipeRefreshLayout;
        if (layout != null) {
            layout.setRefreshing(false);
        }
    }
    
    private final void setupScrollPaging() {
        RefreshListBinding binding = listBinding;
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Runs on every scroll event; the layout manager must already be set,
                        // since it is read without a null check.
                        int itemCount = getLayoutManager().getItemCount();
                        int lastVisiblePosition = getLayoutManager().findLastVisibleItemPosition();
                        // Load the next page when the end of the list comes near
                        if (!isLoading() && itemCount <= lastVisiblePosition + getPreloadThreshold()) {
                            // Example: on page 2 with isLoading false, near the end this moves to
                            // page 3, tells the view model, and sets isLoading so later scroll
                            // events wait for appendNewsList.
                            int currentPage = getPageNumber();
                            setPageNumber(currentPage + 1);
                            getNewsViewModel().setCurrentPage(getPageNumber());
                            setLoading(true);
                        }
                    }
                });
            }
        }
    }
    
    /**
     * Each step reads listBinding again and skips when it is null. getLayoutManager and
     * getNewsAdapter are used unchecked, so both must already be set.
     */
    private final void setupRecyclerView() {
        RefreshListBinding binding = listBinding;
        SwipeRefreshLayout layout;
        if (binding != null) {
            layout = binding.swipeRefresh;
        } else {
            layout = null;
        }
        swipeRefreshLayout = layout;
        if (layout != null) {
            layout.setOnRefreshListener(this);
        }
        SwipeRefreshLayout refreshLayout = swipeRefreshLayout;
        if (refreshLayout != null) {
            // The spinner cycles through four colors: one app color resource and three platform
            // colors.
            refreshLayout.setColorSchemeResources(2131034167, android.R.color.holo_green_dark, android.R.color.holo_orange_dark,
                    android.R.color.holo_blue_dark);
        }
        getLayoutManager().setOrientation(LinearLayoutManager.VERTICAL);
        RefreshListBinding animatorBinding = listBinding;
        if (animatorBinding != null) {
            RecyclerView recyclerView = animatorBinding.recyclerView;
            if (recyclerView != null) {
                recyclerView.setItemAnimator(new DefaultItemAnimator());
            }
        }
        RefreshListBinding layoutBinding = listBinding;
        if (layoutBinding != null) {
            RecyclerView recyclerView = layoutBinding.recyclerView;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(getLayoutManager());
            }
        }
        RefreshListBinding adapterBinding = listBinding;
        if (adapterBinding != null) {
            RecyclerView recyclerView = adapterBinding.recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(getNewsAdapter());
            }
        }
        // The adapter reports item actions and comment callbacks to this fragment through these
        // two listeners.
        getNewsAdapter().setActionListener(this);
        getNewsAdapter().setCommentsListener(this);
    }
    
    @Override
    public void onRefresh() {
        SwipeRefreshLayout layout = swipeRefreshLayout;
        if (layout != null) {
            layout.setRefreshing(true);
        }
        // The spinner hides after a fixed 2000 ms. Handler() with no argument uses the current
        // thread's looper, which here is the main thread.
        new Handler().postDelayed(() -> stopRefreshing(), 2000L);
        pageNumber = 1;
        // setValue is used because onRefresh runs on the main thread; active observers get the
        // value at once, so reloadNews fetches page 1 straight away.
        getNewsViewModel().getPageNumberLiveData().setValue(1);
    }
    
    @Override
    public void onShare(String value) {
        // value is a list position as a string. Integer.parseInt throws on non-numeric text, and
        // an empty or null list skips navigation.
        Collection newsList = getNewsViewModel().getNewsList();
        if (newsList != null && !newsList.isEmpty()) {
            getLandingPageNavigator().openNewsDetail(true, R.id.fragmentContainer, getNewsViewModel().getNewsList().get(Integer.parseInt(value)).getTitleAlias());
        }
    }
    
    @Override
    public void onOpen(String value) {
        // When commentEnabled is not TRUE (null counts as disabled), showProgress runs in place of
        // the reaction.
        if (Boolean.TRUE.equals(getNewsViewModel().getCommentEnabled().get())) {
            News news = getNewsViewModel().getNewsList().get(Integer.parseInt(value));
            NewsCommentsViewModel viewModel = getNewsViewModel();
            Integer assetId = news.getAssetId();
            // An item with no asset id is sent with id 0.
            int id = assetId != null ? assetId.intValue() : 0;
            Integer reaction = getReactionCode(news);
            // The item's current reaction code goes with the fixed value 1; the item is then
            // marked loved at that position and every row is redrawn.
            viewModel.submitReaction(id, 1, reaction, news);
            getNewsViewModel().markAsLoved(Integer.parseInt(value));
            getNewsAdapter().notifyDataSetChanged();
        } else {
            getNewsViewModel().showProgress();
        }
    }
    
    /**
     * Checks run in order liked, disliked, loved, so an item flagged both liked and loved gets 3.
     * An item with no flag gets 0.
     */
    private final int getReactionCode(News news) {
        if (news.isLiked()) {
            return 3;
        }
        if (news.isDisLiked()) {
            return 2;
        }
        if (news.isLoved()) {
            return 1;
        }
        return 0;
    }
    
    @Override
    public void onSelect(Object value) {
        // The analytics block is wrapped in a try that swallows any exception, so a tracking
        // failure never stops the reaction below.
        kotlin.Pair[] params = new kotlin.Pair[5];
        News likedNews = (News) value;
        try {
            FirebaseAnalyticsTracker tracker = getScreenTracker();
            Context context = requireContext();
            String eventName = FirebaseAnalyticsTracker.AnalyticsEvent.NEWS_LIKED.getEventName();
            params[0] = kotlin.TuplesKt.to(FirebaseAnalyticsTracker.EventParam.TITLE.getParamName(), likedNews.getTitle());
            params[1] = kotlin.TuplesKt.to(FirebaseAnalyticsTracker.EventParam.SLUG.getParamName(), pickTitle("news", likedNews.getTitleAlias()));
            params[2] = kotlin.TuplesKt.to(FirebaseAnalyticsTracker.EventParam.ASSET_TYPE.getParamName(), "news");
            params[3] = kotlin.TuplesKt.to(FirebaseAnalyticsTracker.EventParam.REACTION_ID.getParamName(), String.valueOf(likedNews.getReactionInt()));
            params[4] = kotlin.TuplesKt.to(FirebaseAnalyticsTracker.EventParam.PLATFORM.getParamName(), "Android");
            tracker.trackMoEngageEvent(context, eventName, kotlin.collections.MapsKt.hashMapOf(params));
        } catch (Exception e) {}
        if (Boolean.TRUE.equals(getNewsViewModel().getCommentEnabled().get())) {
            // indexOf compares with equals and returns -1 for an item not in the list, and get(-1)
            // then throws IndexOutOfBoundsException.
            int index = getNewsViewModel().getNewsList().indexOf(likedNews);
            News news = getNewsViewModel().getNewsList().get(index);
            // set writes the item back at the same position and returns the item that was there,
            // the same object here. Its user reaction becomes the string of its code, for example
            // "3" when liked.
            News replacedNews = getNewsViewModel().getNewsList().set(index, news);
            replacedNews.setUserReaction(String.valueOf(getReactionCode(news)));
            NewsCommentsViewModel viewModel = getNewsViewModel();
            Integer assetId = news.getAssetId();
            int id = assetId != null ? assetId.intValue() : 0;
            // This path sends getReactionInt, not the code from getReactionCode used in onOpen.
            Integer reaction = news.getReactionInt();
            viewModel.submitReaction(id, 1, reaction, news);
        } else {
            getNewsViewModel().showProgress();
        }
    }
    
    @Override
    public void onCommentLiked(Comments comments) {
        // Each missing field falls back to 0, or to an empty string for the text, so even a null
        // comments value opens the report screen, with zeros. The value 4 is always passed as the
        // fourth argument.
        if (Boolean.TRUE.equals(getNewsViewModel().getCommentEnabled().get())) {
            LandingPageNavigator navigator = getLandingPageNavigator();
            Integer assetId;
            int assetIdValue;
            if (comments != null && (assetId = comments.getAssetId()) != null) {
                assetIdValue = assetId;
            } else {
                assetIdValue = 0;
            }
            Integer assetTypeId;
            int assetTypeIdValue;
            if (comments != null && (assetTypeId = comments.getAssetTypeId()) != null) {
                assetTypeIdValue = assetTypeId;
            } else {
                assetTypeIdValue = 0;
            }
            String commentText;
            if (comments == null || (commentText = comments.getCommentText()) == null) {
                commentText = "";
            }
            Comments parentComments;
            Integer parentCommentId;
            int parentCommentIdValue;
            if (comments != null && (parentComments = comments.getParentComments()) != null
                    && (parentCommentId = parentComments.getCommentId()) != null) {
                parentCommentIdValue = parentCommentId;
            } else {
                parentCommentIdValue = 0;
            }
            Integer commentId;
            int commentIdValue;
            if (comments != null && (commentId = comments.getCommentId()) != null) {
                commentIdValue = commentId;
            } else {
                commentIdValue = 0;
            }
            navigator.openReportComment(assetIdValue, assetTypeIdValue, 4, commentText, parentCommentIdValue, commentIdValue);
        } else {
            getNewsViewModel().showProgress();
        }
    }
    
    @Override
    public void onCommentSelected(Comments comments) {
        // No commentEnabled check here: the rating dialog opens for any user, with 0 for any
        // missing asset id or type.
        LandingPageNavigator navigator = getLandingPageNavigator();
        Integer assetId;
        int assetIdValue;
        if (comments != null && (assetId = comments.getAssetId()) != null) {
            assetIdValue = assetId;
        } else {
            assetIdValue = 0;
        }
        Integer boxedAssetId = assetIdValue;
        Integer assetTypeId;
        int assetTypeIdValue;
        if (comments != null && (assetTypeId = comments.getAssetTypeId()) != null) {
            assetTypeIdValue = assetTypeId;
        } else {
            assetTypeIdValue = 0;
        }
        navigator.showRatingDialog(false, boxedAssetId, assetTypeIdValue, 0);
    }
    
    @Override
    public void onAction(String commentText, int assetTypeToPost, Object value) {
        // The comment is submitted, or progress shown, before the analytics block, and the
        // analytics event is sent in both cases.
        if (Boolean.TRUE.equals(getNewsViewModel().getCommentEnabled().get())) {
            int index = getNewsViewModel().getNewsList().indexOf(value);
            News news = getNewsViewModel().getNewsList().get(index);
            NewsCommentsViewModel viewModel = getNewsViewModel();
            Integer assetType = assetTypeToPost;
            viewModel.submitComment(commentText, assetType, news);
        } else {
            getNewsViewModel().showProgress();
        }
        kotlin.Pair[] params = new kotlin.Pair[4];
        // The cast is outside the try, so a value that is not a News throws ClassCastException
        // here.
        News commentedNews = (News) value;
        try {
            FirebaseAnalyticsTracker tracker = getScreenTracker();
            Context context = requireContext();
            String eventName = FirebaseAnalyticsTracker.AnalyticsEvent.NEWS_COMMENTED.getEventName();
            params[0] = kotlin.TuplesKt.to(FirebaseAnalyticsTracker.EventParam.TITLE.getParamName(), commentedNews.getTitle());
            params[1] = kotlin.TuplesKt.to(FirebaseAnalyticsTracker.EventParam.SLUG.getParamName(), pickTitle("news", commentedNews.getTitleAlias()));
            params[2] = kotlin.TuplesKt.to(FirebaseAnalyticsTracker.EventParam.ASSET_TYPE.getParamName(), "news");
            params[3] = kotlin.TuplesKt.to(FirebaseAnalyticsTracker.EventParam.PLATFORM.getParamName(), "Android");
            tracker.trackMoEngageEvent(context, eventName, kotlin.collections.MapsKt.hashMapOf(params));
        } catch (Exception e) {}
    }
    
    public final FirebaseAnalyticsTracker getScreenTracker() {
        return screenTracker;
    }
    
    public final LandingPageNavigator getLandingPageNavigator() {
        return landingPageNavigator;
    }
    
    public final ViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }
    
    @Override
    public ToolbarProperty getToolbarProperty() {
        return new ToolbarProperty("News", true, false);
    }
    
    @Override
    public String getScreenName() {
        return "";
    }
    
    @Override
    public ActivityUrlCallback getAnalyticsHelper() {
        // The same tracker object serves as the base class's analytics helper.
        return getScreenTracker();
    }
    
    /**
     * Creates new instances of NewsFragment.
     */
    public static final class Factory {
        
        private Factory() {
            super();
        }
        
        public final NewsFragment newInstance() {
            // The bundle is empty, so the fragment has no arguments to read.
            Bundle bundle = new Bundle();
            NewsFragment fragment = new NewsFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
