/*
 * Backs a photo comments screen: it loads a gallery's photos, then pages the current photo's
 * comments, and posts, edits, deletes and reacts to comments through the remote repository. Each
 * request runs on the io scheduler and delivers on the ui scheduler. Small static handlers then
 * update the observable lists, count strings and reaction flags that layouts bind to, and push
 * LiveData events for the fragment. imageId stays 0 until loadPhotos succeeds, and every comment,
 * reaction and page request sends it. Callers set selectedComment and editing before submitComment
 * or sendReaction, and the success handlers use selectedComment to decide which row of
 * commentsList to replace.
 */
package app.comments3;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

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
import com.telvora.repository.models.mapped.CommentsList;
import com.telvora.repository.models.mapped.PhotoGallery;
import com.telvora.repository.models.mapped.payloads.CommentPayload;
import com.telvora.repository.models.mapped.payloads.EditDeleteCommentPayload;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CommentViewModel extends BaseViewModel {
   /**
    * Holds only the latest post or edit request; each new one replaces it. Each request is also
    * added to the composite disposable, so earlier ones are disposed when the view model is cleared.
    */
   private Disposable subscription;
   /**
    * Set by sendReaction to the reaction's action as text; ImageId2 returns it.
    */
   @org.jetbrains.annotations.NotNull
   private String parentCommentId = "";
   /**
    * The alias passed to the last loadPhotos call, read back through getTitleAlias2.
    */
   @org.jetbrains.annotations.Nullable
   private String titleAlias;
   /**
    * Created on first use of getReactionEvent; set to true after each reaction request is started.
    */
   @org.jetbrains.annotations.NotNull
   private final Lazy reactionEvent$delegate = LazyKt.lazy(() -> reactionEvent_delegate$lambda_0());
   /**
    * Set to true at the end of every submitComment call, whether or not anything was sent.
    */
   @org.jetbrains.annotations.NotNull
   private final Lazy keyboardEvent$delegate = LazyKt.lazy(() -> keyboardEvent_delegate$lambda_1());
   /**
    * Top-level comments shown on screen: replaced by setComments, extended by appendComments, and
    * changed in place by the post, edit and delete paths.
    */
   @org.jetbrains.annotations.NotNull
   private final ObservableList<Comments> commentsList = new ObservableArrayList<>();
   /**
    * Receives the raw photo list from each successful loadPhotos.
    */
   @org.jetbrains.annotations.NotNull
   private final Lazy photoGalleryEvent$delegate = LazyKt.lazy(() -> photoGalleryEvent_delegate$lambda_2());
   /**
    * Filled only by setReplies.
    */
   @org.jetbrains.annotations.NotNull
   private final ObservableList<Comments> replyList = new ObservableArrayList<>();
   /** The gallery's photos as loaded, for the layout's photo grid. */
   private final ObservableList<PhotoGallery> photos = new ObservableArrayList<>();
   /**
    * Carries each fetched comment page to the fragment; the load handler does not add the page to
    * commentsList itself.
    */
   @org.jetbrains.annotations.NotNull
   private final Lazy commentListEvent$delegate = LazyKt.lazy(() -> commentListEvent_delegate$lambda_3());
   @org.jetbrains.annotations.NotNull
   private String pendingText = "";
   /**
    * Bound input text; submitComment reads it and then sets it back to "".
    */
   @org.jetbrains.annotations.NotNull
   private final ObservableField<String> commentText = new ObservableField<>("");
   /**
    * Photo whose comments and reactions are requested; 0 until loadPhotos sets it from the first
    * photo.
    */
   @org.jetbrains.annotations.NotNull
   private final ObservableField<java.lang.Integer> imageId = new ObservableField<>(Integer.valueOf(0));
   /**
    * Sent as the page size to fetchComments and as the second payload argument of a new comment;
    * starts at 2.
    */
   @org.jetbrains.annotations.NotNull
   private final ObservableField<java.lang.Integer> pageSize = new ObservableField<>(Integer.valueOf(2));
   /**
    * One flag per reaction button; setUserReaction keeps at most one of the first three true.
    */
   @org.jetbrains.annotations.NotNull
   private ObservableField<java.lang.Boolean> reactionOneSelected;
   @org.jetbrains.annotations.NotNull
   private ObservableField<java.lang.Boolean> reactionTwoSelected;
   @org.jetbrains.annotations.NotNull
   private ObservableField<java.lang.Boolean> reactionThreeSelected;
   @org.jetbrains.annotations.NotNull
   private ObservableField<java.lang.Boolean> reactionFourSelected;
   /**
    * Set through setEditing; when true, the next submitComment sends an edit of selectedComment
    * and resets it to false.
    */
   private boolean editing;
   /**
    * Text of the last edit sent, kept so the edit success handler can write it into
    * selectedComment.
    */
   @org.jetbrains.annotations.NotNull
   private String editedCommentText;
   /**
    * Computed once from canComment in the constructor and not refreshed, so onReactionClicked sees
    * the login state at construction time.
    */
   @org.jetbrains.annotations.NotNull
   private final ObservableField<java.lang.Boolean> commentingEnabled;
   /**
    * Comment the next reaction or edit targets; null means a posted comment is inserted at the top
    * instead of replacing a row.
    */
   @org.jetbrains.annotations.Nullable
   private Comments selectedComment;
   /**
    * Page requested by loadComments; it holds no value until setCurrentPage runs, in which case
    * page 1 is fetched.
    */
   @org.jetbrains.annotations.NotNull
   private MutableLiveData<java.lang.Integer> currentPage;
   /**
    * True while fewer comments are in commentsList than the total the last page reported.
    */
   @org.jetbrains.annotations.NotNull
   private MutableLiveData<java.lang.Boolean> hasMoreComments;
   /**
    * Display strings for the asset's totals, written through CommentHelper.formatCount by the post
    * and load handlers; all start as "0".
    */
   @org.jetbrains.annotations.NotNull
   private final ObservableField<java.lang.String> reactionCount;
   @org.jetbrains.annotations.NotNull
   private final ObservableField<java.lang.String> commentCount;
   @org.jetbrains.annotations.NotNull
   private final ObservableField<java.lang.String> totalCount;
   /**
    * Set to true whenever a logged-in submitComment finishes, so the view can clear its field.
    */
   @org.jetbrains.annotations.NotNull
   private MutableLiveData<java.lang.Boolean> clearInputEvent;
   /**
    * Set to true by showReply.
    */
   @org.jetbrains.annotations.NotNull
   private MutableLiveData<java.lang.Boolean> replyEvent;
   
   public CommentViewModel(@org.jetbrains.annotations.NotNull 
         RemoteRepositoryImpl dataManager, @org.jetbrains.annotations.NotNull 
         SchedulerProvider schedulerProvider) {
      super(dataManager, schedulerProvider);
      // All four reaction flags start unselected, each in its own ObservableField.
      Boolean notSelected = Boolean.FALSE;
      this.reactionOneSelected = new ObservableField<>(notSelected);
      this.reactionTwoSelected = new ObservableField<>(notSelected);
      this.reactionThreeSelected = new ObservableField<>(notSelected);
      this.reactionFourSelected = new ObservableField<>(notSelected);
      this.editedCommentText = "";
      this.commentingEnabled = new ObservableField<>(Boolean.valueOf(canComment()));
      this.currentPage = new MutableLiveData<>();
      this.hasMoreComments = new MutableLiveData<>();
      this.reactionCount = new ObservableField<>("0");
      this.commentCount = new ObservableField<>("0");
      this.totalCount = new ObservableField<>("0");
      this.clearInputEvent = new MutableLiveData<>();
      this.replyEvent = new MutableLiveData<>();
   }
   
   /**
    * Factories for the lazy LiveData fields; each runs once, on first use of the matching getter.
    */
   private static final MutableLiveData reactionEvent_delegate$lambda_0() {
      return new MutableLiveData();
   }
   
   private static final MutableLiveData keyboardEvent_delegate$lambda_1() {
      return new MutableLiveData();
   }
   
   private static final MutableLiveData photoGalleryEvent_delegate$lambda_2() {
      return new MutableLiveData();
   }
   
   private static final MutableLiveData commentListEvent_delegate$lambda_3() {
      return new MutableLiveData();
   }
   
   /**
    * Shows loading, sends the payload, and keeps the subscription both in subscription and in the
    * composite disposable; success goes to postComment$lambda_4 and failure to
    * postComment$lambda_5.
    */
   private final void postComment(final CommentPayload payload) {
      getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
      Observable observable = getDataManager().postComment(payload)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui());
      // The Function1 and Consumer pairs only adapt the typed handlers to RxJava's untyped
      // callbacks.
      Function1 onSuccess = value -> postComment$lambda_4(this, (CommentsResponse) value);
      Consumer successConsumer = value -> postComment$onNext(onSuccess, value);
      Function1 onError = value -> postComment$lambda_5(this, (Throwable) value);
      this.subscription = observable.subscribe(successConsumer, value -> postComment$onError(onError, value));
      getDisposables().add(this.subscription);
   }
   
   /**
    * Runs on the ui scheduler. Only a status of 200 changes the list, counts or flags; any other
    * status, or a null response, just ends the loading state.
    */
   private static final Unit postComment$lambda_4(final CommentViewModel this$0, final CommentsResponse response) {
      if (response != null) {
         java.lang.Integer status = response.getStatus();
         if (status != null && status.intValue() == 200) {
            Content content = response.getContent();
            java.lang.Integer noCommentType = null;
            List<DataItem> data;
            DataItem dataItem;
            AssetReactionJson reactionJson;
            List<CommentsItem> commentItems;
            CommentsItem commentItem;
            String postedText;
            // Reads the first comment of the first data item's reaction JSON; if any step is null,
            // postedText stays null and the list is not touched.
            if (content != null && (data = content.getData()) != null && (dataItem = data.get(0)) != null
                  && (reactionJson = dataItem.getAssetReactionJson()) != null
                  && (commentItems = reactionJson.getComments()) != null && (commentItem = commentItems.get(0)) != null) {
               postedText = commentItem.getCommentText();
            } else {
               postedText = null;
            }
            if (postedText != null) {
               // With no selected comment, the mapped comment goes to index 0, so a new post
               // appears at the top.
               Comments postedComment = CommentHelper.mapTopComment(response);
               Comments selected = this$0.selectedComment;
               if (selected == null) {
                  this$0.commentsList.add(0, postedComment);
               } else {
                  // A reaction on an existing comment replaces it in place
                  postedComment.setCommentType(selected != null ? selected.getCommentType() : noCommentType);
                  int index = this$0.commentsList.indexOf(this$0.selectedComment);
                  this$0.commentsList.set(index, postedComment);
               }
               // The same message is sent for a new comment and for a reaction.
               this$0.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Reaction posted successfully"));
            }
            // Each count below falls back to 0 when any step of its chain is null. For example, a
            // response with no data list shows "0" reactions and "0" comments and clears the first
            // three reaction flags.
            ObservableField<java.lang.String> reactions = this$0.reactionCount;
            Content reactionContent = response.getContent();
            List<DataItem> reactionData;
            DataItem reactionItem;
            AssetReactionJson reactionCountJson;
            java.lang.Integer reactionsCount;
            int reactionsValue;
            if (reactionContent != null && (reactionData = reactionContent.getData()) != null && (reactionItem = reactionData.get(0)) != null
                  && (reactionCountJson = reactionItem.getAssetReactionJson()) != null
                  && (reactionsCount = reactionCountJson.getReactionsCount()) != null) {
               reactionsValue = reactionsCount;
            } else {
               reactionsValue = 0;
            }
            reactions.set(CommentHelper.formatCount(reactionsValue));
            ObservableField<java.lang.String> comments = this$0.commentCount;
            Content commentContent = response.getContent();
            List<DataItem> commentData;
            DataItem commentDataItem;
            AssetReactionJson commentCountJson;
            java.lang.Integer commentsCount;
            int commentsValue;
            if (commentContent != null && (commentData = commentContent.getData()) != null && (commentDataItem = commentData.get(0)) != null
                  && (commentCountJson = commentDataItem.getAssetReactionJson()) != null
                  && (commentsCount = commentCountJson.getCommentsCount()) != null) {
               commentsValue = commentsCount;
            } else {
               commentsValue = 0;
            }
            comments.set(CommentHelper.formatCount(commentsValue));
            Content userContent = response.getContent();
            List<DataItem> userData;
            DataItem userItem;
            AssetReactionJson userReactionJson;
            java.lang.Integer userReaction;
            int userReactionValue;
            if (userContent != null && (userData = userContent.getData()) != null && (userItem = userData.get(0)) != null
                  && (userReactionJson = userItem.getAssetReactionJson()) != null
                  && (userReaction = userReactionJson.getUserReaction()) != null) {
               userReactionValue = userReaction;
            } else {
               userReactionValue = 0;
            }
            // Applies the server's value for this user's reaction, e.g. 2 selects the second flag
            // and clears the others.
            this$0.setUserReaction(userReactionValue);
         }
      }
      // Runs for every non-error response, including non-200 statuses.
      this$0.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
      return Unit.INSTANCE;
   }
   
   private static final void postComment$onNext(final Function1 callback, final Object value) {
      callback.invoke(value);
   }
   
   private static final Unit postComment$lambda_5(final CommentViewModel this$0, final Throwable it) {
      this$0.handleError(it);
      return Unit.INSTANCE;
   }
   
   private static final void postComment$onError(final Function1 callback, final Object value) {
      callback.invoke(value);
   }
   
   /**
    * Sets the repeat count to 0 so the animation plays once; returns the same instance for
    * chaining.
    */
   private final Animation disableRepeat(final Animation animation) {
      animation.setRepeatCount(0);
      animation.setRepeatMode(0);
      return animation;
   }
   
   /**
    * Used for edits ("E"); deletes ("D") subscribe in deleteComment. Unlike postComment, it sends no
    * loading events.
    */
   private final void editComment(final EditDeleteCommentPayload deleteCommentPayload) {
      Observable observable = getDataManager().editOrDeleteComment(deleteCommentPayload)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui());
      Function1 onSuccess = value -> editComment$lambda_6(this, (CommentsResponse) value);
      Consumer successConsumer = value -> editComment$onNext(onSuccess, value);
      Function1 onError = value -> editComment$lambda_7(this, (Throwable) value);
      // Replaces whatever post or edit subscription was held before; the composite disposable
      // still keeps the earlier one.
      this.subscription = observable.subscribe(successConsumer, value -> editComment$onError(onError, value));
      getDisposables().add(this.subscription);
   }
   
   /**
    * On status 200, writes editedCommentText into selectedComment and sets it back at its own
    * index. The object is already changed by then, so the set mainly makes the ObservableList
    * notify the bound list. Nothing changes when selectedComment is null or is no longer in
    * commentsList (index -1).
    */
   private static final Unit editComment$lambda_6(final CommentViewModel this$0, final CommentsResponse response) {
      if (response != null) {
         java.lang.Integer status = response.getStatus();
         if (status != null && status.intValue() == 200) {
            int index = this$0.commentsList.indexOf(this$0.selectedComment);
            Comments selected = this$0.selectedComment;
            if (selected != null && index >= 0) {
               selected.setCommentText(this$0.editedCommentText);
               this$0.commentsList.set(index, selected);
            }
         }
      }
      return Unit.INSTANCE;
   }
   
   private static final void editComment$onNext(final Function1 callback, final Object value) {
      callback.invoke(value);
   }
   
   /**
    * Shared error handler: editComment and deleteComment both route failures here.
    */
   private static final Unit editComment$lambda_7(final CommentViewModel this$0, final Throwable it) {
      this$0.handleError(it);
      return Unit.INSTANCE;
   }
   
   private static final void editComment$onError(final Function1 callback, final Object value) {
      callback.invoke(value);
   }
   
   /**
    * Handles a fetched page. The comments go out through commentListEvent for the fragment to
    * place. Then hasMore, the counts and the user's reaction are refreshed, and loading ends.
    */
   private static final Unit commentsList$lambda_8(final CommentViewModel this$0, final CommentsList commentsWrapper) {
      this$0.getCommentListEvent().setValue(commentsWrapper.getCommentList());
      MutableLiveData<java.lang.Boolean> hasMore = this$0.hasMoreComments;
      int loaded = this$0.commentsList.size();
      java.lang.Integer totalComments = commentsWrapper.getCommentsCount();
      // The size is read after the page event is sent. For example, 10 of 25 gives true and 25 of
      // 25 gives false; a null total counts as 0, which gives false.
      hasMore.setValue(loaded < (totalComments != null ? totalComments.intValue() : 0));
      ObservableField<java.lang.String> reactions = this$0.reactionCount;
      java.lang.Integer reactionTotal = commentsWrapper.getReactionCount();
      reactions.set(CommentHelper.formatCount(reactionTotal != null ? reactionTotal.intValue() : 0));
      ObservableField<java.lang.String> comments = this$0.commentCount;
      java.lang.Integer commentTotal = commentsWrapper.getCommentsCount();
      comments.set(CommentHelper.formatCount(commentTotal != null ? commentTotal.intValue() : 0));
      java.lang.Integer userReaction = commentsWrapper.getAssetUserReaction();
      this$0.setUserReaction(userReaction != null ? userReaction.intValue() : 0);
      this$0.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
      return Unit.INSTANCE;
   }
   
   private static final void commentsList$onNext(final Function1 callback, final Object value) {
      callback.invoke(value);
   }
   
   /**
    * Unlike the post and edit handlers, this one also logs the error and ends the loading state.
    */
   private static final Unit commentsList$lambda_9(final CommentViewModel this$0, final Throwable it) {
      this$0.handleError(it);
      Logger.error(it);
      this$0.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
      return Unit.INSTANCE;
   }
   
   private static final void commentsList$onError(final Function1 callback, final Object value) {
      callback.invoke(value);
   }
   
   private static final void getPhotosData$onError(final Function1 callback, final Object value) {
      callback.invoke(value);
   }
   
   /**
    * Publishes the photo list, mirrors it into photos, and makes the first photo the current
    * imageId, parsed from its string id. It then ends loading and signals that photo details are
    * loaded.
    */
   private static final Unit getPhotosData$lambda_10(final CommentViewModel this$0, final ArrayList then) {
      this$0.getPhotoGalleryEvent().setValue(then);
      this$0.photos.clear();
      this$0.photos.addAll(then);
      this$0.imageId.set(Integer.parseInt(((PhotoGallery) then.get(0)).getImageId()));
      this$0.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
      this$0.getLiveEvent().setValue(new ScreenEvent.PhotosDetailLoaded(true));
      return Unit.INSTANCE;
   }
   
   private static final void getPhotosData$onNext(final Function1 callback, final Object value) {
      callback.invoke(value);
   }
   
   /**
    * Only handleError runs for a failed photo load.
    */
   private static final Unit getPhotosData$lambda_11(final CommentViewModel this$0, final Throwable itt) {
      this$0.handleError(itt);
      return Unit.INSTANCE;
   }
   
   @org.jetbrains.annotations.NotNull
   public final ObservableField<java.lang.String> getReactionCount() {
      return this.reactionCount;
   }
   
   /**
    * Returns parentCommentId, which sendReaction sets to the last reaction's action as text.
    */
   @org.jetbrains.annotations.NotNull
   public final String ImageId2() {
      return this.parentCommentId;
   }
   
   @org.jetbrains.annotations.Nullable
   public final String getTitleAlias2() {
      return this.titleAlias;
   }
   
   @org.jetbrains.annotations.NotNull
   public final ObservableField<java.lang.Boolean> getReactionTwoSelected() {
      return this.reactionTwoSelected;
   }
   
   @org.jetbrains.annotations.NotNull
   public final ObservableField<java.lang.Boolean> getReactionThreeSelected() {
      return this.reactionThreeSelected;
   }
   
   @org.jetbrains.annotations.NotNull
   public final ObservableField<java.lang.Boolean> getCommentingEnabled() {
      return this.commentingEnabled;
   }
   
   /**
    * Being logged in is the only condition checked for commenting or reacting: the session flag the
    * sign-in sets and the sign-out clears (isAnalyticsEnabled), as the other comment screens read it.
    */
   public final boolean canComment() {
      return getDataManager().isAnalyticsEnabled();
   }
   
   @org.jetbrains.annotations.NotNull
   public final ObservableField<java.lang.Boolean> getReactionOneSelected() {
      return this.reactionOneSelected;
   }
   
   /**
    * Uses the commentingEnabled snapshot rather than a live canComment check. When enabled, it
    * animates the tapped view and sends the action for the current imageId with replyId 2 and no
    * target comment, which clears selectedComment. A null imageId is sent as 0.
    */
   public final void onReactionClicked(int action, @org.jetbrains.annotations.NotNull 
         View view) {
      if (Intrinsics.areEqual(this.commentingEnabled.get(), Boolean.TRUE)) {
         animateView(view);
         java.lang.Integer currentImageId = this.imageId.get();
         sendReaction(currentImageId != null ? currentImageId.intValue() : 0, 2, action, null, null);
      } else {
         showLoginRequired();
      }
   }
   
   public final void showReply() {
      this.replyEvent.setValue(Boolean.TRUE);
   }
   
   /**
    * showLoginPrompt and showLoginRequired send the same ClickedOnUserProfile(true, false) event.
    */
   public final void showLoginPrompt() {
      getLiveEvent().setValue(new ScreenEvent.ClickedOnUserProfile(true, false));
   }
   
   public final void showLoginRequired() {
      getLiveEvent().setValue(new ScreenEvent.ClickedOnUserProfile(true, false));
   }
   
   /**
    * When logged in, non-blank text is posted as a new comment or, if editing is set, sent as an
    * edit of selectedComment. Blank text such as "  " sends nothing, but the input is still
    * cleared. The keyboard event fires on every call, logged in or not.
    */
   public final void submitComment(@org.jetbrains.annotations.NotNull 
         View editText) {
      if (canComment()) {
         String text = this.commentText.get();
         java.lang.Integer noCommentId = null;
         if (!Intrinsics.areEqual(text != null ? StringsKt.trim((CharSequence) text).toString() : null, "")) {
            if (!this.editing) {
               // A new comment is sent with action 4 and no comment id; it goes on top of the list, not in place
               // of a comment reacted to or edited before.
               this.selectedComment = null;
               postComment(CommentHelper.createCommentPayload(this.imageId.get(), this.pageSize.get(), null,
                     String.valueOf(this.commentText.get()), null, 4, getDataManager().getUserGuid()));
            } else {
               // editing is reset before the request is made, so the next submit is a new comment
               // whatever the edit's result.
               this.editing = false;
               // Saved before the input is cleared, so the success handler can apply the text
               // sent.
               this.editedCommentText = String.valueOf(this.commentText.get());
               String userId = getDataManager().getUserGuid();
               Comments selected = this.selectedComment;
               editComment(CommentHelper.createEditDeletePayload(
                     String.valueOf(selected != null ? selected.getCommentId() : noCommentId),
                     String.valueOf(this.commentText.get()), "E", userId));
            }
         }
         // Clearing happens only after the payload is built, because both payloads read
         // commentText.
         this.clearInputEvent.setValue(Boolean.TRUE);
         this.commentText.set("");
      } else {
         showLoginRequired();
      }
      getKeyboardEvent().setValue(Boolean.TRUE);
   }
   
   /**
    * Grows the view from half to full size about its centre while fading it in. Both run over 400
    * ms, and the set shares one interpolator.
    */
   public final void animateView(@org.jetbrains.annotations.NotNull 
         View view) {
      ScaleAnimation scale = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, 1, 0.5F, 1, 0.5F);
      disableRepeat(scale);
      AlphaAnimation fade = new AlphaAnimation(0.0F, 1.0F);
      disableRepeat(fade);
      AnimationSet set = new AnimationSet(true);
      set.addAnimation(fade);
      set.addAnimation(scale);
      set.setDuration(400L);
      view.startAnimation(set);
   }
   
   /**
    * Sets selectedComment before posting, so postComment$lambda_4 replaces that row, or inserts at
    * the top when comment is null. An exception is caught and dropped, and then the reaction event
    * may not fire.
    */
   public final void sendReaction(int imageId, int replyId, @org.jetbrains.annotations.Nullable 
         java.lang.Integer action, @org.jetbrains.annotations.Nullable 
         String commentId, @org.jetbrains.annotations.Nullable 
         Comments comment) {
      try {
         if (canComment()) {
            this.selectedComment = comment;
            postComment(CommentHelper.createCommentPayload(imageId, replyId, commentId, null, null, action,
                  getDataManager().getUserGuid()));
            // Stores the action as text, e.g. action 3 gives "3" and a null action gives "null".
            this.parentCommentId = String.valueOf(action);
            getReactionEvent().setValue(Boolean.TRUE);
         } else {
            showLoginRequired();
         }
      } catch (Exception e) {
      }
   }
   
   /**
    * Removes the comment from commentsList right away, without waiting for the server. A
    * successful result is ignored and failures go to handleError. The payload's text is whatever
    * commentText holds at that moment.
    */
   public final void deleteComment(@org.jetbrains.annotations.Nullable 
         Comments comment) {
      String userId = getDataManager().getUserGuid();
      Observable observable = getDataManager().editOrDeleteComment(CommentHelper.createEditDeletePayload(
            String.valueOf(comment != null ? comment.getCommentId() : null),
            String.valueOf(this.commentText.get()), "D", userId))
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui());
      getDisposables().add(observable.subscribe(value -> { }, value -> editComment$lambda_7(this, (Throwable) value)));
      this.commentsList.remove(comment);
   }
   
   public final void setSelectedComment(@org.jetbrains.annotations.Nullable 
         Comments comment) {
      this.selectedComment = comment;
   }
   
   public final void setEditing(boolean editing) {
      this.editing = editing;
   }
   
   /**
    * Sets the page only when it differs, so observers are not notified again for the same page.
    * The first call always sets it, since the value starts out unset.
    */
   public final void setCurrentPage(int page) {
      java.lang.Integer current = this.currentPage.getValue();
      if (current == null || current.intValue() != page) {
         this.currentPage.setValue(page);
      }
   }
   
   /**
    * A null list keeps the current comments, but loading is ended either way.
    */
   public final void setComments(@org.jetbrains.annotations.Nullable 
         List<Comments> commentList) {
      if (commentList != null) {
         this.commentsList.clear();
         this.commentsList.addAll(commentList);
      }
      getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
   }
   
   /**
    * Unlike setComments, a null list here also leaves the loading state untouched.
    */
   public final void setReplies(@org.jetbrains.annotations.Nullable 
         List<Comments> listOfReplies) {
      if (listOfReplies != null) {
         this.replyList.clear();
         this.replyList.addAll(listOfReplies);
         getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
      }
   }
   
   /**
    * Fetches one page for the current imageId with the current pageSize. It passes 2 as the third
    * argument and the current page, or 1 when none is set; the result goes to
    * commentsList$lambda_8.
    */
   public final void loadComments() {
      getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
      CompositeDisposable disposables = getDisposables();
      RemoteRepositoryImpl dataManager = getDataManager();
      String imageIdValue = String.valueOf(this.imageId.get());
      String pageSizeValue = String.valueOf(this.pageSize.get());
      java.lang.Integer page = this.currentPage.getValue();
      Observable observable = dataManager.fetchComments(imageIdValue, pageSizeValue, 2, page != null ? page.intValue() : 1)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui());
      Function1 onSuccess = value -> commentsList$lambda_8(this, (CommentsList) value);
      Consumer successConsumer = value -> commentsList$onNext(onSuccess, value);
      Function1 onError = value -> commentsList$lambda_9(this, (Throwable) value);
      disposables.add(observable.subscribe(successConsumer, value -> commentsList$onError(onError, value)));
   }
   
   // Selects the reaction matching the user's choice (1-3); any other value clears them
   public final void setUserReaction(int it) {
      // For example, a value of 4 clears the first three flags and leaves reactionFourSelected as
      // it was.
      if (it != 1) {
         if (it != 2) {
            if (it != 3) {
               ObservableField<java.lang.Boolean> two = this.reactionTwoSelected;
               Boolean off = Boolean.FALSE;
               two.set(off);
               this.reactionThreeSelected.set(off);
               this.reactionOneSelected.set(off);
            } else {
               ObservableField<java.lang.Boolean> one = this.reactionOneSelected;
               Boolean off = Boolean.FALSE;
               one.set(off);
               this.reactionTwoSelected.set(off);
               this.reactionThreeSelected.set(Boolean.TRUE);
            }
         } else {
            ObservableField<java.lang.Boolean> one = this.reactionOneSelected;
            Boolean off = Boolean.FALSE;
            one.set(off);
            this.reactionThreeSelected.set(off);
            this.reactionTwoSelected.set(Boolean.TRUE);
         }
      } else {
         ObservableField<java.lang.Boolean> two = this.reactionTwoSelected;
         Boolean off = Boolean.FALSE;
         two.set(off);
         this.reactionThreeSelected.set(off);
         this.reactionOneSelected.set(Boolean.TRUE);
      }
   }
   
   /**
    * Skips the add when the incoming list has the same elements in the same order as the current
    * one. For example, [a, b] onto [a, b] is ignored, but [c] onto [a, b] gives [a, b, c]. Loading
    * ends in every case.
    */
   public final void appendComments(@org.jetbrains.annotations.Nullable 
         List<Comments> commentList) {
      if (commentList != null && !Intrinsics.areEqual(this.commentsList, commentList)) {
         this.commentsList.addAll(commentList);
      }
      getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
   }
   
   /**
    * Saves titleAlias, shows loading and fetches the photo details; success goes to
    * getPhotosData$lambda_10, which also sets imageId.
    */
   public final void loadPhotos(@org.jetbrains.annotations.NotNull 
         String titleAlias) {
      this.titleAlias = titleAlias;
      getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
      CompositeDisposable disposables = getDisposables();
      Observable observable = getDataManager().fetchPhotoDetail(titleAlias)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui());
      Function1 onSuccess = value -> getPhotosData$lambda_10(this, (ArrayList) value);
      Consumer successConsumer = value -> getPhotosData$onNext(onSuccess, value);
      Function1 onError = value -> getPhotosData$lambda_11(this, (Throwable) value);
      disposables.add(observable.subscribe(successConsumer, value -> getPhotosData$onError(onError, value)));
   }
   
   @Override
   protected void onCleared() {
      // Disposes the last post or edit subscription as well as the composite disposable.
      super.onCleared();
      Disposable disposable = this.subscription;
      if (disposable != null) {
         disposable.dispose();
      }
   }
   
   @org.jetbrains.annotations.NotNull
   public final ObservableField<java.lang.Integer> getImageId() {
      return this.imageId;
   }
   
   @org.jetbrains.annotations.NotNull
   public final ObservableField<java.lang.Integer> getPageSize() {
      return this.pageSize;
   }
   
   @org.jetbrains.annotations.NotNull
   public final ObservableList<Comments> getComments() {
      return this.commentsList;
   }
   
   @org.jetbrains.annotations.NotNull
   public final ObservableField<java.lang.String> getCommentText() {
      return this.commentText;
   }
   
   @org.jetbrains.annotations.NotNull
   public final ObservableField<java.lang.String> getCommentCount() {
      return this.commentCount;
   }
   
   @org.jetbrains.annotations.NotNull
   public final MutableLiveData<java.util.List<Comments>> getCommentListEvent() {
      return (MutableLiveData) this.commentListEvent$delegate.getValue();
   }
   
   @org.jetbrains.annotations.NotNull
   public final MutableLiveData<java.lang.Boolean> getClearInputEvent() {
      return this.clearInputEvent;
   }
   
   @org.jetbrains.annotations.NotNull
   public final MutableLiveData<java.lang.Boolean> getHasMoreEvent() {
      return this.hasMoreComments;
   }
   
   @org.jetbrains.annotations.NotNull
   public final MutableLiveData<java.lang.Boolean> getKeyboardEvent() {
      return (MutableLiveData) this.keyboardEvent$delegate.getValue();
   }
   
   @org.jetbrains.annotations.NotNull
   public final MutableLiveData<java.lang.Boolean> getReactionEvent() {
      return (MutableLiveData) this.reactionEvent$delegate.getValue();
   }
   
   /**
    * Exposes currentPage so the view can observe the page changes made by setCurrentPage.
    */
   @org.jetbrains.annotations.NotNull
   public final MutableLiveData<java.lang.Integer> getCurrentPageEvent() {
      return this.currentPage;
   }
   
   @org.jetbrains.annotations.NotNull
   public final MutableLiveData<java.util.List<PhotoGallery>> getPhotoGalleryEvent() {
      return (MutableLiveData) this.photoGalleryEvent$delegate.getValue();
   }
   
   @org.jetbrains.annotations.NotNull
   public final ObservableList<PhotoGallery> getPhotos() {
      return this.photos;
   }
   
   @org.jetbrains.annotations.NotNull
   public final ObservableList<Comments> getReplies() {
      return this.replyList;
   }
   
   @org.jetbrains.annotations.NotNull
   public final MutableLiveData<java.lang.Boolean> getReplyEvent() {
      return this.replyEvent;
   }
}
