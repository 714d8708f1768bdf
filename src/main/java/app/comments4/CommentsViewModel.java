/*
 * Loads a page of photos for the selected tab, then their reactions, and posts comments or
 * reactions for one photo, exposing the results through LiveData and observable fields. loadPhotos
 * reads selectedIndex, fetches the listing, publishes it on photosData and chains into
 * loadReactions with comma-joined asset ids; the reactions land on reactionsData. postComment and
 * postReaction choose selectedPhoto and go through sendComment, whose success handler rewrites
 * that photo's comment or counters and re-sets it in photos when it is listed. Each request
 * subscribes on the io scheduler and observes on the ui scheduler, so the handlers and LiveData
 * writes run there.
 */
package app.comments4;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import analytics.CommentHelper;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import logging.Logger;
import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import com.telvora.repository.models.api.comments.AssetReactionJson;
import com.telvora.repository.models.api.comments.CommentsItem;
import com.telvora.repository.models.api.comments.CommentsResponse;
import com.telvora.repository.models.api.comments.Content;
import com.telvora.repository.models.api.comments.DataItem;
import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.Photos;
import com.telvora.repository.models.mapped.payloads.CommentPayload;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the photo list, the selected tab index and the live data for a comments screen. Comments
 * and reactions are posted against selectedPhoto, which postReaction and postComment set.
 */
public final class CommentsViewModel extends BaseViewModel {
    /**
     * Set only by sendComment and null until the first comment or reaction is sent.
     */
    private Disposable subscription;
    /**
     * The page number passed to fetchPhotosListing; loadPhotos always asks for this page and never
     * a later one.
     */
    private final int firstPage;
    /**
     * Holds the MutableLiveData behind getPhotosData; newPhotosData builds it on first access, and
     * onPhotosLoaded writes the raw listing into it.
     */
    private final Lazy photosData$delegate;
    /**
     * Holds the MutableLiveData behind getReactionsData; onReactionsLoaded fills it with the list
     * that fetchPhotoComments returns.
     */
    private final Lazy reactionsData$delegate;
    /**
     * Tab index that loadPhotos reads; it must hold a value before loadPhotos runs.
     */
    private MutableLiveData selectedIndex;
    /**
     * The ObservableList of Photos that postComment searches, loadReactions copies and
     * onCommentSent updates in place by index.
     */
    private final ObservableList photos;
    /**
     * Computed once in the constructor from isLoggedIn, and nothing in this class updates it
     * afterwards.
     */
    private final ObservableField loggedIn;
    /**
     * Set to TRUE after every response with status 200 from sendComment, whether a comment or only
     * the counters were updated.
     */
    private MutableLiveData commentPosted;
    private MutableLiveData pendingUpdate;
    /**
     * The photo that the next comment response updates. Because the handler reads it when the
     * response arrives, a second send started before the first reply makes both replies update the
     * photo chosen by the second send.
     */
    private Photos selectedPhoto;

