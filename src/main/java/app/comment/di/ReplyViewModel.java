/*
 * Backs a screen that shows one video with its comments and reactions. It loads the video detail
 * by title alias, loads comments page by page, posts new comments and reactions, and edits or
 * deletes comments, exposing every result through observable fields and LiveData the view binds
 * to. Each request is a repository RxJava observable subscribed on the io scheduler and observed
 * on the ui scheduler, so the handler methods can write list and LiveData state directly. Shared
 * state ties the calls together: handleVideoDetail sets videoIdField and protectedAccess, which
 * later loads, sends and the web view client read, while editing and editingComment decide whether
 * a response adds a comment on top or replaces an existing entry.
 */
package app.comment.di;

import kotlin.text.StringsKt;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.telvora.repository.models.api.comments.AssetReactionJson;
import com.telvora.repository.models.api.comments.CommentsItem;
import com.telvora.repository.models.api.comments.CommentsResponse;
import com.telvora.repository.models.api.comments.Content;
import com.telvora.repository.models.api.comments.DataItem;
import com.telvora.repository.models.api.videodetail.EntitydataItem;
import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.CommentsList;
import com.telvora.repository.models.mapped.VideosDetail;
import com.telvora.repository.models.mapped.payloads.CommentPayload;
import com.telvora.repository.models.mapped.payloads.EditDeleteCommentPayload;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.repository.RemoteRepositoryImpl;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.base2.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import analytics.CommentHelper;

import schedulers.SchedulerProvider;

import logging.Logger;

/**
 * Relies on inherited accessors for the repository, schedulers, the shared disposables, the screen
 * event LiveData and handleError; this class only adds screen state and request wiring on top.
 */
public final class ReplyViewModel extends BaseViewModel {

    /**
     * Set from outside through setEditing; onSendClicked reads it to send an edit ("E") payload
     * instead of a new comment, and resets it to false once the edit is sent.
     */
    private boolean editing;
    private Disposable commentSubscription;
    /**
     * The list entry a successful response should replace; null means a posted comment is inserted
     * at index 0. Set by setEditingComment and postReaction, cleared by onSendClicked before a new
     * comment.
     */
    private Comments editingComment;
    private String titleAlias;
    /**
     * Starts empty; postReaction overwrites it with String.valueOf(assetType), e.g. assetType 2
     * gives "2" and a null assetType gives "null".
     */
    private String parentId = "";
    /**
     * Each lazy delegate builds its MutableLiveData on the first getter call and returns that same
     * instance afterwards, so observers and setters always share one object.
     */
    private final Lazy replyLiveData$delegate = LazyKt.lazy(() -> createReplyLiveData());
    private final Lazy inputClearEvent$delegate = LazyKt.lazy(() -> createInputClearEvent());
    private final Lazy commentListLiveData$delegate = LazyKt.lazy(() -> createCommentListLiveData());
    private final Lazy videoDetailLiveData$delegate = LazyKt.lazy(() -> createVideoDetailLiveData());
    private final ObservableField headerText = new ObservableField("");
    private final ObservableField titleText = new ObservableField("");
    private final ObservableField subtitleText = new ObservableField("");
    /**
     * The first three flags are driven by updateReactionSelection, which leaves at most one of
     * them TRUE.
     */
    private ObservableField firstReactionSelected;
    private ObservableField secondReactionSelected;
    private ObservableField thirdReactionSelected;
    private ObservableField fourthReactionSelected;
    /**
     * Set TRUE by handleVideoDetail when the detail has an entity named "protected"; nothing in
     * this class sets it back to false, so it stays TRUE for later loads on the same view model.
     */
    private ObservableField protectedAccess;
    /**
     * Holds the text of the edit in flight, copied before the input is cleared, so
     * handleEditResponse writes the sent text rather than whatever the input holds when the
     * response arrives.
     */
    private String lastEditedText;
    /**
     * The three count fields hold display strings from CommentHelper.formatCount, starting at "0".
     */
    private final ObservableField reactionCountField;
    private final ObservableField commentsCountField;
    private final ObservableField shareCountField;
    /**
     * Its value is passed by loadComments as the last fetchComments argument, which loadComments
     * names page; an unset value is sent as 0.
     */
    private MutableLiveData sortOrder;
    /**
     * Holds TRUE while commentsList has fewer entries than the server's comment total, as computed
     * in handleCommentsList.
     */
    private MutableLiveData hasMoreComments;
    /**
     * The bound comment list: setComments replaces its contents, appendComments extends it, post
     * and edit handlers insert or replace entries, and onDeleteClicked removes them.
     */
    private final ObservableList commentsList;
    private final ObservableField commentInput;
    /**
     * Starts at 0 until handleVideoDetail sets it, so loads or sends made earlier use video id 0.
     */
    private final ObservableField videoIdField;
    private final ObservableField loggedInState;
    /**
     * Starts at 4 and is sent both as the comment type in fetchComments and in
     * createCommentPayload for new comments.
     */
    private final ObservableField commentTypeField;
    private MutableLiveData commentPostedEvent;
    private MutableLiveData closeReplyEvent;
    private final ObservableBoolean loadInWebView;
    private final ObservableField webViewUrl;
    /**
     * The webViewUrl field and this one-shot event always receive the same URL string in
     * handleVideoDetail; the event delivers it once to an observer, while the field keeps it for
     * binding.
     */
    private final SingleLiveEvent webViewUrlEvent;
    private final ObservableField pendingText;
    private final SingleLiveEvent openUrlEvent;
    private final SingleLiveEvent videoReadyEvent;
    /**
     * Both hold no value until refreshSessionState fills them from isPushEnabled.
     */
    private final ObservableField sessionState;
    private final ObservableField loadingFlag;
    private final WebViewClient webViewClient;

