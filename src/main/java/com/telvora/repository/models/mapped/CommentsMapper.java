/*
 * Merges reaction and comment data from API items into an existing list of News rows, matching
 * them by asset id. mapFrom builds one Comments object for each item from that item's first
 * comment, using "" or 0 where a part is null. It also overwrites this mapper's count, reaction
 * and visibility fields with that item's values. It then copies all of that onto every News row
 * whose asset id matches. The list passed to the constructor is changed in place and returned, so
 * after a call the mapper's fields hold the values of the last item processed.
 */
package com.telvora.repository.models.mapped;

import analytics.CommentHelper;
import analytics.ReactionType;

import com.telvora.repository.models.api.comments.AssetReactionJson;
import com.telvora.repository.models.api.comments.CommentsItem;
import com.telvora.repository.models.api.comments.DataItem;

import java.util.List;
import java.util.Objects;

import app.base2.ClickListener;

/**
 * Besides its setters, mapFrom overwrites commentCount, reactionCount, userReaction,
 * isCommentsVisible and reactionType. mapFrom never reads or changes assetId, the three flags or
 * the listener.
 */
public final class CommentsMapper implements Mapper<List<DataItem>,List<News>> {
    private final List<News> originalNewsList;
    private Integer assetId = 0, commentCount = 0, reactionCount = 0, userReaction = 0;
    private boolean isLoved, isLiked, isDisLiked, isCommentsVisible;
    private ReactionType reactionType = ReactionType.None;

    private ClickListener listener;
    private final String assetTypeId;

    public CommentsMapper(List<News> originalNewsList, String mAssetTypeId) {
        this.originalNewsList = originalNewsList;
        assetTypeId = mAssetTypeId;
    }

    public Integer getAssetId() {
        return assetId;
    }

