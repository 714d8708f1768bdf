package com.telvora.repository.models.api.assetReactions

import com.google.gson.annotations.SerializedName

/**
 * One user's reaction.
 */
data class UserReactionItem(
	@SerializedName("user_full_name")
	val userFullName: String? = null,
	@SerializedName("profile_picture_url")
	val profilePictureUrl: String? = null,
	@SerializedName("is_admin_user")
	val isAdminUser: Int? = null,
	@SerializedName("reaction_id")
	val reactionId: Int? = null
)