    public ReplyViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Boolean boolValue = Boolean.FALSE;
        this.firstReactionSelected = new ObservableField(boolValue);
        this.secondReactionSelected = new ObservableField(boolValue);
        this.thirdReactionSelected = new ObservableField(boolValue);
        this.fourthReactionSelected = new ObservableField(boolValue);
        this.protectedAccess = new ObservableField(boolValue);
        this.lastEditedText = "";
        this.reactionCountField = new ObservableField("0");
        this.commentsCountField = new ObservableField("0");
        this.shareCountField = new ObservableField("0");
        this.sortOrder = new MutableLiveData();
        this.hasMoreComments = new MutableLiveData();
        this.commentsList = new ObservableArrayList();
        this.commentInput = new ObservableField("");
        this.videoIdField = new ObservableField(Integer.valueOf(0));
        // Captured once at construction and not updated anywhere in this class. onReactionClicked,
        // onSendClicked and postReaction call isLoggedIn() each time.
        this.loggedInState = new ObservableField(Boolean.valueOf(isLoggedIn()));
        this.commentTypeField = new ObservableField(Integer.valueOf(4));
        this.commentPostedEvent = new MutableLiveData();
        this.closeReplyEvent = new MutableLiveData();
        this.loadInWebView = new ObservableBoolean(true);
        this.webViewUrl = new ObservableField("");
        this.webViewUrlEvent = new SingleLiveEvent();
        this.pendingText = new ObservableField("");
        this.openUrlEvent = new SingleLiveEvent();
        this.videoReadyEvent = new SingleLiveEvent();
        this.sessionState = new ObservableField();
        this.loadingFlag = new ObservableField();
        // Turns page loading in the bound WebView into LoadingState events so the screen shows and
        // hides its progress with the page.
        this.webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ReplyViewModel.this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ReplyViewModel.this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            // Navigation is always consumed; guests on a protected video are asked to log in.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                super.shouldOverrideUrlLoading(view, request);
                Object isProtected = ReplyViewModel.this.getProtectedAccess().get();
                Boolean isTrue = Boolean.TRUE;
                // The logged-in check here is isAnalyticsEnabled on the repository, the same call
                // isLoggedIn makes.
                if (Intrinsics.areEqual(isProtected, isTrue) && !dataManager.isAnalyticsEnabled()) {
                    ReplyViewModel.this.getOpenUrlEvent().setValue(isTrue);
                }
                return true;
            }
        };
    }

    /**
     * The create methods are the factories the lazy delegates call once each.
     */
    private static final MutableLiveData createInputClearEvent() {
        return new MutableLiveData();
    }

    private static final MutableLiveData createReplyLiveData() {
        return new MutableLiveData();
    }

    private static final MutableLiveData createCommentListLiveData() {
        return new MutableLiveData();
    }

    /**
     * Only the latest edit or post subscription is held in commentSubscription and disposed in
     * onCleared. Each one is also added to the shared disposables.
     */
    private final void sendEditDeleteComment(EditDeleteCommentPayload payload) {
        // The request runs on the io scheduler and its result is delivered on the ui scheduler,
        // which lets handleEditResponse change commentsList on the main thread; unlike
        // sendComment, no loading event is raised here.
        Observable observable = this.getDataManager().editOrDeleteComment(payload)
                .subscribeOn(this.getSchedulerProvider().io())
                .observeOn(this.getSchedulerProvider().ui());
        Function1 onSuccess = response -> handleEditResponse(this, (CommentsResponse) response);
        Consumer consumer = value -> forwardEditResult(onSuccess, value);
        Function1 onError = error -> handleEditError(this, (Throwable) error);
        // Overwrites any earlier reference, so only this latest request is disposed by onCleared;
        // the shared disposables still track every one.
        this.commentSubscription = observable.subscribe(consumer, value -> forwardEditError(onError, value));
        this.getDisposables().add(this.commentSubscription);
    }

    /**
     * Acts only on status 200. It finds the position of editingComment, updates its text in place
     * to lastEditedText and writes the same object back at that index, so the observable list
     * reports a change there; e.g. an entry at index 2 is set back at index 2.
     */
    private static final Unit handleEditResponse(ReplyViewModel viewModel, CommentsResponse response) {
        if (response != null) {
            Integer status = response.getStatus();
            if (status != null && status.intValue() == 200) {
                int indexOf = viewModel.commentsList.indexOf(viewModel.editingComment);
                Comments editingComment = viewModel.editingComment;
                if (editingComment != null) {
                    editingComment.setCommentText(viewModel.lastEditedText);
                }
                viewModel.commentsList.set(indexOf, viewModel.editingComment);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Each forward helper adapts a Kotlin Function1 to the RxJava Consumer callback, discarding
     * the Unit it returns.
     */
    private static final void forwardEditResult(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Shows loading before the request; handleCommentsResponse hides it again for every successful
     * emission, whatever the status.
     */
    private final void sendComment(CommentPayload payload) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        Observable observable = this.getDataManager().postComment(payload)
                .subscribeOn(this.getSchedulerProvider().io())
                .observeOn(this.getSchedulerProvider().ui());
        Function1 onSuccess = response -> handleCommentsResponse(this, (CommentsResponse) response);
        Consumer consumer = value -> forwardPostResult(onSuccess, value);
        Function1 onError = error -> handlePostError(this, (Throwable) error);
        this.commentSubscription = observable.subscribe(consumer, value -> forwardPostError(onError, value));
        this.getDisposables().add(this.commentSubscription);
    }

    /**
     * Passes the non-null error to the inherited handleError; nothing else changes.
     */
    private static final Unit handleEditError(ReplyViewModel viewModel, Throwable error) {
        Intrinsics.checkNotNull(error);
        viewModel.handleError(error);
        return Unit.INSTANCE;
    }

    /**
     * Acts only on status 200, and every value it reads comes from
     * content.data[0].assetReactionJson. Each of the four lookups walks that chain again and falls
     * back to null or 0 as soon as a link is null or a list is empty.
     */
    private static final Unit handleCommentsResponse(ReplyViewModel viewModel, CommentsResponse response) {
        if (response != null) {
            Integer status = response.getStatus();
            if (status != null && status.intValue() == 200) {
                // Text of the first comment in the first data item, if any
                Content content = response.getContent();
                List<DataItem> data;
                DataItem dataItem;
                AssetReactionJson assetReactionJson;
                List<CommentsItem> commentsItemList;
                CommentsItem commentItem;
                String commentText;
                if (content != null && (data = content.getData()) != null && !data.isEmpty() && (dataItem = data.get(0)) != null
                        && (assetReactionJson = dataItem.getAssetReactionJson()) != null
                        && (commentsItemList = assetReactionJson.getComments()) != null
                        && !commentsItemList.isEmpty() && (commentItem = commentsItemList.get(0)) != null) {
                    commentText = commentItem.getCommentText();
                } else {
                    commentText = null;
                }
                // A list entry is added or replaced only when the response carries a first comment
                // text; a reaction-only response still updates the counts and selection below.
                if (commentText != null) {
                    Comments comment = CommentHelper.mapTopComment(response);
                    Comments editingComment = viewModel.editingComment;
                    if (editingComment == null) {
                        viewModel.commentsList.add(0, comment);
                    } else {
                        // The new entry takes the comment type of the entry it replaces, so the
                        // replaced position keeps its type.
                        comment.setCommentType(editingComment != null ? editingComment.getCommentType() : null);
                        int index = viewModel.commentsList.indexOf(viewModel.editingComment);
                        viewModel.commentsList.set(index, comment);
                    }
                    // The same message is shown whether the request came from onSendClicked or
                    // from postReaction.
                    viewModel.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Reaction posted successfully"));
                }

                ObservableField reactionCountField = viewModel.reactionCountField;
                Content reactionContent = response.getContent();
                List<DataItem> reactionData;
                DataItem reactionItem;
                AssetReactionJson reactionJson;
                Integer reactionsCount;
                int reactionsValue;
                if (reactionContent != null && (reactionData = reactionContent.getData()) != null
                        && !reactionData.isEmpty() && (reactionItem = reactionData.get(0)) != null
                        && (reactionJson = reactionItem.getAssetReactionJson()) != null
                        && (reactionsCount = reactionJson.getReactionsCount()) != null) {
                    reactionsValue = reactionsCount;
                } else {
                    reactionsValue = 0;
                }
                // A missing reaction count is shown as formatCount(0).
                reactionCountField.set(CommentHelper.formatCount(reactionsValue));

                ObservableField commentsCountField = viewModel.commentsCountField;
                Content commentsContent = response.getContent();
                List<DataItem> commentsData;
                DataItem commentsItem;
                AssetReactionJson commentsJson;
                Integer commentsCount;
                int commentsValue;
                if (commentsContent != null && (commentsData = commentsContent.getData()) != null
                        && !commentsData.isEmpty() && (commentsItem = commentsData.get(0)) != null
                        && (commentsJson = commentsItem.getAssetReactionJson()) != null
                        && (commentsCount = commentsJson.getCommentsCount()) != null) {
                    commentsValue = commentsCount;
                } else {
                    commentsValue = 0;
                }
                commentsCountField.set(CommentHelper.formatCount(commentsValue));

                Content userContent = response.getContent();
                List<DataItem> userData;
                DataItem userItem;
                AssetReactionJson userJson;
                Integer userReaction;
                int userReactionValue;
                if (userContent != null && (userData = userContent.getData()) != null
                        && !userData.isEmpty() && (userItem = userData.get(0)) != null
                        && (userJson = userItem.getAssetReactionJson()) != null
                        && (userReaction = userJson.getUserReaction()) != null) {
                    userReactionValue = userReaction;
                } else {
                    userReactionValue = 0;
                }
                // The user's reaction picks the highlighted icon: 1 to 3 select one, while 0 (also
                // the fallback) or any other value clears all three.
                viewModel.updateReactionSelection(userReactionValue);
            }
        }
        // Runs for any emitted response, including a null one or a non-200 status, so loading is
        // always hidden on success.
        viewModel.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        return Unit.INSTANCE;
    }

    private static final void forwardEditError(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void forwardPostResult(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final Unit handlePostError(ReplyViewModel viewModel, Throwable error) {
        Intrinsics.checkNotNull(error);
        viewModel.handleError(error);
        return Unit.INSTANCE;
    }

    /**
     * Publishes the page through commentListLiveData without touching commentsList.
     * hasMoreComments compares the current commentsList size with the server total, e.g. 10 held
     * and total 25 gives TRUE; a null total counts as 0 and so gives FALSE.
     */
    private static final Unit handleCommentsList(ReplyViewModel viewModel, CommentsList list) {
        viewModel.getCommentListLiveData().setValue(list.getCommentList());
        MutableLiveData hasMoreComments = viewModel.hasMoreComments;
        int size = viewModel.commentsList.size();
        Integer commentsCount = list.getCommentsCount();
        hasMoreComments.setValue(size < (commentsCount != null ? commentsCount.intValue() : 0));
        ObservableField reactionCountField = viewModel.reactionCountField;
        Integer reactionCount = list.getReactionCount();
        reactionCountField.set(CommentHelper.formatCount(reactionCount != null ? reactionCount.intValue() : 0));
        ObservableField commentsCountField = viewModel.commentsCountField;
        Integer totalComments = list.getCommentsCount();
        commentsCountField.set(CommentHelper.formatCount(totalComments != null ? totalComments.intValue() : 0));
        Integer assetUserReaction = list.getAssetUserReaction();
        viewModel.updateReactionSelection(assetUserReaction != null ? assetUserReaction.intValue() : 0);
        viewModel.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        return Unit.INSTANCE;
    }

    private static final void forwardPostError(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void forwardCommentsResult(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Unlike the other error handlers, this one also logs the error and hides the loading
     * indicator started by loadComments.
     */
    private static final Unit handleCommentsError(ReplyViewModel viewModel, Throwable error) {
        Intrinsics.checkNotNull(error);
        viewModel.handleError(error);
        Logger.logError(error);
        viewModel.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        return Unit.INSTANCE;
    }

    /**
     * A repeat count of 0 makes each animation play once; the same instance is returned so the
     * caller keeps using it.
     */
    private final Animation applyAnimationDefaults(Animation animation) {
        animation.setRepeatCount(0);
        animation.setRepeatMode(0);
        return animation;
    }

    private static final void forwardCommentsError(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Publishes the detail, then stores the video id and web view flag that later calls read, then
     * derives protectedAccess, and only then chooses a URL. With the web view off no URL is set;
     * unprotected or logged-in viewers get the URL; a guest on a protected video gets openUrlEvent
     * TRUE instead.
     */
    private static final Unit handleVideoDetail(ReplyViewModel viewModel, VideosDetail detail) {
        viewModel.getVideoDetailLiveData().setValue(detail);
        viewModel.videoIdField.set(detail.getVideoId());
        viewModel.loadInWebView.set(detail.isLoadInWebView());
        // Collects entity items whose name equals "protected"; null items have a null name and are
        // skipped, and only whether any match is used.
        Iterable entitydata = detail.getEntitydata();
        Collection protectedItems = null;
        if (entitydata != null) {
            protectedItems = new ArrayList<>();
            for (Object element : entitydata) {
                EntitydataItem item = (EntitydataItem) element;
                if (Intrinsics.areEqual(item != null ? item.getName() : null, "protected")) {
                    protectedItems.add(element);
                }
            }
        }
        if (protectedItems != null && !protectedItems.isEmpty()) {
            viewModel.protectedAccess.set(Boolean.TRUE);
        }
        if (detail.isLoadInWebView()) {
            Object isProtected = viewModel.protectedAccess.get();
            Boolean isTrue = Boolean.TRUE;
            if (Intrinsics.areEqual(isProtected, isTrue)) {
                if (!viewModel.getDataManager().isAnalyticsEnabled()) {
                    viewModel.openUrlEvent.setValue(isTrue);
                } else {
                    // The auth key and platform_id=2 are appended with '&', so they extend a query
                    // string already in the detail's web view URL.
                    viewModel.webViewUrl.set(detail.getVideoWebViewUrl() + "&auth=" + viewModel.getDataManager().getAuthKey() + "&platform_id=2");
                    viewModel.webViewUrlEvent.setValue(detail.getVideoWebViewUrl() + "&auth=" + viewModel.getDataManager().getAuthKey() + "&platform_id=2");
                }
            } else {
                viewModel.webViewUrlEvent.setValue(detail.getVideoWebViewUrl() + "&auth=" + viewModel.getDataManager().getAuthKey() + "&platform_id=2");
                viewModel.webViewUrl.set(detail.getVideoWebViewUrl() + "&auth=" + viewModel.getDataManager().getAuthKey() + "&platform_id=2");
            }
        }
        // Both ready events fire on every successful load, including the guest-on-protected case
        // where no URL was set.
        viewModel.videoReadyEvent.setValue(Boolean.TRUE);
        viewModel.getLiveEvent().setValue(new ScreenEvent.VideosDetailLoaded(true));
        return Unit.INSTANCE;
    }

    private static final void forwardDetailResult(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Passes the error to handleError without hiding any loading state.
     */
    private static final Unit handleVideoDetailError(ReplyViewModel viewModel, Throwable error) {
        Intrinsics.checkNotNull(error);
        viewModel.handleError(error);
        return Unit.INSTANCE;
    }

    private static final void forwardDetailError(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final MutableLiveData createVideoDetailLiveData() {
        return new MutableLiveData();
    }

    public final String getParentId() {
        return this.parentId;
    }

    public final String getTitleAlias() {
        return this.titleAlias;
    }

    public final ObservableField getTitleText() {
        return this.titleText;
    }

    public final ObservableField getSubtitleText() {
        return this.subtitleText;
    }

    public final SingleLiveEvent getWebViewUrlEvent() {
        return this.webViewUrlEvent;
    }

    public final MutableLiveData getVideoDetailLiveData() {
        return (MutableLiveData) this.videoDetailLiveData$delegate.getValue();
    }

    /**
     * Emits LoadingState(false) directly, the same event the response handlers use.
     */
    public final void hideProgress() {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
    }

    public final ObservableField getSessionState() {
        return this.sessionState;
    }

    public final ObservableField getSecondReactionSelected() {
        return this.secondReactionSelected;
    }

    public final ObservableField getThirdReactionSelected() {
        return this.thirdReactionSelected;
    }

    public final ObservableBoolean getLoadInWebView() {
        return this.loadInWebView;
    }

    public final ObservableField getLoggedIn() {
        return this.loggedInState;
    }

    /**
     * Login is judged by the repository's isAnalyticsEnabled, and every login gate in this class
     * uses this method or that same call.
     */
    public final boolean isLoggedIn() {
        return this.getDataManager().isAnalyticsEnabled();
    }

    public final ObservableField getFirstReactionSelected() {
        return this.firstReactionSelected;
    }

    public final ObservableField getProtectedAccess() {
        return this.protectedAccess;
    }

    /**
     * Both fields read isPushEnabled, so right after this call they hold the same value.
     */
    public final void refreshSessionState() {
        this.loadingFlag.set(this.getDataManager().isPushEnabled());
        this.sessionState.set(this.getDataManager().isPushEnabled());
    }

    public final ObservableField getLoadingFlag() {
        return this.loadingFlag;
    }

    /**
     * The toggle is stored through setPushEnabled (which isPushEnabled reads back), not through any login call.
     */
    public final void updateLoginState(boolean enabled) {
        // Only sessionState is updated here; loadingFlag keeps its previous value until
        // refreshSessionState runs again.
        this.sessionState.set(enabled);
        this.getDataManager().setPushEnabled(enabled);
    }

    /**
     * For a logged-in user the tapped view animates and postReaction runs with the video id, 4 and
     * the reaction type, with no title or comment, so editingComment becomes null; e.g. reaction 2
     * on video 57 calls postReaction(57, 4, 2, null, null).
     */
    public final void onReactionClicked(int reactionType, View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (this.isLoggedIn()) {
            this.animateView(view);
            Integer videoId = (Integer) this.videoIdField.get();
            this.postReaction(videoId != null ? videoId.intValue() : 0, 4, reactionType, null, null);
        } else {
            this.showConnectionError();
        }
    }

    public final void animateView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Scales from half size to full around the view's own centre (pivot type 1 is
        // Animation.RELATIVE_TO_SELF, at 0.5, 0.5).
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, 1, 0.5F, 1, 0.5F);
        this.applyAnimationDefaults(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        this.applyAnimationDefaults(alphaAnimation);
        // The set shares one interpolator, and its 400 ms duration applies to both the fade-in and
        // the scale.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(400L);
        view.startAnimation(animationSet);
    }

    public final void closeReply() {
        this.closeReplyEvent.setValue(Boolean.TRUE);
    }

    /**
     * Sends a "D" payload with the comment id and the current input text, then removes the entry
     * locally at once without waiting for the server; a null comment gives the id string "null".
     */
    public final void onDeleteClicked(Comments comment) {
        String email = this.getDataManager().getEmail();
        this.sendEditDeleteComment(CommentHelper.createEditDeletePayload(
                String.valueOf(comment != null ? comment.getCommentId() : null),
                String.valueOf(this.commentInput.get()), "D", email));
        this.commentsList.remove(comment);
    }

    /**
     * Emits OnShareIconClicked(true) as its only effect.
     */
    public final void showLoginRequired() {
        this.getLiveEvent().setValue(new ScreenEvent.OnShareIconClicked(true));
    }

    /**
     * Called on every not-logged-in path in this class, emitting ClickedOnUserProfile(true, false)
     * for the view to react to.
     */
    public final void showConnectionError() {
        ScreenEvent.ClickedOnUserProfile loginValue = new ScreenEvent.ClickedOnUserProfile(true, false);
        this.getLiveEvent().setValue(loginValue);
    }

    /**
     * For a logged-in user with non-blank input it sends either a new comment or, when editing is
     * set, an "E" edit of editingComment. The posted event and input reset then follow for any
     * logged-in user, even when nothing was sent, and inputClearEvent fires in every case, guests
     * included.
     */
    public final void onSendClicked(View editText) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        if (this.isLoggedIn()) {
            String input = (String) this.commentInput.get();
            // Input that comes out of StringsKt.trim as "" sends no request.
            if (!Intrinsics.areEqual(input != null ? StringsKt.trim((CharSequence) input).toString() : null, "")) {
                if (!this.editing) {
                    // a new comment goes on top of the list, not in place of a comment reacted to or edited before
                    this.editingComment = null;
                    this.sendComment(CommentHelper.createCommentPayload((Integer) this.videoIdField.get(),
                            (Integer) this.commentTypeField.get(), null, String.valueOf(this.commentInput.get()), null, 4,
                            this.getDataManager().getEmail()));
                } else {
                    this.editing = false;
                    // Captured here because the input is cleared a few steps later, before the
                    // edit response arrives.
                    this.lastEditedText = String.valueOf(this.commentInput.get());
                    String email = this.getDataManager().getEmail();
                    Comments comment = this.editingComment;
                    this.sendEditDeleteComment(CommentHelper.createEditDeletePayload(
                            String.valueOf(comment != null ? comment.getCommentId() : null),
                            String.valueOf(this.commentInput.get()), "E", email));
                }
            }
            // Runs right after the request is started, not after the server answers.
            this.commentPostedEvent.setValue(Boolean.TRUE);
            this.commentInput.set("");
        } else {
            this.showConnectionError();
        }
        this.getInputClearEvent().setValue(Boolean.TRUE);
    }

    /**
     * Shows loading, then fetches the page given by sortOrder for the current video id and comment
     * type; with no detail loaded yet the video id is sent as "0". The subscription goes only into
     * the shared disposables.
     */
    public final void loadComments() {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        CompositeDisposable disposable = this.getDisposables();
        RemoteRepositoryImpl dataService = this.getDataManager();
        String videoId = String.valueOf(this.videoIdField.get());
        String commentType = String.valueOf(this.commentTypeField.get());
        Integer page = (Integer) this.sortOrder.getValue();
        Observable observable = dataService.fetchComments(videoId, commentType, 4, page != null ? page.intValue() : 0)
                .subscribeOn(this.getSchedulerProvider().io())
                .observeOn(this.getSchedulerProvider().ui());
        Function1 onSuccess = list -> handleCommentsList(this, (CommentsList) list);
        Consumer consumer = value -> forwardCommentsResult(onSuccess, value);
        Function1 onError = error -> handleCommentsError(this, (Throwable) error);
        disposable.add(observable.subscribe(consumer, value -> forwardCommentsError(onError, value)));
    }

    /**
     * Here this.parentId is the field, while the parameter of the same name goes into the payload.
     * editingComment is set before sending, so the response replaces reactionComment in the list,
     * or adds at the top when it is null; after the request starts the field takes
     * String.valueOf(assetType) and replyLiveData emits TRUE.
     */
    public final void postReaction(int categoryId, int parentId, Integer assetType, String title, Comments reactionComment) {
        if (this.isLoggedIn()) {
            try {
                if (this.isLoggedIn()) {
                    this.editingComment = reactionComment;
                    this.sendComment(CommentHelper.createCommentPayload(categoryId, parentId, title, null, null, assetType,
                            this.getDataManager().getEmail()));
                    this.parentId = String.valueOf(assetType);
                    this.getReplyLiveData().setValue(Boolean.TRUE);
                } else {
                    this.showConnectionError();
                }
            } catch (Exception e) {
                // failures while posting a reaction are ignored
            }
        } else {
            this.showConnectionError();
        }
    }

    /**
     * The next successful post or edit response replaces this entry in commentsList.
     */
    public final void setEditingComment(Comments comment) {
        this.editingComment = comment;
    }

    /**
     * The alias is kept for getTitleAlias. The position of subscribeOn does not matter in RxJava,
     * so the request still runs on io and results arrive on ui.
     */
    public final void loadVideoDetail(String titleAlias) {
        Intrinsics.checkNotNullParameter(titleAlias, "titleAlias");
        this.titleAlias = titleAlias;
        CompositeDisposable disposable = this.getDisposables();
        Observable observable = this.getDataManager().fetchVideoDetail(titleAlias)
                .observeOn(this.getSchedulerProvider().ui())
                .subscribeOn(this.getSchedulerProvider().io());
        Function1 onSuccess = detail -> handleVideoDetail(this, (VideosDetail) detail);
        Consumer consumer = value -> forwardDetailResult(onSuccess, value);
        Function1 onError = error -> handleVideoDetailError(this, (Throwable) error);
        disposable.add(observable.subscribe(consumer, value -> forwardDetailError(onError, value)));
    }

    public final void setEditing(boolean editing) {
        this.editing = editing;
    }

    /**
     * After the base cleanup, disposes only the latest comment request; earlier ones are reachable
     * only through the shared disposables.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        Disposable disposable = this.commentSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Sets a value only when it differs, so observers see no repeat emission; e.g. a current value
     * of 1 and a call with 1 does nothing.
     */
    public final void setSortOrder(int order) {
        Integer current = (Integer) this.sortOrder.getValue();
        if (current == null || current.intValue() != order) {
            this.sortOrder.setValue(order);
        }
    }

    /**
     * Replaces the whole list for a non-null page; a null list leaves it unchanged, but loading is
     * hidden either way.
     */
    public final void setComments(List list) {
        if (list != null) {
            this.commentsList.clear();
            this.commentsList.addAll(list);
        }
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
    }

    /**
     * Clears the other two flags before setting the chosen one, so only one stays TRUE; e.g. 2
     * leaves only the second selected.
     */
    public final void updateReactionSelection(int reaction) {
        switch (reaction) {
            case 1: {
                Boolean off = Boolean.FALSE;
                this.secondReactionSelected.set(off);
                this.thirdReactionSelected.set(off);
                this.firstReactionSelected.set(Boolean.TRUE);
                break;
            }
            case 2: {
                Boolean off = Boolean.FALSE;
                this.firstReactionSelected.set(off);
                this.thirdReactionSelected.set(off);
                this.secondReactionSelected.set(Boolean.TRUE);
                break;
            }
            case 3: {
                Boolean off = Boolean.FALSE;
                this.firstReactionSelected.set(off);
                this.secondReactionSelected.set(off);
                this.thirdReactionSelected.set(Boolean.TRUE);
                break;
            }
            default: {
                Boolean off = Boolean.FALSE;
                this.secondReactionSelected.set(off);
                this.thirdReactionSelected.set(off);
                this.firstReactionSelected.set(off);
                break;
            }
        }
    }

    public final void showProgress() {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
    }

    public final ObservableField getVideoIdField() {
        return this.videoIdField;
    }

    /**
     * Skips a page equal element by element to the current contents, so handing back the same list
     * does not double it; a null page adds nothing, and loading is hidden either way.
     */
    public final void appendComments(List comments) {
        if (comments != null && !Intrinsics.areEqual(this.commentsList, comments)) {
            this.commentsList.addAll(comments);
        }
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
    }

    public final ObservableField getCommentTypeField() {
        return this.commentTypeField;
    }

    public final ObservableList getComments() {
        return this.commentsList;
    }

    public final ObservableField getCommentInput() {
        return this.commentInput;
    }

    public final ObservableField getCommentsCountField() {
        return this.commentsCountField;
    }

    public final MutableLiveData getCommentListLiveData() {
        return (MutableLiveData) this.commentListLiveData$delegate.getValue();
    }

    public final MutableLiveData getCommentPostedEvent() {
        return this.commentPostedEvent;
    }

    public final MutableLiveData getHasMoreComments() {
        return this.hasMoreComments;
    }

    public final SingleLiveEvent getOpenUrlEvent() {
        return this.openUrlEvent;
    }

    public final MutableLiveData getInputClearEvent() {
        return (MutableLiveData) this.inputClearEvent$delegate.getValue();
    }

    /**
     * Callable from page JavaScript once this object is registered as a JavaScript interface; it
     * only prints the flag to standard output and changes no state.
     */
    @JavascriptInterface
    public final void vimeoVideoEnded(boolean completed) {
        String message = "captcha::->>" + completed;
        System.out.println(message);
    }

    public final MutableLiveData getReplyLiveData() {
        return (MutableLiveData) this.replyLiveData$delegate.getValue();
    }

    public final MutableLiveData getSortOrder() {
        return this.sortOrder;
    }

    public final SingleLiveEvent getVideoReadyEvent() {
        return this.videoReadyEvent;
    }

    public final MutableLiveData getCloseReplyEvent() {
        return this.closeReplyEvent;
    }

    public final ObservableField getReactionCountField() {
        return this.reactionCountField;
    }
}
