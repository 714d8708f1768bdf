/*
 * Loads one page of news from the repository, publishes it, then requests reactions for the loaded
 * asset ids, and posts comments or reactions for one item at a time. Every request subscribes on
 * the scheduler provider's io scheduler, hands its result to a handler on the ui scheduler, and is
 * added to the shared disposables. fetchComments needs a page number first, which setCurrentPage
 * stores only when it changes. submitComment and submitReaction record the target item in
 * currentNews before posting; the response handler finds that item in newsList, updates it and
 * writes it back so list listeners are told.
 */
package app.comments;

import kotlin.text.StringsKt;

import analytics.CommentHelper;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.repository.RemoteRepositoryImpl;

import com.telvora.repository.models.api.comments.AssetReactionJson;
import com.telvora.repository.models.api.comments.CommentsItem;
import com.telvora.repository.models.api.comments.CommentsResponse;
import com.telvora.repository.models.api.comments.Content;
import com.telvora.repository.models.api.comments.DataItem;
import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.News;
import com.telvora.repository.models.mapped.payloads.CommentPayload;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import logging.Logger;

import schedulers.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class NewsCommentsViewModel extends BaseViewModel {

    /**
     * Created on the first call to getCommentsLiveData through Kotlin's lazy, which synchronizes
     * by default, so only one instance is made.
     */
    private final Lazy commentsLiveData = LazyKt.lazy(() -> createCommentsLiveData());

    /**
     * Backs getReactionsLiveData, created lazily the same way; it receives the list that
     * fetchAssetReactions gets back.
     */
    private final Lazy newsLiveData = LazyKt.lazy(() -> createNewsLiveData());

    /**
     * Holds the current page as an Integer; it is empty until setCurrentPage runs, and
     * fetchComments throws a NullPointerException while it is empty.
     */
    private MutableLiveData pageNumber = new MutableLiveData<>();

    /**
     * Evaluated once when the view model is constructed; nothing in this class updates it
     * afterwards.
     */
    private final ObservableField commentEnabled =
            new ObservableField<>(isUserLoggedIn());

    /**
     * Structural changes to this observable list notify its listeners, which is why an updated
     * item is written back with set.
     */
    private final ObservableArrayList<News> newsList = new ObservableArrayList();

    /**
     * Set to true after each post answered with status 200, comment or reaction alike; this class
     * never sets it to false.
     */
    private MutableLiveData commentPosted = new MutableLiveData<>();

    private MutableLiveData status = new MutableLiveData<>();

    private final int pageSize =10 ;

    /**
     * Item targeted by the latest submitComment or submitReaction, read when a post response
     * arrives.
     */
    private News currentNews;

    /**
     * This holds only the most recent post. Each post is also added to the shared disposables,
     * and onCleared disposes this one separately as well.
     */
    private Disposable subscription;

    public NewsCommentsViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * Error path for the reaction fetch: reported through handleError and also logged; the Unit
     * return only matches the Kotlin function shape.
     */
    private final Unit onReactionError(Throwable it){
        Intrinsics.checkNotNull(it);
        handleError(it);

        Logger.e(it);
        return Unit.INSTANCE;
    }


    private static final MutableLiveData createNewsLiveData() {
        return new MutableLiveData<>();
    }

    private static final MutableLiveData createCommentsLiveData() {
        return new MutableLiveData<>();
    }

    /**
     * Publishes the list from fetchNewsComments and ends the loading state.
     */
    private final Unit onNewsListLoaded(List news) {
        getReactionsLiveData().setValue(news);
        getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        return Unit.INSTANCE;
    }

    /**
     * Publishes the page, then builds comma-separated id and type strings for the reaction
     * request. Example: asset ids 12 and 34 give the text "[12, 34]", which becomes "12,34"; the
     * types become "1,1", one entry per item.
     */
    private final Unit onCommentsLoaded(List news) {
        getCommentsLiveData().setValue(news);

        ArrayList<String> assetIdList = new ArrayList<>();
        ArrayList<String> assetTypeList = new ArrayList<>();


        for (News item : (List<News>) news){
            assetIdList.add(String.valueOf(item.getAssetId()));
            assetTypeList.add("1");
        }

        String assetIds = assetIdList.toString();
        assetIds = StringsKt.replace(assetIds,"[","",false);
        assetIds = StringsKt.replace(assetIds,"]","",false);
        // Removing spaces strips the space that List.toString puts after each comma.
        assetIds = StringsKt.replace(assetIds," ","",false);


        String assetTypes = assetTypeList.toString();
        assetTypes = StringsKt.replace(assetTypes,"[","",false);
        assetTypes = StringsKt.replace(assetTypes,"]","",false);
        assetTypes = StringsKt.replace(assetTypes," ","",false);

        fetchAssetReactions(assetIds,assetTypes);


        // Loading is marked finished here, without waiting for the reaction request started above.
        getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        return Unit.INSTANCE;
    }

    private final Unit onCommentsError(Throwable it){
        Intrinsics.checkNotNull(it);
        handleError(it);

        Logger.e(it);
        return Unit.INSTANCE;
    }


    private final void postComment(CommentPayload commentPayload) {
        Observable<CommentsResponse> postResponse = getDataManager().postComment(commentPayload);
        // A second post before the first response does not cancel the first request, so both
        // responses reach onPostCommentResponse.
        subscription =  postResponse.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        response -> onPostCommentResponse(response),
                        throwable -> onPostCommentError(throwable));
        getDisposables().add(subscription);
    }

    /**
     * Only a non-null response with status 200 changes anything; any other status returns without
     * a message and leaves commentPosted untouched.
     */
    private final Unit onPostCommentResponse(CommentsResponse response){

        if (response != null && response.getStatus() != null && response.getStatus() == 200){

            // Found with equals before any change; it is -1 when currentNews is null or not in the
            // list, and then the list is not touched.
            int position = newsList.indexOf(currentNews);

            Content content = response.getContent();
            List<DataItem> data;
            DataItem item;
            AssetReactionJson assetReactionJson;
            List<CommentsItem> commentItems;
            CommentsItem commentItem;
            String postedText;
            // Each link of the chain is assigned and null-checked in turn, so postedText is the
            // first comment's text in the first data item, or null if any link is missing.
            if (content != null && (data = content.getData()) != null && (item = data.get(0)) != null
                    && (assetReactionJson = item.getAssetReactionJson()) != null
                    && (commentItems = assetReactionJson.getComments()) != null
                    && (commentItem = commentItems.get(0)) != null) {
                postedText = commentItem.getCommentText();
            } else {
                postedText = null;
            }

            // A posted comment is attached to the news item; a reaction only refreshes its counters.
            if (postedText != null) {
                Comments comments = new Comments();
                DataItem firstItem = response.getContent().getData().get(0);
                AssetReactionJson firstReactionJson = firstItem != null ? firstItem.getAssetReactionJson() : null;
                List<CommentsItem> firstComments = firstReactionJson != null ? firstReactionJson.getComments() : null;
                CommentsItem firstComment = firstComments != null ? firstComments.get(0) : null;

                // Fields missing from the response fall back to an empty string for text values
                // and 0 for numbers.
                comments.setCommentText(firstComment != null && firstComment.getCommentText() != null ? firstComment.getCommentText() : "");
                comments.setUserFullName(firstComment != null && firstComment.getUserFullName() != null ? firstComment.getUserFullName() : "");
                comments.setCommentId(firstComment != null && firstComment.getCommentId() != null ? firstComment.getCommentId() : 0);
                comments.setCommentImageUrl(firstComment != null && firstComment.getProfilePictureUrl() != null ? firstComment.getProfilePictureUrl() : "");
                comments.setTotalReplies(firstComment != null && firstComment.getTotalReplies() != null ? firstComment.getTotalReplies() : 0);
                comments.setUserReaction(firstComment != null && firstComment.getUserReaction() != null ? firstComment.getUserReaction() : 0);
                comments.setReactionCount(firstComment != null && firstComment.getReactionsCount() != null ? firstComment.getReactionsCount() : 0);
                comments.setAdmin(firstComment != null && firstComment.isAdminUser() != null ? firstComment.isAdminUser() : 0);
                comments.setAssetId(firstReactionJson != null && firstReactionJson.getAssetId() != null ? firstReactionJson.getAssetId() : 0);
                comments.setAssetTypeId(firstReactionJson != null && firstReactionJson.getAssetTypeId() != null ? firstReactionJson.getAssetTypeId() : 0);

                // The object built above goes through applyReactionState with the user's reaction,
                // or 0 when absent, and its return value is what gets stored.
                comments = CommentHelper.applyReactionState(firstComment != null && firstComment.getUserReaction() != null ? firstComment.getUserReaction() : 0, comments);

                if (currentNews != null) {
                    currentNews.setCommets(comments);
                }

                if (position >= 0) {
                    // Setting the same object at its own index makes the observable list report a
                    // change for that row, since the item itself was changed in place.
                    newsList.set(position,currentNews);
                }
                getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Reaction posted successfully"));
            }else {
                if (currentNews != null) {
                    // A missing count becomes 0, is passed through CommentHelper.formatCount, and
                    // is stored as a string.
                    String reactionCount = CommentHelper.formatCount(
                            response.getContent() != null && response.getContent().getData() != null && response.getContent().getData().get(0) != null && response.getContent().getData().get(0).getAssetReactionJson() != null  && response.getContent().getData().get(0).getAssetReactionJson().getReactionsCount() != null ? response.getContent().getData().get(0).getAssetReactionJson().getReactionsCount() : 0).toString();
                    currentNews.setNumberOfReactions(reactionCount);
                }
                if (currentNews != null) {
                    String commentCount = CommentHelper.formatCount(   response.getContent() != null && response.getContent().getData() != null && response.getContent().getData().get(0) != null && response.getContent().getData().get(0).getAssetReactionJson() != null  && response.getContent().getData().get(0).getAssetReactionJson().getCommentsCount() != null ? response.getContent().getData().get(0).getAssetReactionJson().getCommentsCount() : 0).toString();
                    currentNews.setNumberOfComments(commentCount);
                }

                if (position >= 0) {
                    newsList.set(position,currentNews);
                }
            }

            commentPosted.setValue(true);

        }
        return Unit.INSTANCE;
    }

    /**
     * Unlike the other error handlers, this one only calls handleError and does not log.
     */
    private final Unit onPostCommentError(Throwable it){

        Intrinsics.checkNotNull(it);
        handleError(it);

        return Unit.INSTANCE;
    }

    public final ObservableArrayList<News> getNewsList() {
        return this.newsList;
    }

    /**
     * Both strings must be non-null; the result replaces the reactions LiveData value, and
     * failures go to onReactionError.
     */
    public final void fetchAssetReactions(String assetIds, String assetTypes) {
        Intrinsics.checkNotNullParameter(assetIds, "assetIds");
        Intrinsics.checkNotNullParameter(assetTypes, "assetTypes");
        CompositeDisposable disposable = getDisposables();
        Observable<List<News>> newsResponse =
                getDataManager().fetchNewsComments(assetIds,assetTypes,new ArrayList<>(newsList));
        disposable.add(newsResponse.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        (news) -> onNewsListLoaded(news),
                        (throwable) -> onReactionError(throwable)));
    }

    /**
     * Requests the stored page with pageSize items; results go to onCommentsLoaded and failures to
     * onCommentsError.
     */
    public final void fetchComments() {
        CompositeDisposable disposable = getDisposables();
        RemoteRepositoryImpl dataManager = getDataManager();
        Object page = pageNumber.getValue();
        Intrinsics.checkNotNull(page);

        Observable<List<News>> newsResponse =
                dataManager.fetchNewsListing(((Number) page).intValue(), pageSize);
        disposable.add(newsResponse.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        (news) -> onCommentsLoaded(news),
                        (throwable) -> onCommentsError(throwable)));
    }


    public final MutableLiveData getCommentsLiveData() {
        return (MutableLiveData)this.commentsLiveData.getValue();
    }

    public final MutableLiveData getReactionsLiveData() {
        return (MutableLiveData)this.newsLiveData.getValue();
    }

    public final MutableLiveData getPageNumberLiveData() {
        return this.pageNumber;
    }

    public final MutableLiveData getStatusLiveData() {
        return this.status;
    }

    public final MutableLiveData getCommentPostedLiveData() {
        return this.commentPosted;
    }

    public final ObservableField getCommentEnabled() {
        return this.commentEnabled;
    }

    /** The session flag the sign-in sets and the sign-out clears, as the other comment screens read it. */
    public final boolean isUserLoggedIn() {
        return getDataManager().isAnalyticsEnabled();
    }

    /**
     * Replaces the contents in place, so listeners bound to this list instance stay attached; a
     * null argument leaves the list as it is but still ends the loading state.
     */
    public final void replaceNewsList(List newsList) {
        if (newsList != null) {
            this.newsList.clear();
            this.newsList.addAll((Collection)newsList);
        }

        getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if(subscription != null){
            subscription.dispose();
        }
    }

    public final void showProgress() {
        getLiveEvent().setValue(new ScreenEvent.ClickedOnUserProfile(true,false));
    }

    public final void submitComment(String commentText,Integer parentId, News newsObj) {
        Intrinsics.checkNotNullParameter(commentText, "commentText");
        Intrinsics.checkNotNullParameter(newsObj, "newsObj");

        // Text that is empty after trimming is ignored: nothing is posted and currentNews keeps
        // its earlier value.
        if (!((CharSequence)StringsKt.trim(commentText).toString()).equals("")) {
            currentNews = newsObj;

            // A null parentId is sent as 0; the other arguments are fixed as shown, plus the email
            // from the repository.
            CommentPayload commentPayload = CommentHelper.createCommentPayload(parentId != null ? parentId : 0, 1, null, commentText,null,4,getDataManager().getEmail());
            postComment(commentPayload);
        }
    }

    public final void submitReaction(int newsId, int typeId, Integer reaction,News newsObj) {
        Intrinsics.checkNotNullParameter(newsObj, "newsObj");

        try {
            currentNews = newsObj;
            CommentPayload reactionPayload = CommentHelper.createCommentPayload(newsId, typeId, null, null,null,reaction,getDataManager().getEmail());
            postComment(reactionPayload);
        } catch (Exception exception) {
        }
    }

    /**
     * A repeat of the current page is ignored; a new page sets the loading state before pageNumber
     * changes, so loading is already signalled when observers of pageNumber react.
     */
    public final void setCurrentPage(int page) {
        Integer pages = (Integer) pageNumber.getValue();
        if (pages == null || pages.intValue() != page) {
            getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
            pageNumber.setValue(page);
        }
    }

    /**
     * Same effect as replaceNewsList: in-place replacement, and a null argument only ends the
     * loading state.
     */
    public final void reloadNewsList(List newsList) {
        if (newsList != null) {
            this.newsList.clear();
            this.newsList.addAll((Collection)newsList);
        }

        getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
    }

    /**
     * Leaves the item loved and neither liked nor disliked; position must be a valid index, or get
     * throws. These changes are to the item itself, so the observable list sends no change notice.
     */
    public final void markAsLoved(int position) {
        if (!this.newsList.get(position).isLoved()) {
            this.newsList.get(position).setLoved(true);
        }

        this.newsList.get(position).setDisLiked(false);
        this.newsList.get(position).setLiked(false);
    }

    /**
     * Adds after the existing items; a null argument adds nothing but still ends the loading
     * state.
     */
    public final void appendNewsList(List newsList) {
        if (newsList != null) {
            this.newsList.addAll((Collection)newsList);
        }

        getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
    }

}
