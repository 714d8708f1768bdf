/*
 * Shows a news article, fetched by the title alias in its arguments, with a paged comment list in
 * a bottom sheet, and routes comment, reaction, report, share and edit actions to
 * CommentsViewModel and the navigator. onCreate watches screen events; onViewCreated resets paging
 * to page 1, requests the article and wires the list, listeners, share, load-more and analytics.
 * The article-loaded event starts loadComments, whose observer replaces the list on page 1 and
 * appends later pages. Scrolling near the end or tapping the load-more text advances page and sets
 * loadingMore; an appended page clears it, and a report restarts at page 1.
 */
package app.comments2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.ToolbarProperty;

import app.R;
import app.base2.BaseBindingFragment;
import base.CommentActionListener;
import app.base2.ItemActionListener;
import app.base2.ScreenEvent;
import app.databinding.WebContentBinding;
import app.di.providers.LandingPageNavigator;
import app.report.ReportAlertDialogFragment;
import app.report.ReportListener;
import analytics.CommentHelper;
import analytics.FirebaseAnalyticsTracker;
import analytics.FirebaseAnalyticsTracker.AnalyticsEvent;
import analytics.FirebaseAnalyticsTracker.EventParam;
import analytics.LoginPromptDialog;
import comments.listeners.CommentListener;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import com.facebook.appevents.AppEventsLogger;
import analytics.Analytics;
import analytics.AnalyticsFactory;
import ui.comments.CommentsAdapter;
import app.viewmodel.ViewModelFactory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The adapter and the report dialog call back into the fragment through the listener interfaces it
 * implements; several of those callbacks are left empty.
 */
public final class NewsDetailFragment extends BaseBindingFragment<WebContentBinding, CommentsViewModel> implements ItemActionListener, CommentActionListener, CommentListener, ReportListener {

    /**
     * Public, like the other injected fields below, so NewsDetailInjector can set it; nothing here
     * checks it for null.
     */
    public CommentsAdapter adapter;

    /**
     * How many items before the end the last visible position may be when the scroll listener asks
     * for the next page.
     */
    private final int prefetchDistance = 3;
    /**
     * Set when a next page is requested and cleared when a non-null list arrives for a page above
     * 1; while it is set, scrolling requests nothing.
     */
    private boolean loadingMore;
    /**
     * Comment page number, starting at 1. It is reset to 1 after a report and when the view is
     * rebuilt (the comments load again with the article), so a list
     * that arrives while it is 1 replaces the list instead of being appended.
     */
    private int page = 1;

    public LinearLayoutManager layoutManager;
    /**
     * Set by createViewModel; the rest of the fragment reads it through getNewsDetailViewModel.
     */
    public CommentsViewModel newsDetailViewModel;
    public LandingPageNavigator landingPageNavigator;
    public FirebaseAnalyticsTracker screenTracker;
    private BottomSheetBehavior bottomSheetBehavior;
    private LinearLayout bottomSheetView;
    public ViewModelFactory viewModelFactory;
    /**
     * Set by the first cover-image click and cleared in onResume, so the share chooser opens at
     * most once per visit to the screen.
     */
    private boolean shareHandled;

    private WebContentBinding binding;
    private Analytics analyticsTracker;

    /**
     * This field and FACTORY each hold a Factory; with its constructor private, these are the only
     * instances made in this class.
     */
    public static final Factory Factory = new Factory();

    /** The navigators (Kotlin) open the screen through this; Kotlin reads Factory as the nested class, not the field. */
    public static NewsDetailFragment newInstance(@NonNull String titleAlias) { return Factory.newInstance(titleAlias); }

    public static final class Factory {
        private Factory() {}
        @NonNull
        public NewsDetailFragment newInstance(@NonNull String titleAlias) {
            Bundle args = new Bundle();
            args.putString("titleAlias", titleAlias);
            NewsDetailFragment newsDetailFragment = new NewsDetailFragment();
            newsDetailFragment.setArguments(args);
            return newsDetailFragment;
        }
    }
    @NonNull
    public static final Factory FACTORY = new Factory();

    public NewsDetailFragment() {
    }

    @Override
    public void onAction(@NonNull String commentText, int personId, @NonNull Object value) {
        //NO-IMPL
    }

    @Override
    public void onCommentLiked(Comments comments) {
    }