    public void setAssetId(Integer assetId) {
        this.assetId = assetId;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Integer getReactionCount() {
        return reactionCount;
    }

    public void setReactionCount(Integer reactionCount) {
        this.reactionCount = reactionCount;
    }

    public Integer getUserReaction() {
        return userReaction;
    }

    public void setUserReaction(Integer userReaction) {
        this.userReaction = userReaction;
    }

    public boolean isLoved() {
        return isLoved;
    }

    public void setLoved(boolean loved) {
        isLoved = loved;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public boolean isDisLiked() {
        return isDisLiked;
    }

    public void setDisLiked(boolean disLiked) {
        isDisLiked = disLiked;
    }

    public boolean isCommentsVisible() {
        return isCommentsVisible;
    }

    public void setCommentsVisible(boolean commentsVisible) {
        isCommentsVisible = commentsVisible;
    }

    public ReactionType getReactionType() {
        return reactionType;
    }

    public void setReactionType(ReactionType reactionType) {
        this.reactionType = reactionType;
    }

    public ClickListener getListener() {
        return listener;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * Converts a reaction kind into News flags: reacted is true for Liked, Loved and Disliked, and
     * exactly one matching flag is set. None clears all four flags.
     */
    private void setUserReaction(News news, ReactionType reactionType) {
        switch (reactionType) {
            case Liked:
                news.setReacted(true);
                news.setLoved(false);
                news.setDisLiked(false);
                news.setLiked(true);
                break;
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
            case None:
                news.setReacted(false);
                news.setLoved(false);
                news.setDisLiked(false);
                news.setLiked(false);
                break;
        }

    }


    @Override
    public List<News> mapFrom(List<DataItem> data) {
        // A null input skips all work and returns the News list unchanged.
        if (data != null) {
            for (DataItem dataItem : data) {
                Comments comments = new Comments();

                // Each null check in the chain guards the next call. A missing item, json or asset
                // id gives asset id 0, which then matches only News rows whose asset id is 0.
                comments.setAssetId(dataItem == null || dataItem.getAssetReactionJson() == null || dataItem.getAssetReactionJson().getAssetId() == null ? 0 :
                        dataItem.getAssetReactionJson().getAssetId());
                // Every comment built here gets asset type id 1, whatever type id string was given
                // to the constructor.
                comments.setAssetTypeId(1);

                // Only the first entry in the item's comment list is read, and later entries are
                // ignored.
                comments.setCommentId(dataItem == null || dataItem.getAssetReactionJson() == null || dataItem.getAssetReactionJson().getComments() == null || dataItem.getAssetReactionJson().getComments().get(0) == null || dataItem.getAssetReactionJson().getComments().get(0).getCommentId() == null ? 0 :
                        dataItem.getAssetReactionJson().getComments().get(0).getCommentId());

                comments.setCommentText(dataItem == null || dataItem.getAssetReactionJson() == null || dataItem.getAssetReactionJson().getComments() == null || dataItem.getAssetReactionJson().getComments().get(0) == null || dataItem.getAssetReactionJson().getComments().get(0).getCommentText() == null ? "" :
                        dataItem.getAssetReactionJson().getComments().get(0).getCommentText());

                // These three fields become null when the item or its json is null. The count
                // fields fall back to 0 only where they are formatted below.
                commentCount = dataItem != null && dataItem.getAssetReactionJson() != null ? dataItem.getAssetReactionJson().getCommentsCount() : null;

                reactionCount = dataItem != null && dataItem.getAssetReactionJson() != null ? dataItem.getAssetReactionJson().getReactionsCount() : null;

                userReaction = dataItem != null && dataItem.getAssetReactionJson() != null ? dataItem.getAssetReactionJson().getUserReaction() : null;

                // Comments count as visible whenever the json has a comments list, even an empty
                // one.
                isCommentsVisible = dataItem != null && dataItem.getAssetReactionJson() != null && dataItem.getAssetReactionJson().getComments() != null;

                // The comment image URL is filled from the first comment's profile picture URL,
                // and later also becomes the News row's url.
                comments.setCommentImageUrl(dataItem == null || dataItem.getAssetReactionJson() == null || dataItem.getAssetReactionJson().getComments() == null || dataItem.getAssetReactionJson().getComments().get(0) == null || dataItem.getAssetReactionJson().getComments().get(0).getProfilePictureUrl() == null ? "" :
                        dataItem.getAssetReactionJson().getComments().get(0).getProfilePictureUrl());

                comments.setTotalReplies(dataItem == null || dataItem.getAssetReactionJson() == null || dataItem.getAssetReactionJson().getComments() == null || dataItem.getAssetReactionJson().getComments().get(0) == null || dataItem.getAssetReactionJson().getComments().get(0).getTotalReplies() == null ? 0 :
                        dataItem.getAssetReactionJson().getComments().get(0).getTotalReplies());

                // The comment's userReaction is filled from the first comment's reactions count,
                // with 0 when it is missing.
                comments.setUserReaction(dataItem == null || dataItem.getAssetReactionJson() == null || dataItem.getAssetReactionJson().getComments() == null || dataItem.getAssetReactionJson().getComments().get(0) == null || dataItem.getAssetReactionJson().getComments().get(0).getReactionsCount() == null ? 0 :
                        dataItem.getAssetReactionJson().getComments().get(0).getReactionsCount());

                // Unlike the other fields, a missing spam flag stays null rather than 0.
                // Comments.isCommentVisibale treats the two the same.
                comments.set_spam(dataItem != null && dataItem.getAssetReactionJson() != null && dataItem.getAssetReactionJson().getComments() != null && dataItem.getAssetReactionJson().getComments().get(0) != null && dataItem.getAssetReactionJson().getComments().get(0).is_spam() != null ? dataItem.getAssetReactionJson().getComments().get(0).is_spam() : null);

                comments.setUserFullName(dataItem == null || dataItem.getAssetReactionJson() == null || dataItem.getAssetReactionJson().getComments() == null || dataItem.getAssetReactionJson().getComments().get(0) == null || dataItem.getAssetReactionJson().getComments().get(0).getUserFullName() == null ? "" :
                        dataItem.getAssetReactionJson().getComments().get(0).getUserFullName());

                // The reaction kind comes from the asset-level user reaction, with 0 passed to
                // fromValue when it is missing.
                reactionType = ReactionType.companion.fromValue(dataItem != null && dataItem.getAssetReactionJson() != null && dataItem.getAssetReactionJson().getUserReaction() != null ? dataItem.getAssetReactionJson().getUserReaction() : 0);
                // Every News row is checked, so several rows with the same asset id all receive
                // the same Comments instance. Objects.equals also tolerates a null asset id on a
                // row.
                for (News item : originalNewsList) {

                    if (Objects.equals(comments.getAssetId(), item.getAssetId())) {
                        item.setCommets(comments);
                        item.setUrl(comments.getCommentImageUrl());
                        item.setCommentVisible(isCommentsVisible);
                        // A null count is formatted as 0. For example, if commentCount was null at
                        // 504, the comments label gets formatCount(0).
                        item.setNumberOfReactions(CommentHelper.formatCount(reactionCount != null ? reactionCount : 0));
                        item.setNumberOfComments(CommentHelper.formatCount(commentCount != null ? commentCount : 0));
                        item.setUserReaction(String.valueOf(userReaction));
                        // Applied last so the row's flags match the kind computed for this item.
                        setUserReaction(item, reactionType);
                    }
                }

            }
        }
        // Returns the same list instance held since construction, not a copy.
        return originalNewsList;
    }
}
