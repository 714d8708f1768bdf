/*
 * View model for a paged video listing with reactions and comment posting. loadVideos fetches one
 * page, sized by pageSize and numbered by pageLiveData, on the io scheduler and handles it on the
 * ui scheduler. onVideosLoaded publishes that page, builds comma-separated asset ids and types
 * from it and calls loadReactions, which publishes its own result list and ends the loading state.
 * addComment and postReaction first record selectedVideo and then call postComment. On a
 * status-200 response onCommentPosted updates that video inside videoList and signals
 * commentPostedLiveData. Subscriptions go into the base class's composite from getDisposables.
 */
package app.videos.ui;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import analytics.CommentHelper;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;

import com.telvora.repository.models.api.comments.AssetReactionJson;
import com.telvora.repository.models.api.comments.CommentsItem;
import com.telvora.repository.models.api.comments.CommentsResponse;
import com.telvora.repository.models.api.comments.Content;
import com.telvora.repository.models.api.comments.DataItem;
import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.Videos;
import com.telvora.repository.models.mapped.payloads.CommentPayload;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

public final class VideoCommentsViewModel extends BaseViewModel {
   /**
    * Number of videos requested per page; set to 10 in the constructor.
    */
   private final int pageSize;
   /**
    * Written by addComment and postReaction before each post. onCommentPosted reads whatever value
    * is current when a response arrives.
    */
   private Videos selectedVideo;
   /**
    * Holds only the most recent post subscription, because each postComment call overwrites it.
    */
   private Disposable disposable;
   /**
    * The MutableLiveData is created on first access through getCommentsLiveData. It receives the
    * raw video page from onVideosLoaded.
    */
   private final Lazy commentsLiveData;
   /**
    * The MutableLiveData is created on first access through getVideosLiveData. It receives the
    * list returned by the reactions fetch.
    */
   private final Lazy videosLiveData;
   /**
    * Current page number; it has no value until setPage is called.
    */
   private MutableLiveData pageLiveData;
   /**
    * List the UI observes. setVideos and updateVideos replace its contents, appendVideos extends
    * it, and onCommentPosted rewrites single entries.
    */
   private final ObservableList videoList;
   /**
    * Set once in the constructor from isLoggedIn; nothing in this class updates it afterwards.
    */
   private final ObservableField loggedInState;
   private MutableLiveData commentPostedLiveData;
   private MutableLiveData refreshLiveData;


   /**
    * The request gets a copy of videoList taken at call time, so later changes to the list do not
    * alter the list passed in. The result goes to onReactionsLoaded on the ui scheduler.
    */
   public final void loadReactions(@NotNull String assetIds, @NotNull String assetTypes) {
      CompositeDisposable compositeDisposable = this.getDisposables();
      Observable observable = this.getDataManager().fetchVideoComments(assetIds, assetTypes, new ArrayList(this.videoList)).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
      compositeDisposable.add(observable.subscribe(result -> this.onReactionsLoaded((List)result), error -> this.onReactionsError((Throwable)error)));
   }

   /**
    * Hands the failure to the base class's handleError and also logs it.
    */
   private void onReactionsError(Throwable e) {
      this.handleError(e);
      Logger.error(e);
   }

   /**
    * Publishes the fetched list and switches the loading state off.
    */
   private void onReactionsLoaded(List list) {
      this.getVideosLiveData().setValue(list);
      this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
   }

   /**
    * setPage must run first: the page value is unboxed with intValue, so an unset pageLiveData
    * throws a NullPointerException before any request is made.
    */
   public final void loadVideos() {
      CompositeDisposable compositeDisposable = this.getDisposables();
      RemoteRepositoryImpl dataManager = this.getDataManager();
      Object page = this.pageLiveData.getValue();
      Observable observable = dataManager.fetchVideosListing(((Number)page).intValue(), this.pageSize).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
      compositeDisposable.add(observable.subscribe(result -> this.onVideosLoaded((List)result), error -> this.onVideosError((Throwable)error)));
   }

   /**
    * Each video adds its asset id and the fixed type "4". For example, ids 12 and 7 give "[12,
    * 7]", which is stripped to "12,7", with types "4,4". An empty page produces two empty strings
    * and still calls loadReactions.
    */
   private void onVideosLoaded(List list) {
      this.getCommentsLiveData().setValue(list);
      List<String> assetIdList = new ArrayList<>();
      List<String> assetTypeList = new ArrayList<>();
      for (Videos videos : (List<Videos>)list) {
         assetIdList.add(String.valueOf(videos.getAssetId()));
         assetTypeList.add("4");
      }
      // comma-separated values without brackets or spaces
      String assetIds = assetIdList.toString().replace("[", "").replace("]", "").replace(" ", "");
      String assetTypes = assetTypeList.toString().replace("[", "").replace("]", "").replace(" ", "");
      this.loadReactions(assetIds, assetTypes);
   }