    public CommentsViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.firstPage = 1;
        // Kotlin's lazy uses synchronized initialization by default, so the first getter call
        // builds each holder exactly once.
        this.photosData$delegate = LazyKt.lazy(CommentsViewModel::newPhotosData);
        this.reactionsData$delegate = LazyKt.lazy(CommentsViewModel::newReactionsData);
        this.selectedIndex = new MutableLiveData();
        this.photos = new ObservableArrayList();
        // isLoggedIn reads the data manager's isAnalyticsEnabled flag, and its value is captured
        // here only once.
        this.loggedIn = new ObservableField(this.isLoggedIn());
        this.commentPosted = new MutableLiveData();
        this.pendingUpdate = new MutableLiveData();
    }

    private static final MutableLiveData newPhotosData() {
        return new MutableLiveData();
    }

    private static final MutableLiveData newReactionsData() {
        return new MutableLiveData();
    }

    /**
     * Success handler for sendComment. A null response or any status other than 200 changes
     * nothing. On 200 it reads the first comment of the first data item. If that comment has text,
     * it builds a Comments from it and stores it on selectedPhoto. Otherwise it refreshes the
     * photo's reaction and comment counts from the asset-level fields. In both cases the photo is
     * re-set at its index and commentPosted becomes TRUE.
     */
    private static final Unit onCommentSent(CommentsViewModel this$0, CommentsResponse commentResponse) {
        if (commentResponse != null) {
            Integer status = commentResponse.getStatus();
            if (status != null && status.intValue() == 200) {
                // indexOf uses equals and returns -1 when selectedPhoto is null or no longer
                // listed, which skips the later photos.set calls. The index is taken before the
                // photo is mutated, so an equals that compares contents still finds it.
                int index = this$0.photos.indexOf(this$0.selectedPhoto);
                Content content = commentResponse.getContent();
                // value serves both branches: the text branch stores the comment's userReaction in
                // it and the counts branch stores commentsCount, each staying 0 when its field is
                // missing.
                int value = 0;
                List<DataItem> data;
                DataItem dataItem;
                AssetReactionJson reactionJson;
                List<CommentsItem> commentsList;
                CommentsItem commentItem;
                String commentText;
                // Each get(0) reads only the first element, so an empty list throws
                // IndexOutOfBoundsException. RxJava passes an exception thrown in the success
                // consumer to the error consumer, which sends it on to onCommentFailed.
                if (content != null && (data = content.getData()) != null && (dataItem = data.get(0)) != null
                        && (reactionJson = dataItem.getAssetReactionJson()) != null
                        && (commentsList = reactionJson.getComments()) != null && (commentItem = commentsList.get(0)) != null) {
                    commentText = commentItem.getCommentText();
                } else {
                    commentText = null;
                }
                // A returned comment text means a comment was posted, otherwise only the counters changed
                if (commentText != null) {
                    Comments comments = new Comments();
                    // getContent and getData are non-null here because commentText came through
                    // them. Each field below walks the same chain again and falls back to an empty
                    // string or 0 wherever a link is null.
                    DataItem textItem = commentResponse.getContent().getData().get(0);
                    String imageUrl = "";
                    AssetReactionJson textJson;
                    List<CommentsItem> textComments;
                    CommentsItem textComment;
                    String text;
                    if (textItem == null || (textJson = textItem.getAssetReactionJson()) == null
                            || (textComments = textJson.getComments()) == null
                            || (textComment = textComments.get(0)) == null || (text = textComment.getCommentText()) == null) {
                        text = "";
                    }
                    comments.setCommentText(text);
                    DataItem nameItem = commentResponse.getContent().getData().get(0);
                    AssetReactionJson nameJson;
                    List<CommentsItem> nameComments;
                    CommentsItem nameComment;
                    String userFullName;
                    if (nameItem == null || (nameJson = nameItem.getAssetReactionJson()) == null
                            || (nameComments = nameJson.getComments()) == null
                            || (nameComment = nameComments.get(0)) == null || (userFullName = nameComment.getUserFullName()) == null) {
                        userFullName = "";
                    }
                    comments.setUserFullName(userFullName);
                    DataItem idItem = commentResponse.getContent().getData().get(0);
                    AssetReactionJson idJson;
                    List<CommentsItem> idComments;
                    CommentsItem idComment;
                    Integer commentId;
                    if (idItem == null || (idJson = idItem.getAssetReactionJson()) == null
                            || (idComments = idJson.getComments()) == null
                            || (idComment = idComments.get(0)) == null || (commentId = idComment.getCommentId()) == null) {
                        commentId = 0;
                    }
                    comments.setCommentId(commentId);
                    // Written as nested ifs, but it has the same effect as the other fields:
                    // imageUrl keeps its empty default unless the first comment carries a profile
                    // picture URL.
                    DataItem imageItem = commentResponse.getContent().getData().get(0);
                    if (imageItem != null) {
                        AssetReactionJson imageJson = imageItem.getAssetReactionJson();
                        if (imageJson != null) {
                            List<CommentsItem> imageComments = imageJson.getComments();
                            if (imageComments != null) {
                                CommentsItem imageComment = imageComments.get(0);
                                if (imageComment != null) {
                                    String profilePictureUrl = imageComment.getProfilePictureUrl();
                                    if (profilePictureUrl != null) {
                                        imageUrl = profilePictureUrl;
                                    }
                                }
                            }
                        }
                    }
                    comments.setCommentImageUrl(imageUrl);
                    DataItem repliesItem = commentResponse.getContent().getData().get(0);
                    AssetReactionJson repliesJson;
                    List<CommentsItem> repliesComments;
                    CommentsItem repliesComment;
                    Integer totalReplies;
                    if (repliesItem == null || (repliesJson = repliesItem.getAssetReactionJson()) == null
                            || (repliesComments = repliesJson.getComments()) == null
                            || (repliesComment = repliesComments.get(0)) == null || (totalReplies = repliesComment.getTotalReplies()) == null) {
                        totalReplies = 0;
                    }
                    comments.setTotalReplies(totalReplies);
                    DataItem userReactionItem = commentResponse.getContent().getData().get(0);
                    AssetReactionJson userReactionJson;
                    List<CommentsItem> userReactionComments;
                    CommentsItem userReactionComment;
                    Integer userReaction;
                    if (userReactionItem == null || (userReactionJson = userReactionItem.getAssetReactionJson()) == null
                            || (userReactionComments = userReactionJson.getComments()) == null
                            || (userReactionComment = userReactionComments.get(0)) == null || (userReaction = userReactionComment.getUserReaction()) == null) {
                        userReaction = 0;
                    }
                    comments.setUserReaction(userReaction);
                    DataItem countItem = commentResponse.getContent().getData().get(0);
                    AssetReactionJson countJson;
                    List<CommentsItem> countComments;
                    CommentsItem countComment;
                    Integer reactionsCount;
                    if (countItem == null || (countJson = countItem.getAssetReactionJson()) == null
                            || (countComments = countJson.getComments()) == null
                            || (countComment = countComments.get(0)) == null
                            || (reactionsCount = countComment.getReactionsCount()) == null) {
                        reactionsCount = 0;
                    }
                    comments.setReactionCount(reactionsCount);
                    // The asset id and type come from AssetReactionJson itself, not from its first
                    // comment, and each defaults to 0.
                    DataItem assetItem = commentResponse.getContent().getData().get(0);
                    AssetReactionJson assetJson;
                    Integer assetId;
                    if (assetItem == null || (assetJson = assetItem.getAssetReactionJson()) == null
                            || (assetId = assetJson.getAssetId()) == null) {
                        assetId = 0;
                    }
                    comments.setAssetId(assetId);
                    DataItem assetTypeItem = commentResponse.getContent().getData().get(0);
                    AssetReactionJson assetTypeJson;
                    Integer assetTypeId;
                    if (assetTypeItem == null || (assetTypeJson = assetTypeItem.getAssetReactionJson()) == null
                            || (assetTypeId = assetTypeJson.getAssetTypeId()) == null) {
                        assetTypeId = 0;
                    }
                    comments.setAssetTypeId(assetTypeId);
                    // Reads the comment's userReaction into value again, defaulting to 0, so it
                    // can be passed to CommentHelper.applyReactionState; setUserReaction above
                    // already stored the same number on comments.
                    DataItem stateItem = commentResponse.getContent().getData().get(0);
                    if (stateItem != null) {
                        AssetReactionJson stateJson = stateItem.getAssetReactionJson();
                        if (stateJson != null) {
                            List<CommentsItem> stateComments = stateJson.getComments();
                            if (stateComments != null) {
                                CommentsItem stateComment = stateComments.get(0);
                                if (stateComment != null) {
                                    Integer stateReaction = stateComment.getUserReaction();
                                    if (stateReaction != null) {
                                        value = stateReaction;
                                    }
                                }
                            }
                        }
                    }
                    // setCommets stores the Comments returned by applyReactionState, not the
                    // object built above.
                    Comments updatedComments = CommentHelper.applyReactionState(value, comments);
                    Photos photo = this$0.selectedPhoto;
                    if (photo != null) {
                        photo.setCommets(updatedComments);
                    }
                    // Setting the same object back at its index makes ObservableArrayList report
                    // an item change, which is how list observers learn about the in-place edits
                    // made to the photo.
                    if (index >= 0) {
                        this$0.photos.set(index, this$0.selectedPhoto);
                    }
                    // Only the text branch posts a message; the counts branch posts none.
                    this$0.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Reaction posted successfully"));
                } else {
                    // No comment text, so only the counts are refreshed: reactionsCount and
                    // commentsCount are read from AssetReactionJson, default to 0 when the chain
                    // breaks (for example, content with no data list), and are formatted by
                    // CommentHelper.formatCount.
                    Photos photo = this$0.selectedPhoto;
                    if (photo != null) {
                        Content reactionContent = commentResponse.getContent();
                        List<DataItem> reactionData;
                        DataItem reactionItem;
                        AssetReactionJson reactionItemJson;
                        Integer reactionsCount;
                        int reactionTotal;
                        if (reactionContent != null && (reactionData = reactionContent.getData()) != null && (reactionItem = reactionData.get(0)) != null
                                && (reactionItemJson = reactionItem.getAssetReactionJson()) != null
                                && (reactionsCount = reactionItemJson.getReactionsCount()) != null) {
                            reactionTotal = reactionsCount;
                        } else {
                            reactionTotal = 0;
                        }
                        photo.setNumberOfReactions(CommentHelper.formatCount(reactionTotal).toString());
                    }
                    Photos commentedPhoto = this$0.selectedPhoto;
                    if (commentedPhoto != null) {
                        Content commentsContent = commentResponse.getContent();
                        if (commentsContent != null) {
                            List<DataItem> commentsData = commentsContent.getData();
                            if (commentsData != null) {
                                DataItem commentsDataItem = commentsData.get(0);
                                if (commentsDataItem != null) {
                                    AssetReactionJson commentsJson = commentsDataItem.getAssetReactionJson();
                                    if (commentsJson != null) {
                                        Integer commentsCount = commentsJson.getCommentsCount();
                                        if (commentsCount != null) {
                                            value = commentsCount;
                                        }
                                    }
                                }
                            }
                        }
                        commentedPhoto.setNumberOfComments(CommentHelper.formatCount(value).toString());
                    }
                    if (index >= 0) {
                        this$0.photos.set(index, this$0.selectedPhoto);
                    }
                }
                // Runs after both the photo update and the list update above, for every 200
                // response.
                this$0.commentPosted.setValue(Boolean.TRUE);
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Adapts a Kotlin Function1 to an RxJava Consumer and drops the Unit result; the other deliver
     * helpers do the same for their own streams.
     */
    private static final void deliverCommentResult(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * Error path for sendComment. checkNotNull throws NullPointerException for a null throwable.
     * Unlike the photo and reaction failure handlers, this one calls handleError without
     * Logger.logError.
     */
    private static final Unit onCommentFailed(CommentsViewModel this$0, Throwable it) {
        Intrinsics.checkNotNull(it);
        this$0.handleError(it);
        return Unit.INSTANCE;
    }

    private static final void deliverCommentError(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * Fetches reactions for comma-separated asset ids and types. It passes a copy of photos taken
     * at call time, so later edits to photos leave the passed list unchanged. The subscription
     * joins getDisposables, and the result arrives on the ui scheduler.
     */
    public final void loadReactions(String assetIds, String assetTypes) {
        Intrinsics.checkNotNullParameter(assetIds, "assetIds");
        Intrinsics.checkNotNullParameter(assetTypes, "assetTypes");
        CompositeDisposable disposables = this.getDisposables();
        Observable observable = this.getDataManager().fetchPhotoComments(assetIds, assetTypes, new ArrayList<>(this.photos)).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
        Function1 onSuccess = it -> onReactionsLoaded(this, (List) it);
        Consumer consumer = item -> deliverReactions(onSuccess, item);
        Function1 onError = it -> onReactionsFailed(this, (Throwable) it);
        disposables.add(observable.subscribe(consumer, item -> deliverReactionsError(onError, item)));
    }

    private static final void deliverReactions(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * Publishes the reaction list and ends the loading state. Calling getReactionsData here
     * creates the holder if nothing has asked for it before.
     */
    private static final Unit onReactionsLoaded(CommentsViewModel this$0, List it) {
        this$0.getReactionsData().setValue(it);
        this$0.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        return Unit.INSTANCE;
    }

    private static final void deliverReactionsError(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * Reports the error both through handleError and through Logger.logError. reactionsData keeps
     * its previous value, and this handler posts no LoadingState(false).
     */
    private static final Unit onReactionsFailed(CommentsViewModel this$0, Throwable it) {
        Intrinsics.checkNotNull(it);
        this$0.handleError(it);
        Logger.logError(it);
        return Unit.INSTANCE;
    }

    /**
     * Requests firstPage for the tab held in selectedIndex. getValue stays null until something
     * sets the index, and in that case checkNotNull throws NullPointerException before any request
     * is made.
     */
    public final void loadPhotos() {
        CompositeDisposable disposables = this.getDisposables();
        RemoteRepositoryImpl dataManager = this.getDataManager();
        Object index = this.selectedIndex.getValue();
        Intrinsics.checkNotNull(index);
        Observable observable = dataManager.fetchPhotosListing(((Number) index).intValue(), this.firstPage).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
        Function1 onSuccess = it -> onPhotosLoaded(this, (List) it);
        Consumer consumer = item -> deliverPhotos(onSuccess, item);
        Function1 onError = it -> onPhotosFailed(this, (Throwable) it);
        disposables.add(observable.subscribe(consumer, item -> deliverPhotosError(onError, item)));
    }

    private static final void deliverPhotos(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * Publishes the listing on photosData and then asks for reactions for exactly those photos. It
     * does not copy them into photos.
     */
    private static final Unit onPhotosLoaded(CommentsViewModel this$0, List it) {
        this$0.getPhotosData().setValue(it);
        ArrayList assetIds = new ArrayList<>();
        ArrayList assetTypes = new ArrayList<>();
        for (Photos photo : (List<Photos>) it) {
            assetIds.add(String.valueOf(photo.getAssetId()));
            // Each photo adds one id and the fixed type "2", so the two joined strings always hold
            // the same number of entries.
            assetTypes.add("2");
        }

        // Turn the list output "[a, b]" into "a,b"
        String idsText = assetIds.toString();
        Intrinsics.checkNotNullExpressionValue(idsText, "toString(...)");
        // With asset ids 12 and 34 the list prints "[12, 34]" and becomes "12,34", and the types
        // become "2,2". An empty listing prints "[]" and becomes an empty string, which is still
        // passed to loadReactions.
        String ids = StringsKt.replace(StringsKt.replace(StringsKt.replace(idsText, "[", "", false), "]", "", false), " ", "", false);
        String typesText = assetTypes.toString();
        Intrinsics.checkNotNullExpressionValue(typesText, "toString(...)");
        this$0.loadReactions(ids, StringsKt.replace(StringsKt.replace(StringsKt.replace(typesText, "[", "", false), "]", "", false), " ", "", false));
        return Unit.INSTANCE;
    }

    private static final void deliverPhotosError(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * On failure no reactions are requested and photosData keeps its previous value; the error
     * goes to handleError and Logger.logError.
     */
    private static final Unit onPhotosFailed(CommentsViewModel this$0, Throwable it) {
        Intrinsics.checkNotNull(it);
        this$0.handleError(it);
        Logger.logError(it);
        return Unit.INSTANCE;
    }

    public final MutableLiveData getSelectedIndex() {
        return this.selectedIndex;
    }

    public final ObservableList getPhotos() {
        return this.photos;
    }

    /**
     * The first call creates the holder through the lazy delegate, and later calls return the same
     * instance.
     */
    public final MutableLiveData getPhotosData() {
        return (MutableLiveData)this.photosData$delegate.getValue();
    }

    public final MutableLiveData getReactionsData() {
        return (MutableLiveData)this.reactionsData$delegate.getValue();
    }

    public final MutableLiveData getPendingUpdate() {
        return this.pendingUpdate;
    }

    public final MutableLiveData getCommentPosted() {
        return this.commentPosted;
    }

    public final ObservableField getLoggedIn() {
        return this.loggedIn;
    }

    /**
     * Returns the data manager's isAnalyticsEnabled flag. The constructor copies this value into
     * loggedIn only once.
     */
    public final boolean isLoggedIn() {
        return this.getDataManager().isAnalyticsEnabled();
    }

    /**
     * Replaces the whole list with the given items. A null argument keeps the current list, and
     * LoadingState(false) is posted in both cases. clear and addAll each notify list observers, so
     * observers see an empty list in between. setPhotoList behaves identically.
     */
    public final void replacePhotos(List photos) {
        if (photos != null) {
            this.photos.clear();
            this.photos.addAll(photos);
        }

        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
    }

    /**
     * Posts ScreenEvent.ClickedOnUserProfile(true, false) on the live event rather than a
     * LoadingState event.
     */
    public final void showLoading() {
        this.getLiveEvent().setValue(new ScreenEvent.ClickedOnUserProfile(true, false));
    }

    /**
     * subscription holds only the most recent sendComment call. Every sendComment call, like the
     * loads, is also added to getDisposables().
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing an already disposed Disposable has no further effect, so it makes no
        // difference whether super.onCleared already disposed this request through getDisposables.
        Disposable current = this.subscription;
        if (current != null) {
            current.dispose();
        }

    }

    public final void postComment(String commentText, Integer photoId) {
        Intrinsics.checkNotNullParameter(commentText, "commentText");
        // Blank or whitespace-only text returns here before any state changes: "  " trims to "",
        // so neither selectedPhoto nor the network is touched. A null photoId becomes 0.
        if (!Intrinsics.areEqual(StringsKt.trim((CharSequence)commentText).toString(), "")) {
            int id = photoId != null ? photoId : 0;
            // selectedPhoto is set to the listed photo whose asset id matches, or cleared when none
            // does, so the success handler updates that photo.
            this.selectedPhoto = null;
            for (Object item : this.photos) {
                Photos photo = (Photos) item;
                // Ids are compared as strings, so the Integer 7 matches a photo whose getAssetId
                // prints "7". The first match wins.
                if (String.valueOf(photo.getAssetId()).equals(String.valueOf(id))) {
                    this.selectedPhoto = photo;
                    break;
                }
            }
            // The payload carries the photo id, the comment text and the data manager's email; the
            // literals 2 and 4 are passed as they stand.
            CommentPayload payload = CommentHelper.createCommentPayload(id, 2, (String)null, commentText, (String)null, 4, this.getDataManager().getEmail());
            this.sendComment(payload);
        }

    }

    private final void sendComment(CommentPayload payload) {
        // Shared by postComment and postReaction: it sends on the io scheduler and hands the
        // reply, on the ui scheduler, to onCommentSent or onCommentFailed.
        Observable observable = this.getDataManager().postComment(payload).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
        Function1 onSuccess = it -> onCommentSent(this, (CommentsResponse) it);
        Consumer consumer = item -> deliverCommentResult(onSuccess, item);
        Function1 onError = it -> onCommentFailed(this, (Throwable) it);
        // Each call overwrites subscription, and every request is also added to getDisposables().
        this.subscription = observable.subscribe(consumer, item -> deliverCommentError(onError, item));
        this.getDisposables().add(this.subscription);
    }

    /**
     * Targets photosObj directly, without looking it up in photos. If the object is not listed,
     * the response still updates it but no list item is re-set. assetType fills the first payload
     * slot, where postComment passes the photo id, and reactionId fills the slot where postComment
     * passes 4.
     */
    public final void postReaction(int assetType, int eventId, Integer reactionId, Photos photosObj) {
        Intrinsics.checkNotNullParameter(photosObj, "photosObj");

        // Any exception thrown synchronously while building the payload or subscribing is
        // discarded, and selectedPhoto has already been replaced by then. Failures that arrive
        // later go to onCommentFailed instead.
        try {
            this.selectedPhoto = photosObj;
            CommentPayload payload = CommentHelper.createCommentPayload(assetType, eventId, (String)null, (String)null, (String)null, reactionId, this.getDataManager().getEmail());
            this.sendComment(payload);
        } catch (Exception ignored) {
        }

    }

    /**
     * Writes only when the index changes, so observers are not re-notified. If the value is 2,
     * setSelectedIndex(2) does nothing while 3 emits. The first call always writes, because the
     * value starts out null.
     */
    public final void setSelectedIndex(int position) {
        Integer current = (Integer)this.selectedIndex.getValue();
        if (current == null || current != position) {
            this.selectedIndex.setValue(position);
        }

    }

    public final void setPhotoList(List photoList) {
        if (photoList != null) {
            this.photos.clear();
            this.photos.addAll(photoList);
        }

        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
    }

    /**
     * Sets the item at index to loved and clears its liked and disliked flags, in place; an index
     * outside the list throws. Because it changes the object without calling photos.set, the
     * ObservableList itself sends no change event.
     */
    public final void markPhotoLoved(int index) {
        if (!((Photos)this.photos.get(index)).isLoved()) {
            ((Photos)this.photos.get(index)).setLoved(true);
        }

        ((Photos)this.photos.get(index)).setDisLiked(false);
        ((Photos)this.photos.get(index)).setLiked(false);
    }

    /**
     * Adds the items after the current ones rather than replacing them. A null argument adds
     * nothing but still ends the loading state.
     */
    public final void appendPhotos(List photoList) {
        if (photoList != null) {
            this.photos.addAll(photoList);
        }

        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
    }
}
