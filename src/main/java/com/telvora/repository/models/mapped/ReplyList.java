/*
 * Turns API reply items into Comments rows and holds a three-way reaction state for a reply view.
 * mapFrom copies each item's fields into a new Comments with null-safe defaults. It stamps each
 * row with the current assetId and comment type 1, and sets the row's love, like and dislike flags
 * from the item's reaction code through setCommentReaction. onHeartClicked updates the view-level
 * flags, notifies the ClickListener and then plays animateHeart on the clicked view. Set assetId
 * before mapping, because each row copies it at that moment.
 */
package com.telvora.repository.models.mapped;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.telvora.repository.models.api.Replies.RepliesItem;

import java.util.ArrayList;
import java.util.List;

import app.base2.ClickListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ReplyList implements Mapper<List<RepliesItem>,ArrayList<Comments>>{
    /**
     * After onHeartClicked with type 1, 2 or 3, at most one of these three flags is true; the
     * setters do not enforce this.
     */
    private boolean isLoved;
    private boolean isLiked;
    private boolean isDisLiked;
    /**
     * Copied into every Comments built by mapFrom; it is 0 until setAssetId is called.
     */
    private Integer assetId = 0;
    /**
     * mapFrom appends to this list and returns it, so rows from earlier calls remain unless the
     * list is replaced through setCommentList.
     */
    private ArrayList<Comments> commentList = new ArrayList<>();
    /**
     * Null until set; onHeartClicked then skips the callback but still animates the view.
     */
    private ClickListener listener;

    /**
     * Grows the view from half to full size around its centre while fading it in from fully
     * transparent. The AnimationSet shares one interpolator, and its 400 ms duration applies to
     * both children.
     */
    public final void animateHeart(android.view.View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Animation scaleAnim = new ScaleAnimation( 0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        prepareAnimation(scaleAnim);
        Animation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
        prepareAnimation(alphaAnim);
        AnimationSet animSet = new AnimationSet(true);
        animSet.addAnimation(alphaAnim);
        animSet.addAnimation(scaleAnim);
        animSet.setDuration(400);
        view.startAnimation(animSet);
    }

    @NotNull
    public final ArrayList<Comments> getCommentList() {
        return commentList;
    }

    public final void setCommentList(@NotNull ArrayList<Comments> commentList) {
        Intrinsics.checkNotNullParameter(commentList, "<set-?>");
        this.commentList = commentList;
    }

    public final Integer getAssetId() {
        return assetId;
    }

    public final void setAssetId(Integer assetId) {
        this.assetId = assetId;
    }

    public final ClickListener getListener() {
        return listener;
    }

    public final void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public final boolean isLoved() {
        return isLoved;
    }

    public final void setLoved(boolean isLoved) {
        this.isLoved = isLoved;
    }

    public final boolean isLiked() {
        return isLiked;
    }

    public final void setLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public final boolean isDisLiked() {
        return isDisLiked;
    }

    public final void setDisLiked(boolean isDisLiked) {
        this.isDisLiked = isDisLiked;
    }

    // 1 toggles love, 2 toggles dislike, 3 toggles like; the other two are cleared
    public final void onHeartClicked(int clickType,@NotNull android.view.View view){
        // Throws on a null view before any flag changes, so a rejected call leaves the state
        // untouched.
        Intrinsics.checkNotNullParameter(view, "view");
        // Any other clickType leaves the flags as they are, yet the listener is still called and
        // the view still animates.
        switch (clickType){
            case 1:
                isDisLiked = false;
                isLiked = false;
            // Clicking the same type twice returns to no reaction: love on, then love again,
            // leaves all three flags false.
            isLoved = !isLoved;
                break;
            case 2:
                isLoved = false;
                isLiked = false;
                isDisLiked = !isDisLiked;
                break;
            case 3:
               isLoved = false;
               isDisLiked = false;
               isLiked = !isLiked;
                break;
        }
        // The listener gets an empty string, not the click type; the new flags are available
        // through the getters.
        if (listener != null) listener.onClick("");
        animateHeart(view);

    }

    /**
     * Uses the same codes as onHeartClicked: 0 clears all flags, 1 sets loved, 2 disliked, 3
     * liked, each one exclusive. Any other code leaves the flags as they were. The object passed
     * in is changed in place and returned.
     */
    public final Comments setCommentReaction(int commentReaction, @NotNull Comments comments) {
        Intrinsics.checkNotNullParameter(comments, "comments");
        switch(commentReaction) {
            case 0:
                comments.setDisLiked(false);
                comments.setLiked(false);
                comments.setLoved(false);
               return comments;
            case 1:
                comments.setDisLiked(false);
                comments.setLiked(false);
                comments.setLoved(true);
               return comments;
            case 2:
                comments.setDisLiked(true);
                comments.setLiked(false);
                comments.setLoved(false);
               return comments;
            case 3:
                comments.setDisLiked(false);
                comments.setLiked(true);
                comments.setLoved(false);
               return comments;
            default:
               return comments;
        }
    }

    public ArrayList<Comments> mapFrom(List<RepliesItem> replyList) {
    // A null list adds nothing and returns the current list as it is.
    if(replyList != null){
        for(RepliesItem repliesItem : replyList) {
            Comments comment = new Comments();
            comment.setAssetId(assetId);
            // Each field falls back to 0 or an empty string when the item or the field is null, so
            // a null entry still yields a row.
            comment.setCommentId(repliesItem != null && repliesItem.getCommentId() != null ? repliesItem.getCommentId(): 0);
            comment.setCommentText(repliesItem != null && repliesItem.getCommentText() != null ? repliesItem.getCommentText() : "");
            // Every row from this mapper gets comment type 1.
            comment.setCommentType(1);
            comment.setAdmin(repliesItem != null && repliesItem.isAdminUser() != null ? repliesItem.isAdminUser() : 0);
            comment.setEditDeleteAllowed(repliesItem != null && repliesItem.isEditDeleteAllowed() != null ? repliesItem.isEditDeleteAllowed() : 0);
            comment.setCommentImageUrl(repliesItem != null && repliesItem.getProfilePictureUrl() != null ? repliesItem.getProfilePictureUrl() : "");
            comment.setUserReaction(repliesItem != null && repliesItem.getUserReaction() != null ? repliesItem.getUserReaction() : 0);
            comment.setReactionCount(repliesItem != null && repliesItem.getReactionsCount() != null ? repliesItem.getReactionsCount() : 0);
            comment.setUserFullName(repliesItem != null && repliesItem.getUserFullName() != null ? repliesItem.getUserFullName() : "");
            // Example: userReaction 3 sets liked true and loved and disliked false; a missing
            // reaction counts as 0 and clears all three.
            Comments reactionComment = setCommentReaction(repliesItem != null && repliesItem.getUserReaction() != null ? repliesItem.getUserReaction() : 0, comment);
            commentList.add(reactionComment);
        }
    }
    return commentList;
    }

    /**
     * A repeat count of 0 makes each animation play once.
     */
    private Animation prepareAnimation(Animation anim) {
        anim.setRepeatCount(0);
        anim.setRepeatMode(0);
        return anim;
    }
}