   private void onVideosError(Throwable e) {
      this.handleError(e);
      Logger.error(e);
   }

   private void postComment(CommentPayload payload) {
      // The network call runs on the io scheduler, and both callbacks run on the ui scheduler,
      // where they update LiveData and videoList.
      Observable observable = this.getDataManager().postComment(payload).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
      // Posts are also added to the composite, so earlier posts are disposed with it when the view
      // model is cleared.
      this.disposable = observable.subscribe(response -> this.onCommentPosted((CommentsResponse)response), error -> this.onCommentError((Throwable)error));
      this.getDisposables().add(this.disposable);
   }

   /**
    * Does nothing unless the response is non-null with status 200. Any null step in the content,
    * data, reaction and comment chain leaves the later values null instead of throwing.
    */
   private void onCommentPosted(CommentsResponse response) {
      if (response != null) {
         Integer status = response.getStatus();
         if (status != null && status.intValue() == 200) {
            // The position is taken before the video is changed and uses the list's equality
            // checks. It is -1 when no element matches, and then only the object itself is
            // updated.
            int index = this.videoList.indexOf(this.selectedVideo);
            Content content = response.getContent();
            List<DataItem> data = content != null ? content.getData() : null;
            // Only the first data item is read; get(0) on an empty list throws
            // IndexOutOfBoundsException.
            DataItem dataItem = data != null ? data.get(0) : null;
            AssetReactionJson reactionJson = dataItem != null ? dataItem.getAssetReactionJson() : null;
            List<CommentsItem> comments = reactionJson != null ? reactionJson.getComments() : null;
            CommentsItem comment = comments != null ? comments.get(0) : null;
            String commentText = comment != null ? comment.getCommentText() : null;
            // with comment text the response carries the new comment, otherwise only the counts are refreshed
            if (commentText != null) {
               // Missing fields default to "" or 0, so each value set on the mapped comment is
               // non-null.
               Comments postedComment = new Comments();
               postedComment.setCommentText(commentText);
               String userFullName = comment.getUserFullName();
               postedComment.setUserFullName(userFullName != null ? userFullName : "");
               Integer commentId = comment.getCommentId();
               postedComment.setCommentId(commentId != null ? commentId : 0);
               String profilePictureUrl = comment.getProfilePictureUrl();
               postedComment.setCommentImageUrl(profilePictureUrl != null ? profilePictureUrl : "");
               Integer totalReplies = comment.getTotalReplies();
               postedComment.setTotalReplies(totalReplies != null ? totalReplies : 0);
               Integer userReaction = comment.getUserReaction();
               postedComment.setUserReaction(userReaction != null ? userReaction : 0);
               Integer reactionsCount = comment.getReactionsCount();
               postedComment.setReactionCount(reactionsCount != null ? reactionsCount : 0);
               Integer assetId = reactionJson.getAssetId();
               postedComment.setAssetId(assetId != null ? assetId : 0);
               Integer assetTypeId = reactionJson.getAssetTypeId();
               postedComment.setAssetTypeId(assetTypeId != null ? assetTypeId : 0);
               // CommentHelper.applyReactionState receives the same defaulted user reaction stored
               // above, and its result becomes the video's comments.
               Comments updatedComments = CommentHelper.applyReactionState(userReaction != null ? userReaction : 0, postedComment);
               Videos video = this.selectedVideo;
               if (video != null) {
                  video.setComments(updatedComments);
               }
               if (index >= 0) {
                  // Setting the element again at its index makes the observable list report a
                  // change, even when the same object is written back, so bound views redraw.
                  this.videoList.set(index, this.selectedVideo);
               }
               this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Reaction posted successfully"));
            } else {
               Videos video = this.selectedVideo;
               if (video != null) {
                  // Counts default to 0 when reactionJson or the field is missing. They are passed
                  // through CommentHelper.formatCount and stored as text.
                  Integer reactionsCount = reactionJson != null ? reactionJson.getReactionsCount() : null;
                  video.setNumberOfReactions(CommentHelper.formatCount(reactionsCount != null ? reactionsCount : 0).toString());
                  Integer commentsCount = reactionJson != null ? reactionJson.getCommentsCount() : null;
                  video.setNumberOfComments(CommentHelper.formatCount(commentsCount != null ? commentsCount : 0).toString());
               }
               if (index >= 0) {
                  this.videoList.set(index, this.selectedVideo);
               }
            }
            // Signalled after either branch, but not when the response is null or its status is
            // not 200.
            this.commentPostedLiveData.setValue(Boolean.TRUE);
         }
      }
   }

   /**
    * Unlike the load error paths, post failures go only to handleError and are not logged.
    */
   private void onCommentError(Throwable e) {
      this.handleError(e);
   }


   @NotNull
   public final ObservableList getVideoList() {
      return this.videoList;
   }


   @NotNull
   public final MutableLiveData getCommentsLiveData() {
      return (MutableLiveData)this.commentsLiveData.getValue();
   }


