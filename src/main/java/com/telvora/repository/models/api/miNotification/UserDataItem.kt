package com.telvora.repository.models.api.miNotification

import com.google.gson.annotations.SerializedName

/**
 * One reaction or reply to the user's comment (reaction id 4 is a reply).
 */
data class UserDataItem(
	@SerializedName("comment_id")
	val commentId: Int? = null,
	@SerializedName("reaction_id")
	val reactionId: Int? = null,
	@SerializedName("user_id")
	val userId: Int? = null,
	@SerializedName("profile_picture_url")
	val profilePictureUrl: String? = null,
	@SerializedName("is_custom_image")
	val isCustomImage: Int? = null,
	@SerializedName("user_full_name")
	val userFullName: String? = null,
	@SerializedName("reaction_date")
	var reactionDate: String? = null,
	var extraText: String? = null
)
