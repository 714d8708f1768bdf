/*
 * Merges per-asset comment and reaction data into an existing list of Videos items. For each
 * DataItem, mapFrom builds a Comments object from the first comment in its reaction JSON. It then
 * finds every Videos item whose assetId equals that asset id and copies the comment, counts,
 * visibility and reaction flags onto it. The list passed to the constructor is changed in place
 * and returned, so callers get back the same instance. Counts, user reaction, visibility and
 * reaction type live in fields that each loop pass overwrites, so after a call they hold the
 * values of the last DataItem.
 */
package com.telvora.repository.models.mapped;

import analytics.CommentHelper;
import analytics.ReactionType;

import com.telvora.repository.models.api.comments.AssetReactionJson;
import com.telvora.repository.models.api.comments.CommentsItem;
import com.telvora.repository.models.api.comments.DataItem;

import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import app.base2.ClickListener;

public final class VideoCommentMapper implements Mapper<List<DataItem>, List<Videos>> {

    /**
     * Items updated by mapFrom; this mapper only changes the items inside the list and never
     * replaces the list itself.
     */
    private final List<Videos> originalNewsList;
    private final String assetTypeId;

    /**
     * Working state written during mapFrom and exposed through the getters; it does not add up
     * across items.
     */
    private Integer assetId = 0;
    private Integer commentCount = 0;
    private Integer reactionCount = 0;
    private Integer userReaction = 0;
    private ReactionType reactionType = ReactionType.None;


    private ClickListener listener;

    private boolean isCommentsVisible;

    private boolean isLiked;
    private boolean isDisLiked;
    private boolean isLoved;

    public VideoCommentMapper(List<Videos> originalNewsList, String assetTypeId) {
        this.originalNewsList = originalNewsList;
        this.assetTypeId = assetTypeId;
    }

    public final Integer getAssetId() {
        return assetId;
    }

    public final Integer getCommentCount() {
        return commentCount;
    }

    public final ClickListener getListener() {
        return listener;
    }

    public final Integer getReactionCount() {
        return reactionCount;
    }

    public final ReactionType getReactionType() {
        return reactionType;
    }

    public final Integer getUserReaction() {
        return userReaction;
    }

    public final boolean isCommentsVisible() {
        return isCommentsVisible;
    }

    public final boolean isDisLiked() {
        return isDisLiked;
    }

    public final boolean isLiked() {
        return isLiked;
    }

    public final boolean isLoved() {
        return isLoved;
    }

    public final void setAssetId(Integer assetId) {
        this.assetId = assetId;
    }

    public final void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public final void setCommentsVisible(boolean commentsVisible) {
        isCommentsVisible = commentsVisible;
    }

    public final void setDisLiked(boolean disLiked) {
        isDisLiked = disLiked;
    }

    public final void setLiked(boolean liked) {
        isLiked = liked;
    }

    public final void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public final void setLoved(boolean loved) {
        isLoved = loved;
    }

    public final void setReactionCount(Integer reactionCount) {
        this.reactionCount = reactionCount;
    }

    public final void setReactionType(ReactionType reactionType) {
        this.reactionType = reactionType;
    }

    public final void setUserReaction(Integer userReaction) {
        this.userReaction = userReaction;
    }

    /**
     * Sets the four reaction flags on one item so that at most one of loved, disliked and liked is
     * true, and reacted is true exactly when one of them is. Any ReactionType value outside these
     * four cases throws NoWhenBranchMatchedException.
     */
    private void setUserReaction(Videos news, ReactionType reactionType) {
        switch (reactionType) {
            case Loved:
                news.setReacted(true);
                news.setLoved(true);
                news.setDisLiked(false);
                news.setLiked(false);
                break;
            case Disliked:
                news.setReacted(true);
                news.setLoved(false);
                news.setDisLiked(true);
                news.setLiked(false);
                break;
            case Liked:
                news.setReacted(true);
                news.setLoved(false);
                news.setDisLiked(false);
                news.setLiked(true);
                break;
            case None:
                news.setReacted(false);
                news.setLoved(false);
                news.setDisLiked(false);
                news.setLiked(false);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

    }

    @Override
    public List<Videos> mapFrom(List<DataItem> list) {
        // A null list leaves every item untouched and returns the original list.
        if (list != null) {
            for (DataItem dataItem : list) {
                Comments commentData = new Comments();
                // A null DataItem or a missing reaction JSON is handled like an asset with id 0
                // and no comments, so its defaults still reach any Videos item whose assetId is 0.
                AssetReactionJson reactionJson = dataItem != null ? dataItem.getAssetReactionJson() : null;
                commentData.setAssetId(reactionJson != null && reactionJson.getAssetId() != null ? reactionJson.getAssetId() : 0);
                commentData.setAssetTypeId(4);
                // Only the first comment of each asset is shown
                CommentsItem firstComment = reactionJson != null && reactionJson.getComments() != null && !reactionJson.getComments().isEmpty() ? reactionJson.getComments().get(0) : null;
                commentData.setCommentId(firstComment != null && firstComment.getCommentId() != null ? firstComment.getCommentId() : 0);
                commentData.setCommentText(firstComment != null && firstComment.getCommentText() != null ? firstComment.getCommentText() : "");
                // These three may be null when there is no reaction JSON; the formatting step
                // below substitutes 0 for null counts.
                commentCount = reactionJson != null ? reactionJson.getCommentsCount() : null;
                reactionCount = reactionJson != null ? reactionJson.getReactionsCount() : null;
                userReaction = reactionJson != null ? reactionJson.getUserReaction() : null;
                // Comments count as visible whenever the comments list exists, even when it is
                // empty, in which case the Comments object keeps the empty and zero defaults
                // above.
                isCommentsVisible = reactionJson != null && reactionJson.getComments() != null;
                commentData.setCommentImageUrl(firstComment != null && firstComment.getProfilePictureUrl() != null ? firstComment.getProfilePictureUrl() : "");
                commentData.setTotalReplies(firstComment != null && firstComment.getTotalReplies() != null ? firstComment.getTotalReplies() : 0);
                commentData.setUserReaction(firstComment != null && firstComment.getReactionsCount() != null ? firstComment.getReactionsCount() : 0);
                commentData.set_spam(firstComment != null ? firstComment.is_spam() : null);
                commentData.setUserFullName(firstComment != null && firstComment.getUserFullName() != null ? firstComment.getUserFullName() : "");

                // The user reaction number, or 0 when absent, is turned into the ReactionType that
                // drives the flag update below.
                reactionType = ReactionType.companion.fromValue(reactionJson != null && reactionJson.getUserReaction() != null ? reactionJson.getUserReaction() : 0);

                // Every matching item is updated, so two Videos with the same assetId share one
                // Comments instance, and a later DataItem with the same asset id overwrites what
                // an earlier one wrote.
                for (Videos videos : originalNewsList) {
                    if (Objects.equals(commentData.getAssetId(), videos.getAssetId())) {
                        videos.setComments(commentData);
                        videos.setUrl(commentData.getCommentImageUrl());
                        videos.setCommentVisible(isCommentsVisible);
                        videos.setNumberOfReactions(CommentHelper.formatCount(reactionCount != null ? reactionCount : 0));
                        videos.setNumberOfComments(CommentHelper.formatCount(commentCount != null ? commentCount : 0));
                        // String.valueOf turns a null userReaction into the text "null" rather
                        // than "0".
                        videos.setUserReaction(String.valueOf(userReaction));
                        setUserReaction(videos, reactionType);
                    }
                }

            }
        }

        return originalNewsList;
    }
}
