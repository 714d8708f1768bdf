/*
 * Holds one comment row's display text, counters and reaction state, and turns taps into listener
 * calls. onHeartClicked is the only method here that changes state by itself: it flips one of
 * three mutually exclusive reaction flags, records the tapped code, notifies the reaction listener
 * and then plays a fade-and-grow animation on the tapped view. The Integer counters start at 0,
 * while the spam flag and the parent link start as null. A setter given null overrides a counter's
 * 0 default.
 */
package com.telvora.repository.models.mapped;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import app.base2.CommentsListener;

import comments.listeners.CommentListener;
import comments.listeners.CommentMenuListener;

/**
 * Row model for one comment. Besides display data it holds the listeners its tap handlers forward
 * to; each handler does nothing when its listener is unset. The replies page keeps the comment in its
 * arguments, so it is Serializable; the listeners are transient and stay unset in a restored copy.
 */
public final class Comments implements java.io.Serializable {

    /**
     * After onHeartClicked, at most one of the three reaction flags is true. viewMore is only
     * stored and read back through its setter and getter.
     */
    private boolean isLoved, isLiked, isDisLiked, viewMore;
    public String commentText, userFullName, userImageUrl, commentImageUrl;
    /**
     * Unlike the counters this stays null until set_spam is called, and isCommentVisibale treats
     * null the same as 0.
     */
    private Integer is_spam;
    private transient CommentsListener listenerReaction;
    private transient CommentListener listenerReactionCount;
    private transient CommentMenuListener listener;

    /**
     * The 0 defaults keep getters from returning null for a row that was never filled in.
     */
    private Integer commentType = 0;
    private Integer assetId = 0;
    private Integer assetTypeId = 0;
    private Integer commentId = 0;
    private Integer isAdmin = 0;
    private Integer isEditDeleteAllowed = 0;
    private Integer totalReplies = 0;
    private Integer userReaction = 0;
    private Integer assetUserReaction = 0 ;
    private Integer reactionCount = 0;
    private Integer commentRepliesCount = 0;
    private Integer commentReactionCount = 0 ;

    /**
     * itemLoadMoreClick reports this object instead of the row itself, so it must be set before
     * that tap if the listener needs a real comment.
     */
    private Comments parentComments ;

    /**
     * Holds the last code passed to onHeartClicked (1, 2 or 3). It is not cleared when a second
     * tap turns the flag back off: tapping 1 twice leaves isLoved false but this at 1.
     */
    private int userEmotionInt;

    /**
     * Repeat count 0 makes each animation play once. The same instance is returned, so callers may
     * ignore the return value.
     */
    private Animation prepareAnimation(Animation animation) {
        animation.setRepeatCount(0);
        animation.setRepeatMode(0);
        return animation;
    }

    public void animateHeart(View view) {
        // Scales from half to full size with both pivots at 0.5 of the view itself, so the view
        // grows from its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        prepareAnimation(scaleAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        prepareAnimation(alphaAnimation);

        // The set's duration of 400 ms is applied to both child animations, so the fade and the
        // scale run together.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);

        animationSet.setDuration(400);
        view.startAnimation(animationSet);
    }

    public void itemClick() {
        if (listener != null) {
            listener.onCommentTapped(this);
        }
    }

    // A comment is shown unless it has been flagged as spam
    public boolean isCommentVisibale() {
        // The null check must come first: comparing a null Integer with 0 would unbox it and
        // throw.
        return is_spam == null || is_spam == 0;
    }

    /**
     * Forwards the parent comment, not this row, to the same tap callback that itemClick uses.
     */
    public void itemLoadMoreClick() {
        if (listener != null) {
            listener.onCommentTapped(parentComments);
        }
    }

    public void itemMoreClick(View view) {
        if (listener != null) {
            listener.onCommentMenuClicked(this, view);
        }
    }

    /**
     * Code 1 toggles loved, 2 toggles disliked and 3 toggles liked, clearing the other two.
     * Example: with isLiked true, heart 1 gives isLoved true and isLiked false. Any other code
     * changes no flags but still notifies and animates.
     */
    public void onHeartClicked(int heart, View view) {
        switch (heart) {
            case 1:
                isLoved = !isLoved ;
                isLiked = false;
                isDisLiked = false;
                userEmotionInt =  1;
                break;
            case 2:
                isLoved = false;
                isLiked = false;
                isDisLiked = !isDisLiked;
                userEmotionInt = 2 ;
                break;

            case 3:
                isLoved = false;
                isLiked = !isLiked ;
                isDisLiked = false;
                userEmotionInt =  3;
                break;
        }

        // Called after the flags change, so the listener reads the new state.
        if (listenerReaction != null) {
            listenerReaction.onReactionChanged(this);
        }
        // The animation runs even when no reaction listener is set.
        animateHeart(view);
    }

