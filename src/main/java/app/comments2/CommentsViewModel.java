/*
 * Backs a news article screen and its comment thread. loadNewsDetail fills the article fields and
 * articleId, which loadComments, reactions and new comments then use as their target. Server calls
 * run on the io scheduler and deliver on ui, with a LoadingState event on getLiveEvent() raised
 * around requests. Posting, reacting, editing and deleting all build payloads through
 * CommentHelper; post responses are merged into commentsList and refresh the counts, while
 * confirmed edits rewrite the matching entry. Callers set selectedComment and isEditing before
 * onSubmitComment or sendReaction to choose between inserting, replacing and editing.
 */
package app.comments2;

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

import com.telvora.repository.models.api.comments.AssetReactionJson;
import com.telvora.repository.models.api.comments.CommentsItem;
import com.telvora.repository.models.api.comments.CommentsResponse;
import com.telvora.repository.models.api.comments.Content;
import com.telvora.repository.models.api.comments.DataItem;
import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.CommentsList;
import com.telvora.repository.models.mapped.NewsDetail;
import com.telvora.repository.models.mapped.payloads.CommentPayload;
import com.telvora.repository.models.mapped.payloads.EditDeleteCommentPayload;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import logging.Logger;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

public final class CommentsViewModel extends BaseViewModel {

    /**
     * Created on the first call to getReplyEvent; onSubmitComment posts true to it after every
     * submit attempt, including when the login prompt is shown instead.
     */
    private final Lazy replyEvent =
            LazyKt.lazy(() -> createReplyLiveData());

    /**
     * Created on the first call to getSubmitEvent; onReactionSelected posts true to it after
     * sending a reaction.
     */
    private final Lazy submitEvent =
            LazyKt.lazy(() -> createLiveData());

    /**
     * Comment that the next successful post replaces in commentsList, or that an edit targets;
     * null makes a posted comment go to the top of the list.
     */
    private Comments selectedComment;
    /**
     * Last reaction chosen in onReactionSelected, kept as its decimal text, e.g. reaction 2 is
     * stored as "2".
     */
    private String selectedReaction = "";
    /**
     * When true, the next onSubmitComment edits selectedComment instead of posting, and clears
     * this flag so only that one submit is an edit.
     */
    private boolean isEditing;
    private String titleAlias;
    private String tagId;
    private String tagName;
    private final String imgTagPattern =  "<img[^>]*(\\/)>";

    /**
     * Created lazily; loadComments pushes each fetched page's comments here rather than into
     * commentsList.
     */
    private final Lazy commentListLiveData =
            LazyKt.lazy(() -> createCommentListLiveData());

    // Observable fields bound to the layout
    private final ObservableField<String> heading = new ObservableField<>("");
    private final ObservableField<String> authorAndDate = new ObservableField<>("");
    private final ObservableField<String> backgroundImage = new ObservableField<>("");
    private final ObservableField<String> articleBody = new ObservableField<>("");
    private final ObservableField<String> reactionCount = new ObservableField<>("0");
    private final ObservableField<String> commentsCount = new ObservableField<>("0");
    private final ObservableField<String> shareCount = new ObservableField<>("0");
    /**
     * Taken from the loaded article in loadNewsDetail; null until then.
     */
    private String shareUrl;

    private final ObservableList<Comments> commentsList = new ObservableArrayList<>();
    private final ObservableField<String> commentText = new ObservableField<>("");
    /**
     * Stays 0 until loadNewsDetail parses the article id, so requests sent earlier carry 0, or "0"
     * in loadComments.
     */
    private ObservableField<Integer> articleId = new ObservableField<>(0);
    private final ObservableField<Integer> pageNumber = new ObservableField<>(1);
    /**
     * Read once when the view model is built; onReactionSelected checks this stored value, while
     * the other actions call checkLoggedIn() again each time.
     */
    private final ObservableField<Boolean> loggedIn = new ObservableField<>(checkLoggedIn());
    private ObservableField<Boolean> reaction1Selected = new ObservableField<>(false);
    private ObservableField<Boolean> reaction2Selected = new ObservableField<>(false);
    private ObservableField<Boolean> reaction3Selected = new ObservableField<>(false);

