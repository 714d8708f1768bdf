/*
 * Copies reaction counts, the user's reaction and each asset's first comment from API data items
 * onto the matching Photos objects of a caller-supplied list, changing them in place and returning
 * that same list. For each item it builds a Comments object and overwrites the instance fields
 * with that item's counts, reaction value and ReactionType. It then applies them to every Photos
 * with an equal asset id. After mapFrom, the getters report the state of the last item processed.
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

public final class PhotoCommentsMapper implements Mapper<List<DataItem>, List<Photos>> {

	/**
	 * List that mapFrom changes and returns. It must be non-null whenever the input holds at least
	 * one item.
	 */
	private final List<Photos> originalNewsList;
	private ClickListener listener;
	private Integer assetId;
	/**
	 * The next two fields, together with commentCount and reactionType, are replaced for each data
	 * item and may become null when an item has no reaction data.
	 */
	private Integer userReaction;
	private Integer reactionCount;
	private final String assetTypeId;
	private ReactionType reactionType;
	private boolean isCommentsVisible;
	private boolean isDisLiked;
	private boolean isLoved;
	private boolean isLiked;
	private Integer commentCount;

	public PhotoCommentsMapper(List<Photos> originalNewsList, String assetTypeId) {
		this.originalNewsList = originalNewsList;
		this.assetTypeId = assetTypeId;
		assetId = 0;
		commentCount = 0;
		reactionCount = 0;
		userReaction = 0;
		reactionType = ReactionType.None;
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
	 * Turns a ReactionType into the four Photos flags. None clears all of them. Any other handled
	 * case sets reacted plus exactly one of liked, disliked or loved.
	 */
	private void setUserReaction(Photos photos, ReactionType type) {
		switch (type) {
			case None:
				photos.setReacted(false);
				photos.setLoved(false);
				photos.setDisLiked(false);
				photos.setLiked(false);
				break;
			case Liked:
				photos.setReacted(true);
				photos.setLoved(false);
				photos.setDisLiked(false);
				photos.setLiked(true);
				break;
			case Disliked:
				photos.setReacted(true);
				photos.setLoved(false);
				photos.setDisLiked(true);
				photos.setLiked(false);
				break;
			case Loved:
				photos.setReacted(true);
				photos.setLoved(true);
				photos.setDisLiked(false);
				photos.setLiked(false);
				break;
			// Any ReactionType constant not listed above throws instead of leaving the flags
			// unchanged.
			default:
				throw new NoWhenBranchMatchedException();
		}
	}

	@Override
	public List<Photos> mapFrom(List<DataItem> t)
	{
		if(t!=null)
		{
			for(DataItem dataItem : t)
			{
				Comments comments = new Comments();
				// A null item, or one without reaction data, produces a Comments object with asset
				// id 0 and empty text, ids and counts.
				AssetReactionJson assetReactionJson = dataItem != null ? dataItem.getAssetReactionJson() : null;
				List<CommentsItem> commentsList = assetReactionJson != null ? assetReactionJson.getComments() : null;
				Integer reactionAssetId = assetReactionJson != null ? assetReactionJson.getAssetId() : null;
				comments.setAssetId(reactionAssetId != null ? reactionAssetId : 0);
				comments.setAssetTypeId(2);
				// only the first comment of the asset is shown
				CommentsItem firstComment = commentsList != null && !commentsList.isEmpty() ? commentsList.get(0) : null;
				Integer commentId = firstComment != null ? firstComment.getCommentId() : null;
				comments.setCommentId(commentId != null ? commentId : 0);
				String commentText = firstComment != null ? firstComment.getCommentText() : null;
				comments.setCommentText(commentText != null ? commentText : "");
				// These counts may be null here. They are replaced by 0 only when formatted for
				// display further down.
				commentCount = (assetReactionJson != null ? assetReactionJson.getCommentsCount() : null);
				reactionCount = (assetReactionJson != null ? assetReactionJson.getReactionsCount() : null);
				userReaction = (assetReactionJson != null ? assetReactionJson.getUserReaction() : null);
				// Comments are visible whenever a comment list exists, even an empty one.
				isCommentsVisible = commentsList != null;
				String profilePictureUrl = firstComment != null ? firstComment.getProfilePictureUrl() : null;
				comments.setCommentImageUrl(profilePictureUrl != null ? profilePictureUrl : "");
				Integer totalReplies = firstComment != null ? firstComment.getTotalReplies() : null;
				comments.setTotalReplies(totalReplies != null ? totalReplies : 0);
				Integer commentReactionsCount = firstComment != null ? firstComment.getReactionsCount() : null;
				comments.setUserReaction(commentReactionsCount != null ? commentReactionsCount : 0);
				comments.set_spam(firstComment != null ? firstComment.is_spam() : null);
				String userFullName = firstComment != null ? firstComment.getUserFullName() : null;
				comments.setUserFullName(userFullName != null ? userFullName : "");
				Integer userReactionValue = assetReactionJson != null ? assetReactionJson.getUserReaction() : null;
				// A missing reaction value is passed to fromValue as 0.
				reactionType = ReactionType.companion.fromValue(userReactionValue != null ? userReactionValue : 0);

				// Every Photos whose asset id equals the item's is updated, not just the first. An
				// item without an asset id uses 0 and is applied to any Photos whose id compares
				// equal to that 0.
				for(Photos photos : originalNewsList)
				{
					if(Objects.equals(comments.getAssetId(), photos.getAssetId()))
					{
						photos.setCommets(comments);
						photos.setUrl(comments.getCommentImageUrl());
						photos.setCommentVisible(this.isCommentsVisible);
						photos.setNumberOfReactions(CommentHelper.formatCount(reactionCount != null ? reactionCount : 0));
						photos.setNumberOfComments(CommentHelper.formatCount(commentCount != null ? commentCount : 0));
						// String.valueOf on a null Integer gives the text "null".
						photos.setUserReaction(String.valueOf(this.userReaction));
						setUserReaction(photos, this.reactionType);
					}
				}
			}
		}

		// The same list instance is returned. Items with no matching asset id leave no trace in
		// it.
		return originalNewsList;
	}
}
