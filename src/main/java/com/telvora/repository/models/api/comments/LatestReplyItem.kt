/*
 * Gson model of one reply comment, mapping author, text, reaction and permission fields from
 * snake_case JSON keys.
 */
package com.telvora.repository.models.api.comments

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so keys missing from the JSON stay null; flags such as is_spam and
 * is_admin_user arrive as Int.
 */
data class LatestReplyItem(
	@SerializedName("comment_text")
	val commentText: String? = null,
	@SerializedName("is_spam")
	val is_spam: Int? = null,
	@SerializedName("user_reaction")
	val userReaction: Int? = null,
	@SerializedName("user_id")
	val userId: Int? = null,
	@SerializedName("reactions_count")
	val reactionsCount: Int? = null,
	@SerializedName("user_full_name")
	val userFullName: String? = null,
	@SerializedName("is_admin_user")
	val isAdminUser: Int? = null,
	@SerializedName("is_edit_delete_allowed")
	val isEditDeleteAllowed: Int? = null,
	@SerializedName("profile_picture_url")
	val profilePictureUrl: String? = null,
	@SerializedName("comment_id")
	val commentId: Int? = null,
	@SerializedName("client_id")
	val clientId: Int? = null,
)