   @NotNull
   public final MutableLiveData getVideosLiveData() {
      return (MutableLiveData)this.videosLiveData.getValue();
   }



   @NotNull
   public final ObservableField getLoggedInState() {
      return this.loggedInState;
   }


   /**
    * The answer comes from the repository's isAnalyticsEnabled flag.
    */
   public final boolean isLoggedIn() {
      return this.getDataManager().isAnalyticsEnabled();
   }

   /**
    * A null list keeps the current items but still switches the loading state off.
    */
   public final void setVideos(@Nullable List videos) {
      if (videos != null) {
         this.videoList.clear();
         this.videoList.addAll((Collection)videos);
      }

      this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
   }

   /**
    * Emits a ClickedOnUserProfile(true, false) event on the shared live event, not a LoadingState.
    */
   public final void showLoading() {
      this.getLiveEvent().setValue(new ScreenEvent.ClickedOnUserProfile(true, false));
   }

   @Override
   protected void onCleared() {
      // The latest post subscription is also disposed here directly.
      super.onCleared();
      Disposable currentDisposable = this.disposable;
      if (currentDisposable != null) {
         currentDisposable.dispose();
      }

   }

   /**
    * Text that is empty after trimming is ignored, with no event. Otherwise the payload uses
    * reaction id 4, asset type 4 and the comment text, and a null assetId is sent as 0.
    */
   public final void addComment(@NotNull String commentText, @Nullable Integer assetId, @NotNull Videos videosObj) {
      if (!StringsKt.trim((CharSequence)commentText).toString().isEmpty()) {
         this.selectedVideo = videosObj;
         this.postComment(CommentHelper.createCommentPayload(assetId != null ? assetId.intValue() : 0, 4, (String)null, commentText, (String)null, 4, this.getDataManager().getUserGuid()));
      }
   }





   /**
    * Builds the payload the same way as addComment but with the caller's reaction id and asset
    * type and no text. Any exception raised while building or starting the post is caught and
    * dropped, after selectedVideo has already been set.
    */
   public final void postReaction(int assetId, int reactionId, Integer assetTypeId, Videos videoObj) {
      try {
         this.selectedVideo = videoObj;
         CommentPayload payload = CommentHelper.createCommentPayload(assetId, reactionId, (String)null, (String)null, (String)null, assetTypeId, this.getDataManager().getUserGuid());
         this.postComment(payload);
      } catch (Exception ignored) {
         ;
      }

   }


   /**
    * Writes only when the number differs from the current value, so observers are not notified for
    * a repeated page. It does not start a load itself.
    */
   public final void setPage(int pageNo) {
      Integer currentPage = (Integer)this.pageLiveData.getValue();
      if (currentPage == null || currentPage.intValue() != pageNo) {
         this.pageLiveData.setValue(pageNo);
      }

   }

   /**
    * Does exactly what setVideos does.
    */
   public final void updateVideos(@Nullable List videos) {
      if (videos != null) {
         this.videoList.clear();
         this.videoList.addAll((Collection)videos);
      }

      this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
   }

   /**
    * position must be a valid index into videoList. The fields of the element are changed in
    * place, which does not make the observable list send a change notification.
    */
   public final void markLoved(int position) {
      if (!((Videos)this.videoList.get(position)).isLoved()) {
         ((Videos)this.videoList.get(position)).setLoved(true);
      }
      ((Videos)this.videoList.get(position)).setDisLiked(false);
      ((Videos)this.videoList.get(position)).setLiked(false);
   }

   /**
    * Adds to the end without clearing, as used for later pages; a null list only switches the
    * loading state off.
    */
   public final void appendVideos(@Nullable List videos) {
      if (videos != null) {
         this.videoList.addAll((Collection)videos);
      }

      this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
   }

   /**
    * isLoggedIn reads getDataManager, so loggedInState is initialised only after super(...) has
    * received the repository. pageLiveData starts without a value.
    */
   public VideoCommentsViewModel(@NotNull RemoteRepositoryImpl dataManager, @NotNull SchedulerProvider schedulerProvider) {
      super(dataManager, schedulerProvider);
      this.commentsLiveData = LazyKt.lazy(() -> new MutableLiveData());
      this.videosLiveData = LazyKt.lazy(() -> new MutableLiveData());
      this.pageLiveData = new MutableLiveData();
      this.videoList = new ObservableArrayList();
      this.loggedInState = new ObservableField(this.isLoggedIn());
      this.commentPostedLiveData = new MutableLiveData();
      this.refreshLiveData = new MutableLiveData();


      this.pageSize = 10;
   }


   @NotNull
   public final MutableLiveData getRefreshLiveData() {
      return this.refreshLiveData;
   }


   @NotNull
   public final MutableLiveData getCommentPostedLiveData() {
      return this.commentPostedLiveData;
   }


   @NotNull
   public final MutableLiveData getPageLiveData() {
      return this.pageLiveData;
   }

}