    public void onReactionCountClicked() {
        if (listenerReactionCount != null) {
            listenerReactionCount.onCommentLiked(this);
        }
    }

    public void onReportClick() {
        if (listenerReaction != null) {
            listenerReaction.onReportClicked(this);
        }
    }

    public String getCommentText() {
        return commentText;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public String getCommentImageUrl() {
        return commentImageUrl;
    }

    public boolean isLoved() {
        return isLoved;
    }

    /**
     * Returns the raw value, which may be null. Use isCommentVisibale for the null-safe check.
     */
    public Integer is_spam() {
        return is_spam;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public boolean isDisLiked() {
        return isDisLiked;
    }

    public Integer getTotalReplies() {
        return totalReplies;
    }

    public Integer getAssetId() {
        return assetId;
    }

    public Integer getReactionCount() {
        return reactionCount;
    }

    public Integer isAdmin() {
        return isAdmin;
    }

    /** The getters Kotlin callers read and write as the admin and editDeleteAllowed properties. */
    public Integer getAdmin() {
        return isAdmin;
    }

    public Integer getEditDeleteAllowed() {
        return isEditDeleteAllowed();
    }

    /**
     * Reads the same field that getEditDeleteAllowed returns.
     */
    public Integer isEditDeleteAllowed() {
        return isEditDeleteAllowed;
    }

    public Integer getAssetTypeId() {
        return assetTypeId;
    }

    public Integer getCommentId() {
        return commentId;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public void setCommentImageUrl(String commentImageUrl) {
        this.commentImageUrl = commentImageUrl;
    }

    public void setTotalReplies(Integer totalReplies) {
        this.totalReplies = totalReplies;
    }

    public void setAssetId(Integer assetId) {
        this.assetId = assetId;
    }

    public void setDisLiked(boolean disLiked) {
        isDisLiked = disLiked;
    }

    public void setLoved(boolean loved) {
        isLoved = loved;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public void set_spam(Integer is_spam) {
        this.is_spam = is_spam;
    }

    public void setReactionCount(Integer reactionCount) {
        this.reactionCount = reactionCount;
    }

    public void setAdmin(Integer admin) {
        isAdmin = admin;
    }

    public void setEditDeleteAllowed(Integer editDeleteAllowed) {
        isEditDeleteAllowed = editDeleteAllowed;
    }

    public void setViewMore(boolean viewMore) {
        this.viewMore = viewMore;
    }

    public boolean getViewMore() {
        return viewMore;
    }

    public void setAssetTypeId(Integer assetTypeId) {
        this.assetTypeId = assetTypeId;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public void setCommentType(Integer commentType) {
        this.commentType = commentType;
    }

    public Integer getCommentType() {
        return commentType;
    }

    public void setListener(CommentMenuListener listener) {
        this.listener = listener;
    }

    public CommentMenuListener getListener() {
        return listener;
    }

    public CommentListener getListenerReactionCount() {
        return listenerReactionCount;
    }

    public CommentsListener getListenerReaction() {
        return listenerReaction;
    }

    public void setListenerReaction(CommentsListener listenerReaction) {
        this.listenerReaction = listenerReaction;
    }

    public void setListenerReactionCount(CommentListener listenerReactionCount) {
        this.listenerReactionCount = listenerReactionCount;
    }
    public Integer getUserReaction() {
        return userReaction;
    }


    public void setUserReaction(Integer userReaction) {
        this.userReaction = userReaction;
    }

    public Integer getAssetUserReaction() {
        return assetUserReaction;
    }

    public void setAssetUserReaction(Integer assetUserReaction) {
        this.assetUserReaction = assetUserReaction;
    }

    public int getUserEmotionInt() {
        return userEmotionInt;
    }

    public void setUserEmotionInt(int userEmotionInt) {
        this.userEmotionInt = userEmotionInt;
    }

    public Integer getCommentRepliesCount() {
        return commentRepliesCount;
    }

    public void setCommentRepliesCount(Integer commentRepliesCount) {
        this.commentRepliesCount = commentRepliesCount;
    }

    public Integer getCommentReactionCount() {
        return commentReactionCount;
    }

    public void setCommentReactionCount(Integer commentReactionCount) {
        this.commentReactionCount = commentReactionCount;
    }

    public Comments getParentComments() {
        return parentComments;
    }

    public void setParentComments(Comments parentComments) {
        this.parentComments = parentComments;
    }
}
