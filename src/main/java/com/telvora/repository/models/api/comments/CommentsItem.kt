package com.telvora.repository.models.api.comments

import com.google.gson.annotations.SerializedName

/**
 * One top-level comment with its counts and the latest reply.
 */
data class CommentsItem(
	@SerializedName("comment_id")
	val commentId: Int? = null,
	@SerializedName("comment_text")
	val commentText: String? = null,
	@SerializedName("profile_picture_url")
	val profilePictureUrl: String? = null,
	@SerializedName("is_admin_user")
	val isAdminUser: Int? = null,
	@SerializedName("is_edit_delete_allowed")
	val isEditDeleteAllowed: Int? = null,
	@SerializedName("is_spam")
	val is_spam: Int? = null,
	@SerializedName("total_replies")
	val totalReplies: Int? = null,
	@SerializedName("reactions_count")
	val reactionsCount: Int? = null,
	@SerializedName("user_reaction")
	val userReaction: Int? = null,
	@SerializedName("user_full_name")
	val userFullName: String? = null,
	@SerializedName("user_id")
	val userId: Int? = null,
	@SerializedName("latest_reply")
	val latestReply: List<LatestReplyItem?>? = null
)
