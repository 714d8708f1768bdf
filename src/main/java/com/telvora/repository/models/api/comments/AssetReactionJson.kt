package com.telvora.repository.models.api.comments

import com.google.gson.annotations.SerializedName

/**
 * An asset's reactions: its counts, the caller's own reaction and the comments on it.
 */
data class AssetReactionJson(
	@SerializedName("asset_id")
	val assetId: Int? = null,
	@SerializedName("asset_type_id")
	val assetTypeId: Int? = null,
	@SerializedName("title_alias")
	val titleAlias: String? = null,
	@SerializedName("comments_count")
	val commentsCount: Int? = null,
	@SerializedName("reactions_count")
	val reactionsCount: Int? = null,
	@SerializedName("user_reaction")
	val userReaction: Int? = null,
	@SerializedName("comments")
	val comments: List<CommentsItem>? = null
)