    private   String editedCommentText = "";
    /**
     * Page index passed to fetchComments; it holds no value until setCurrentPage runs, so null is
     * passed before that.
     */
    private   MutableLiveData<Integer> currentPage;
    private MutableLiveData<Boolean> hasMoreComments;
    private MutableLiveData<Boolean> emptyInputEvent;
    private MutableLiveData<Boolean> resetEvent;



    {
        // The instance initializer runs before the constructor body, so these event holders exist
        // before any getter can be called.
        currentPage = new MutableLiveData<>();
        hasMoreComments = new MutableLiveData<>();
        emptyInputEvent = new MutableLiveData<>();
        resetEvent = new MutableLiveData<>();
    }

    public CommentsViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }


    // ----------------------
    // Public API
    // ----------------------

    public final MutableLiveData<Boolean> getResetEvent() {
        return this.resetEvent;
    }

    public final ObservableField<String> getReactionCount() {
        return this.reactionCount;
    }

    public final String getSelectedReaction() {
        return this.selectedReaction;
    }

    public final String getTitleAlias() {
        return this.titleAlias;
    }

    public final ObservableField<Boolean> getReaction2Selected() {
        return this.reaction2Selected;
    }

    public final ObservableField<Boolean> getReaction3Selected() {
        return this.reaction3Selected;
    }

    public final ObservableField<Boolean> getLoggedIn() {
        return this.loggedIn;
    }

    /**
     * Login state here is read from the repository's isAnalyticsEnabled value.
     */
    public final boolean checkLoggedIn() {
        return getDataManager().isAnalyticsEnabled();
    }

    public final ObservableField<Boolean> getReaction1Selected() {
        return this.reaction1Selected;
    }

    /**
     * Runs only for a user logged in when the view model was built: animates the tapped view,
     * sends the reaction with type 1 for the current article (0 if none is loaded yet), records it
     * and fires submitEvent; otherwise shows the login prompt.
     */
    public final void onReactionSelected(int reaction, View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (Intrinsics.areEqual(loggedIn.get(), true)) {
            animateView(view);
            // The selected comment argument is null, so a reply that carries comment text is
            // inserted at the top of commentsList.
            sendReaction(articleId.get() != null ? articleId.get() : 0, 1, reaction,null,null);
            selectedReaction = String.valueOf(reaction);
            getSubmitEvent().postValue(true);
        } else {
            showLoginPrompt();
        }
    }

    public final void emitResetEvent() {
        this.resetEvent.setValue(true);
    }

    public final void showLoginPrompt() {
        getLiveEvent().setValue(new ScreenEvent.ClickedOnUserProfile(true,  false));
    }

    /**
     * Sends the typed text as a new comment, or as an edit of selectedComment when isEditing is
     * set. The input is cleared whether or not anything was sent, and replyEvent fires even when
     * the login prompt is shown instead.
     */
    public final void onSubmitComment(View editText) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        if (checkLoggedIn()) {
            String text = commentText.get();
            String trimmed = (text == null) ? null : StringsKt.trim((CharSequence) text).toString();
            // Whitespace-only input, e.g. "  ", trims to "" and sends nothing, but still clears
            // the field below.
            if (!Intrinsics.areEqual(trimmed, "")) {
                if (!this.isEditing) {
                    // a new comment goes on top of the list, not in place of a comment reacted to before
                    selectedComment = null;
                    CommentPayload payload = CommentHelper.createCommentPayload(
                            articleId.get(),
                            pageNumber.get(),
                            null,
                            String.valueOf(commentText.get()),
                            null,
                            4,
                            getDataManager().getEmail()
                    );
                    postComment(payload);
                } else {
                    isEditing = false;
                    // Kept for updateExistingComment, which applies this text to the list entry
                    // only after the server confirms the edit.
                    editedCommentText = String.valueOf(commentText.get());
                    EditDeleteCommentPayload payload = CommentHelper.createEditDeletePayload(
                            String.valueOf(selectedComment != null ? selectedComment.getCommentId() : null),
                            String.valueOf(commentText.get()),
                            "E",
                            getDataManager().getEmail()
                    );
                    sendEditDeleteComment(payload);
                }
            }
            // Fires whether the text was sent or skipped as empty.
            emptyInputEvent.setValue(true);
            commentText.set("");
        } else {
            showLoginPrompt();
        }
        getReplyEvent().postValue(true);
    }

    public final void animateView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Grows from half size to full size around the view's centre: pivot type 1 places each
        // pivot relative to the view itself, at 0.5 of its width and height.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.5f, 1.0f, 0.5f, 1.0f, 1, 0.5f, 1, 0.5f);
        applyNoRepeat(scaleAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        applyNoRepeat(alphaAnimation);

        // Passing true makes both children share the set's interpolator; the 400 ms duration set
        // below applies to the fade and the scale alike.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(400L);

        view.startAnimation(animationSet);
    }

    /**
     * Sets selectedComment to the given comment before posting, so handlePostResponse replaces
     * that comment in the list; a null comment makes the reply go to the top instead.
     */
    public final void sendReaction(
            final int articleIdVal,
            int type,
            final Integer reaction,
            final String postCommentStr,
            final Comments selectedCommentParam
    ) {
        try {
            if (checkLoggedIn()) {
                selectedComment = selectedCommentParam;
                CommentPayload commentPayload = CommentHelper.createCommentPayload(
                        articleIdVal,
                        type,
                        postCommentStr,
                        null,
                        null,
                        reaction,
                        getDataManager().getEmail()
                );
                postComment(commentPayload);
            } else {
                showLoginPrompt();
            }
        } catch (Exception ignored){}
    }

    /**
     * Sends a delete request and removes the comment from commentsList at once, without waiting
     * for the server's reply; the current input text goes along as the payload text.
     */
    public final void deleteComment(final Comments comment) {
        EditDeleteCommentPayload payload = CommentHelper.createEditDeletePayload(
                String.valueOf(comment != null ? comment.getCommentId() : null),
                String.valueOf(commentText.get()),
                "D",
                getDataManager().getEmail()
        );
        sendEditDeleteComment(payload);
        commentsList.remove(comment);
    }

    public final void setSelectedComment(Comments comment) {
        this.selectedComment = comment;
    }

    public final void setEditing(boolean edit) {
        this.isEditing = edit;
    }

    /**
     * Skips the write when the page is unchanged, so observers of currentPage are not notified
     * twice for the same page.
     */
    public final void setCurrentPage(int page) {
        Integer cur = currentPage.getValue();
        if (cur == null || cur.intValue() != page) {
            currentPage.setValue(page);
        }
    }

    /**
     * Replaces the whole list; a null list keeps the current items but still ends the loading
     * state.
     */
    public final void setCommentsList(List<Comments> list) {
        if (list != null) {
            commentsList.clear();
            commentsList.addAll(list);

        }
        getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
    }

    /**
     * Keeps at most one of the three reaction flags true; 0 or any other value clears all three,
     * e.g. 2 sets only reaction2Selected.
     */
    public final void updateReactionState(int reaction) {
        switch (reaction) {
            case 1:
                reaction2Selected.set(false);
                reaction3Selected.set(false);
                reaction1Selected.set(true);
                break;
            case 2:
                reaction1Selected.set(false);
                reaction3Selected.set(false);
                reaction2Selected.set(true);
                break;
            case 3:
                reaction1Selected.set(false);
                reaction2Selected.set(false);
                reaction3Selected.set(true);
                break;
            default:
                reaction2Selected.set(false);
                reaction3Selected.set(false);
                reaction1Selected.set(false);
                break;
        }
    }

    /**
     * Fetches one page of comments for articleId, passing pageNumber and currentPage; the result
     * is pushed to getCommentList on the ui scheduler along with updated counts and reaction
     * state.
     */
    public final void loadComments() {
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        getDisposables().add(
                getDataManager()
                        .fetchComments(
                                String.valueOf(articleId.get()),
                                String.valueOf(pageNumber.get()),
                                1,
                                currentPage.getValue()
                        )
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                page -> {
                                    CommentsList response = (CommentsList) page;
                                    getCommentList().setValue(response.getCommentList());
                                    // True while fewer comments are listed than the server's
                                    // total, e.g. 10 listed of 25 gives true; a missing total
                                    // counts as 0 and gives false.
                                    hasMoreComments.setValue(commentsList.size() < (response.getCommentsCount() != null ? response.getCommentsCount() : 0));
                                    reactionCount.set(CommentHelper.formatCount(response.getReactionCount() != null ? response.getReactionCount() : 0));
                                    commentsCount.set(CommentHelper.formatCount(response.getCommentsCount() != null ? response.getCommentsCount() : 0));
                                    // A missing user reaction becomes 0, which clears all three
                                    // reaction flags.
                                    updateReactionState(response.getAssetUserReaction() != null ? response.getAssetUserReaction() : 0);

                                    getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
                                },
                                error -> {
                                    handleError((Throwable) error);
                                    Logger.error((Throwable) error);
                                    getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
                                }
                        )
        );
    }

    /**
     * Appends a further page to the end; null, or a list equal element by element to the current
     * one, adds nothing.
     */
    public final void appendComments(List<Comments> list) {
        if (list != null && !Intrinsics.areEqual(commentsList, list)) {
            commentsList.addAll(list);
        }
        getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
    }

    /**
     * Fetches the article by its alias and fills the header fields; the parsed id becomes the
     * articleId that comment and reaction requests use, so those requests send 0 until this
     * succeeds.
     */
    public final void loadNewsDetail(String titleAlias) {
        Intrinsics.checkNotNullParameter(titleAlias, "titleAlias");
        this.titleAlias = titleAlias;
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));

        getDisposables().add(
                getDataManager()
                        .fetchNewsDetail(titleAlias)
                        .observeOn(getSchedulerProvider().ui())
                        .subscribeOn(getSchedulerProvider().io())
                        .subscribe(
                                detail -> {
                                    NewsDetail article = (NewsDetail) detail;
                                    tagId = article.getTagId();
                                    tagName = article.getTagName();
                                    heading.set(article.getHeading());
                                    // With author A and date D this gives "By A | D"; an empty
                                    // author name leaves only the date.
                                    String authorDetails = (article.getAuthorName().length() == 0) ? article.getArticleDate() : CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{"By " + article.getAuthorName(), article.getArticleDate()}), " | ", "", "", -1, "...", null);
                                    authorAndDate.set(authorDetails);
                                    shareUrl = article.getShareUrl();
                                    articleId.set(Integer.parseInt(article.getArticleId()));
                                    backgroundImage.set(article.getBackgroundImage());
                                    articleBody.set(article.getArticleBody());
                                    getLiveEvent().setValue(new ScreenEvent.NewsDetailLoaded(true));
                                    getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
                                },
                                error -> {
                                    handleError((Throwable) error);
                                }
                        )
        );
    }

    // ----------------------
    // Internal helpers
    // ----------------------

    private final Animation applyNoRepeat(Animation animation) {
        // A repeat count of 0 makes the animation play once.
        animation.setRepeatCount(0);
        animation.setRepeatMode(0);
        return animation;
    }

    private final void postComment(final CommentPayload commentPayload) {
        // Loading stays on until a reply arrives; handlePostResponse turns it off at its end.
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        Disposable disposable = getDataManager()
                .postComment(commentPayload)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        response -> handlePostResponse((CommentsResponse) response),
                        error -> handleEditPostError((Throwable) error)
                );
        // The latest post or edit subscription is also held in this field, and every one is added
        // to getDisposables().
        this.disposable = disposable;
        getDisposables().add(disposable);
    }

    // Null-safe access to the reaction info of the first data item
    private static AssetReactionJson firstReactionJson(CommentsResponse response) {
        // Follows content, its data list and that list's first item, returning null if any of
        // these is null.
        Content content = response.getContent();
        List<DataItem> data;
        DataItem item;
        if (content != null && (data = content.getData()) != null && (item = data.get(0)) != null) {
            return item.getAssetReactionJson();
        }
        return null;
    }

    /**
     * Only a status of 200 is applied. If the first item carries comment text, the mapped comment
     * goes in at index 0 when no comment is selected, or takes the selected comment's place with
     * its comment type kept; a selected comment no longer in the list leaves the list unchanged.
     * Counts and the user's reaction are then refreshed from the same item, with missing values
     * becoming 0.
     */
    private final void handlePostResponse(CommentsResponse response) {
        if(response != null && response.getStatus()!=null && (response.getStatus() == 200)){
            AssetReactionJson commentJson = firstReactionJson(response);
            List<CommentsItem> comments;
            CommentsItem firstComment;
            String commentText1 = (commentJson != null && (comments = commentJson.getComments()) != null
                    && (firstComment = comments.get(0)) != null) ? firstComment.getCommentText() : null;
            if(commentText1 != null){
                Comments newComment = CommentHelper.mapTopComment(response);
                if(selectedComment==null) {
                    this.commentsList.add(0,newComment);
                }else {
                    newComment.setCommentType(selectedComment.getCommentType());
                    int position = commentsList.indexOf(selectedComment);
                    if (position >= 0) commentsList.set(position, newComment);
                }
                getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Reaction posted successfully"));
            }
            AssetReactionJson reactionsJson = firstReactionJson(response);
            Integer reactionsCount = reactionsJson != null ? reactionsJson.getReactionsCount() : null;
            this.reactionCount.set(CommentHelper.formatCount(reactionsCount != null ? reactionsCount : 0));
            AssetReactionJson commentsJson = firstReactionJson(response);
            Integer commentsCountValue = commentsJson != null ? commentsJson.getCommentsCount() : null;
            this.commentsCount.set(CommentHelper.formatCount(commentsCountValue != null ? commentsCountValue : 0));
            AssetReactionJson userJson = firstReactionJson(response);
            Integer userReaction = userJson != null ? userJson.getUserReaction() : null;
            updateReactionState(userReaction != null ? userReaction : 0);
        }
        getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
    }

    private final void handleEditPostError(Throwable error) {
        handleError(error);
    }

    private final void sendEditDeleteComment(final EditDeleteCommentPayload commentPayload) {
        // Captured when the request is sent, so the reply updates the comment selected at that
        // moment even if selectedComment changes meanwhile; deletes get no follow-up because
        // deleteComment has already removed the entry.
        final Comments target = "E".equals(commentPayload.getOption()) ? selectedComment : null;
        disposable = getDataManager()
                .editOrDeleteComment(commentPayload)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        reply -> {
                            CommentsResponse response = (CommentsResponse) reply;
                            // Only a reply with status 200 to an edit rewrites the local entry.
                            if(target != null && response != null && response.getStatus()!=null && (response.getStatus() == 200)) {
                                updateExistingComment(target);
                            }
                        },
                        error -> handlePostError((Throwable) error)
                );
        getDisposables().add(disposable);
    }

    private final void handlePostError(Throwable error) {
        handleError(error);
    }

    /**
     * Writes editedCommentText into the comment and sets it back at its own index, so commentsList
     * notifies its observers of a change at that position.
     */
    private final void updateExistingComment(final Comments reaction) {
        int position = commentsList.indexOf(reaction);
        if (reaction != null) {
            reaction.setCommentText(this.editedCommentText);
        }
        commentsList.set(position, reaction);
    }

    /**
     * Returns the lazily created LiveData that loadComments fills with each fetched page.
     */
    public final MutableLiveData getCommentList() {
        return (MutableLiveData) this.commentListLiveData.getValue();
    }

    private static final MutableLiveData createCommentListLiveData() {
        return new MutableLiveData();
    }

    // ----------------------
    // Getters
    // ----------------------

    public final MutableLiveData<Integer> getCurrentPage() {
        return currentPage;
    }

    public final ObservableField<Integer> getAddressArticleId() {
        return articleId;
    }

    public final ObservableField<Integer> getPageNumber() {
        return pageNumber;
    }

    public final ObservableList<Comments> getCommentsList() {
        return commentsList;
    }

    public final ObservableField<String> getCommentText() {
        return commentText;
    }

    public final ObservableField<String> getCommentsCount() {
        return commentsCount;
    }

    public final MutableLiveData<Boolean> getHasMoreComments() {
        return hasMoreComments;
    }

    public final ObservableField<String> getArticleBody() {
        return articleBody;
    }

    public final ObservableField<String> getBackgroundImage() {
        return backgroundImage;
    }

    public final ObservableField<String> getHeading() {
        return heading;
    }

    public final ObservableField<String> getAuthorAndDate() {
        return authorAndDate;
    }

    public final String getShareUrl() {
        return shareUrl;
    }

    private static final MutableLiveData createReplyLiveData() {
        return new MutableLiveData();
    }

    private static final MutableLiveData createLiveData() {
        return new MutableLiveData();
    }

    @Override
    protected void onCleared() {
        // The base class's cleanup runs first; the latest post or edit subscription held in
        // disposable is then disposed as well.
        super.onCleared();
        if(disposable != null) {
            disposable.dispose();
        }
    }

    public final MutableLiveData getSubmitEvent() {
        return (MutableLiveData) this.submitEvent.getValue();
    }
    public final MutableLiveData getReplyEvent() {
        return (MutableLiveData) this.replyEvent.getValue();
    }
    private Disposable disposable;
}