    /**
     * Starts a load, then attaches one fresh observer to the comment list.
     */
    private void loadComments() {
        getNewsDetailViewModel().loadComments();
        // Removing the earlier observers first keeps repeated calls, one per article load or
        // report, from stacking observers that would each apply the same list.
        getNewsDetailViewModel().getCommentList().removeObservers(this);
        getNewsDetailViewModel().getCommentList().observe(this, (Object value) -> {
            List<Comments> commentsList = (List<Comments>) value;
            // Null, as posted by onReported, is skipped.
            if (commentsList != null) {
                // Page 1 replaces the stored list and later pages append to it; only the append
                // path clears loadingMore, which lets scroll paging run again.
                if (page == 1)
                    getNewsDetailViewModel().setCommentsList(commentsList);
                else {
                    getNewsDetailViewModel().appendComments(commentsList);
                    loadingMore = false;
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this fragment on the report dialog's companion so that onReported runs after a
        // report is sent.
        ReportAlertDialogFragment.Companion.setReportListener(this);
        // Observed with the fragment as owner, once per fragment instance; it reads the view
        // model, so createViewModel must already have set it.
        observeEvents();
    }

    private void observeEvents() {
        // A loading state goes to the view model, a profile click opens the login prompt, and an
        // article-loaded event starts the comments and logs a news-view event.
        getNewsDetailViewModel().getLiveEvent().observe(this, (Object event) -> {
            ScreenEvent it = (ScreenEvent) event;
            if (it instanceof ScreenEvent.LoadingState) {
                getNewsDetailViewModel().setLoading(((ScreenEvent.LoadingState) it).getState());
            } else if (it instanceof ScreenEvent.ClickedOnUserProfile) {
                LoginPromptDialog.INSTANCE.show(getContext(), null, getLandingPageNavigator());
            } else if (it instanceof ScreenEvent.NewsDetailLoaded) {
                loadComments();
                // The slug comes from pickTitle with "news" and the alias, and an empty string
                // stands in when the alias is null.
                getScreenTracker().trackMoEngageEvent(requireContext(),
                        AnalyticsEvent.NEWS_VIEW.getEventName(),
                        MapsKt.hashMapOf(TuplesKt.to(EventParam.TITLE.getParamName(), String.valueOf(getNewsDetailViewModel().getHeading().get())),
                                TuplesKt.to(EventParam.SLUG.getParamName(), pickTitle("news", (getNewsDetailViewModel().getTitleAlias() != null ? getNewsDetailViewModel().getTitleAlias(): ""))),
                                TuplesKt.to(EventParam.ASSET_TYPE.getParamName(), "news"),
                                TuplesKt.to(EventParam.PLATFORM.getParamName(), "Android")));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_detail_page;
    }

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public void onCommentSelected(Comments comments) {
        // Boolean.TRUE.equals treats a null login flag as logged out, which shows the login
        // prompt.
        if (Boolean.TRUE.equals(getNewsDetailViewModel().getLoggedIn().get())) {
            // A null comment or a null field becomes 0 or an empty string, so the navigator always
            // gets values; a comment without a parent passes 0 as the parent id.
            getLandingPageNavigator().openReportComment(comments != null && comments.getAssetId() != null ? Objects.requireNonNull(comments.getAssetId()) : 0, comments != null && comments.getAssetTypeId() != null ? Objects.requireNonNull(comments.getAssetTypeId()) : 0, 4, comments != null && comments.getCommentText() != null ? Objects.requireNonNull(comments.getCommentText()) : "",
                    comments != null && comments.getParentComments() != null && Objects.requireNonNull(comments.getParentComments()).getCommentId() != null ? Objects.requireNonNull(Objects.requireNonNull(comments.getParentComments()).getCommentId()) : 0, comments != null && comments.getCommentId() != null ? Objects.requireNonNull(comments.getCommentId()) : 0);
        } else {
            getNewsDetailViewModel().showLoginPrompt();
        }
    }

    /**
     * Every return to the screen logs a page view, re-enables the one-time share, keeps the current
     * comment page and refreshes the login state, so a login made elsewhere takes effect.
     */
    @Override
    public void onResume() {
        super.onResume();
        Analytics decomGA = AnalyticsFactory.getInstance(getActivity());
        final Map<String, String> params = new LinkedHashMap<>();
        params.put("screenName", "Article-Details");
        decomGA.trackEvent("PAGEVIEW", params, getActivity());
        shareHandled = false;
        getNewsDetailViewModel().setCurrentPage(page);
        getNewsDetailViewModel().getLoggedIn().set(getNewsDetailViewModel().checkLoggedIn());
    }

    @NonNull
    @Override
    public ToolbarProperty getToolbarProperty() {
        return new ToolbarProperty("News", false, true);
    }

    @NonNull
    @Override
    public String getScreenName() {
        Bundle args = getArguments();
        String s;
        // With the alias "storm" this returns "News - storm"; with no arguments or no alias it
        // returns an empty string.
        return (s = args != null ? args.getString("titleAlias") : null) != null ? (s = StringsKt.replace("News - {{title}}", "{{title}}", s, false)) != null ?
                s : "" : "";
    }

    @NonNull
    @Override
    public CommentsViewModel createViewModel() {
        // The provider is scoped to this fragment and needs the factory from NewsDetailInjector to
        // be set before this runs.
        setNewsDetailViewModel(new ViewModelProvider(this, getViewModelFactory()).get(CommentsViewModel.class));
        return getNewsDetailViewModel();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (WebContentBinding) getBinding();
        setLayoutManager(new LinearLayoutManager(getActivity()));
        bottomSheetView = binding != null ? binding.contentLayout : null;
        // The content layout becomes the bottom sheet; without a binding the behaviour stays null
        // and no callback is added.
        bottomSheetBehavior = bottomSheetView != null ? BottomSheetBehavior.from(bottomSheetView) : null;
        addPaginationListener();
        page = 1;
        getNewsDetailViewModel().setCurrentPage(page);
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetCallback());
        }

        Bundle args = getArguments();
        String titleAlias = args != null ? args.getString("titleAlias") : null;
        // Only the article is requested here; comments follow when the article-loaded event
        // arrives.
        if (titleAlias != null)
            getNewsDetailViewModel().loadNewsDetail(titleAlias);

        if (binding != null && binding.inputText != null) {
            // Focus changes of the input need no handling.
            binding.inputText.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            });
        }

        RecyclerView commentsList = binding != null ? binding.commentsList : null;
        if (commentsList != null) {
            commentsList.setLayoutManager(getLayoutManager());
            commentsList.setItemAnimator(new DefaultItemAnimator());
            commentsList.setAdapter(getAdapter());
        }

        // The adapter is used without a null check, so it must be injected before the view is
        // created.
        getAdapter().setActionListener(this);
        getAdapter().setClickListener(this);
        getAdapter().setReplyListener(this);

        if (binding != null && binding.coverImage != null) {
            binding.coverImage.setOnClickListener((View v) -> {
                if (!shareHandled) {
                    String shareLink = getNewsDetailViewModel().getShareUrl();
                    // The alias replaces the {{title_alias}} placeholder, so "…/{{title_alias}}"
                    // with alias storm becomes "…/storm"; String.valueOf turns a missing alias
                    // into the text "null".
                    shareLink = (shareLink != null ? StringsKt.replace(shareLink, "{{title_alias}}", String.valueOf(getArguments() != null ? getArguments().getString("titleAlias") : null), false) : null);
                    if (shareLink != null) shareText(shareLink);
                    // Set even when there is no share URL, so later clicks do nothing until
                    // onResume clears it.
                    shareHandled = true;
                }
            });
        }

        // nameText is the load-more control: shown while more comments exist, hidden otherwise,
        // and a null value counts as none left.
        getNewsDetailViewModel().getHasMoreComments().observe(this, it -> {
            if (Boolean.TRUE.equals(it)) {
                if (binding != null && binding.nameText != null)
                    binding.nameText.setVisibility(View.VISIBLE);
            } else {
                if (binding != null && binding.nameText != null)
                    binding.nameText.setVisibility(View.GONE);
            }
        });
        // A true reset event opens the rating dialog with the article id and the view model's page
        // number.
        getNewsDetailViewModel().getResetEvent().observe(this, it -> {
            if (Boolean.TRUE.equals(it)) {
                getLandingPageNavigator().showRatingDialog(false, getNewsDetailViewModel().getAddressArticleId().get(), getNewsDetailViewModel().getPageNumber().get(), 0);
            }
        });

        if (binding != null && binding.nameText != null) {
            binding.nameText.setOnClickListener(v -> {
                // The click advances the page without checking loadingMore, then sets it so scroll
                // paging waits for this page.
                page++;
                getNewsDetailViewModel().setCurrentPage(page);
                loadingMore = true;
                getNewsDetailViewModel().loadComments();
            });
        }
        AppEventsLogger.Companion companion = AppEventsLogger.Companion;
        FragmentActivity activity = requireActivity();
        AppEventsLogger analyticsLogger = companion.newLogger(activity);
        Bundle eventData = new Bundle();
        // Logs a view_content app event with the article id as text and the content type News.
        eventData.putString("content_id", String.valueOf(getNewsDetailViewModel().getAddressArticleId().get()));
        eventData.putString("content_type", "News");
        analyticsLogger.logEvent("view_content", eventData);


        analyticsTracker = AnalyticsFactory.getInstance(requireActivity());
        // The user attributes are set only when the factory returns a tracker.
        if (analyticsTracker!=null)
            analyticsTracker.setUserAttribute("assetid", String.valueOf(getNewsDetailViewModel().getAddressArticleId().get()));
        if (analyticsTracker!=null)
            analyticsTracker.setUserAttribute("type", "News");

        // Observed with the view's lifecycle, so this observer goes away with the view and is
        // added again when the view is rebuilt.
        getNewsDetailViewModel().getReplyEvent().observe(getViewLifecycleOwner(), new FunctionObserver(it -> {
            if (Boolean.TRUE.equals(it)) {
                try {
                    // Logs a news-liked event carrying the selected reaction; any exception,
                    // including the one requireContext throws when the fragment is detached, is
                    // swallowed.
                    getScreenTracker().trackMoEngageEvent(requireContext(),
                            AnalyticsEvent.NEWS_LIKED.getEventName(),
                            MapsKt.hashMapOf(TuplesKt.to(EventParam.TITLE.getParamName(), String.valueOf(getNewsDetailViewModel().getHeading().get())),
                                    TuplesKt.to(EventParam.SLUG.getParamName(), pickTitle("news", (getNewsDetailViewModel().getTitleAlias() != null ? getNewsDetailViewModel().getTitleAlias(): ""))),
                                    TuplesKt.to(EventParam.ASSET_TYPE.getParamName(), "news"),
                                    TuplesKt.to(EventParam.REACTION_ID.getParamName(), getNewsDetailViewModel().getSelectedReaction()),
                                    TuplesKt.to(EventParam.PLATFORM.getParamName(), "Android")));
                } catch (Exception e) {
                    // Tracking errors are ignored.
                }
            }
            // Returning Unit completes the Function1; FunctionObserver ignores the result.
            return Unit.INSTANCE;
        }));

        // A true submit event logs a news-commented event with the same title, slug, asset type
        // and platform fields, again swallowing errors.
        getNewsDetailViewModel().getSubmitEvent().observe(getViewLifecycleOwner(), new FunctionObserver(it -> {
            if (Boolean.TRUE.equals(it)) {
                try {
                    getScreenTracker().trackMoEngageEvent(requireContext(),
                            AnalyticsEvent.NEWS_COMMENTED.getEventName(),
                            MapsKt.hashMapOf(TuplesKt.to(EventParam.TITLE.getParamName(), String.valueOf(getNewsDetailViewModel().getHeading().get())),
                                    TuplesKt.to(EventParam.SLUG.getParamName(), pickTitle("news", (getNewsDetailViewModel().getTitleAlias() != null ? getNewsDetailViewModel().getTitleAlias(): ""))),
                                    TuplesKt.to(EventParam.ASSET_TYPE.getParamName(), "news"),
                                    TuplesKt.to(EventParam.PLATFORM.getParamName(), "Android")));
                } catch (Exception e) {
                    // Tracking errors are ignored.
                }
            }
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void onSelect(@NonNull Object comments) {
        if (Boolean.TRUE.equals(getNewsDetailViewModel().getLoggedIn().get())) {
            // The selected object must be in the view model's list; its index fetches the stored
            // Comments used for the reaction.
            int index = getNewsDetailViewModel().getCommentsList().indexOf(comments);
            Comments comment = getNewsDetailViewModel().getCommentsList().get(index);
            // The article id falls back to 0 when unset, and the comment id is sent as text.
            getNewsDetailViewModel().sendReaction(getNewsDetailViewModel().getAddressArticleId().get() != null ? Objects.requireNonNull(getNewsDetailViewModel().getAddressArticleId().get()) : 0, 1, comment.getUserEmotionInt(), String.valueOf(comment.getCommentId()), comment);
        } else {
            getNewsDetailViewModel().showLoginPrompt();
        }
    }

    @NonNull
    @Override
    public FirebaseAnalyticsTracker getAnalyticsHelper() {
        return getScreenTracker();
    }

    @Override
    public void onReported() {
        // Restarts paging at page 1, so the reloaded list replaces the old one instead of being
        // appended.
        page = 1;
        getNewsDetailViewModel().setCurrentPage(1);
        // The null clears the list's held value; the observer skips null.
        getNewsDetailViewModel().getCommentList().postValue(null);
        loadComments();
    }

    @Override
    public void onOpen(@NonNull String value) {

    }

    @Override
    public void onShare(@NonNull String value) {

    }


    /**
     * Scroll-driven paging. When the check passes and no page is pending, it moves to the next
     * page, sets loadingMore, which blocks further moves until it is cleared, and loads the page.
     */
    private void addPaginationListener() {
        RecyclerView commentsList = binding != null ? binding.commentsList : null;
        if (commentsList != null) {
            commentsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // getItemCount is the layout manager's total item count, not only the visible
                    // items.
                    int visibleItemCount = getLayoutManager().getItemCount();
                    int mostVisibleItemPos = getLayoutManager().findLastVisibleItemPosition();
                    // With 20 items, last visible position 16 gives 20 <= 19, which is false, so
                    // nothing happens; at position 17, 20 <= 20 passes and page 2 is requested.
                    if (!isLoadingMore() && (visibleItemCount <= (mostVisibleItemPos + getPrefetchDistance()))) {
                        int nextPage = (getPage() + 1);
                        setPage(nextPage);
                        getNewsDetailViewModel().setCurrentPage(getPage());
                        setLoadingMore(true);
                        getNewsDetailViewModel().loadComments();
                    }
                }
            });
        }
    }


    /**
     * Sends the link as plain text through the system chooser titled with the send_to string.
     */
    private void shareText(String ss) {
        @NonNull Intent shareText = new Intent();
        shareText.setAction(Intent.ACTION_SEND);
        shareText.putExtra(Intent.EXTRA_TEXT, ss);
        shareText.setType("text/plain");
        FragmentActivity activity = getActivity();
        // Without an activity, nothing opens.
        if (activity !=null) {
            activity.startActivity(Intent.createChooser(shareText, getResources().getText(R.string.send_to)));
        }
    }


    @NonNull
    public final LinearLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    public final void setLayoutManager(@NonNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public final ViewModelFactory getViewModelFactory() {
        return this.viewModelFactory;
    }

    public final int getPage() {
        return this.page;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final CommentsViewModel getNewsDetailViewModel() {

        return this.newsDetailViewModel;
    }

    public final void setNewsDetailViewModel(@NonNull CommentsViewModel newsDetailViewModel) {
        this.newsDetailViewModel = newsDetailViewModel;
    }

    @NonNull
    public final LandingPageNavigator getLandingPageNavigator() {
        return this.landingPageNavigator;
    }



    public final FirebaseAnalyticsTracker getScreenTracker() {
        return this.screenTracker;
    }

    public final int getPrefetchDistance() {
        return this.prefetchDistance;
    }

    public final boolean isLoadingMore() {
        return this.loadingMore;
    }

    public final void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    @Override
    public void onCommentAction(Comments comment, View view) {
        // When the helper returns null, no item handler is attached.
        PopupMenu popupMenu = CommentHelper.createPopupMenu(getContext(), view);
        if (popupMenu != null ) {
            popupMenu.setOnMenuItemClickListener((MenuItem menuItem) -> {
                switch (menuItem.getItemId()) {
                    // Delete goes straight to the view model.
                    case R.id.action_delete:
                        getNewsDetailViewModel().deleteComment(comment);
                        return true;
                    case R.id.action_edit:
                        // Edit copies the comment's text into the input and makes it focusable,
                        // enabled and focused.
                        if (binding != null && binding.inputText != null) {
                            binding.inputText.setText(comment != null ? comment.getCommentText() : null);
                            binding.inputText.setFocusable(true);
                            binding.inputText.setEnabled(true);
                            binding.inputText.requestFocus();
                            binding.inputText.setFocusableInTouchMode(true);
                        }
                        Context context = getContext();
                        InputMethodManager imm = (InputMethodManager) (context != null ? context.getSystemService(Context.INPUT_METHOD_SERVICE) : null);
                        // Forces the soft keyboard open, then marks the view model as editing with
                        // this comment selected.
                        if (imm != null)
                            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
                        getNewsDetailViewModel().setEditing(true);
                        getNewsDetailViewModel().setSelectedComment(comment);
                        return true;
                    default:
                        // Other items are reported as not handled.
                        return false;
                }
            });
        }

    }



    public final CommentsAdapter getAdapter() {
        return this.adapter;
    }
}
