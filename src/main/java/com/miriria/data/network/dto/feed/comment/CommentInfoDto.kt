/*
 * Holds one comment read from JSON by Gson; the list, post and delete responses nest it under
 * their result key.
 */
package com.miriria.data.network.dto.feed.comment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import metakeys.MetaKeys

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor: a missing replyCount reads
 * as 0, but an explicit JSON null still gives null.
 */
@Keep
data class CommentInfoDto(
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("fullName")
    val fullName: String? = null,
    @SerializedName("likeCount")
    val likeCount: Int? = null,
    @SerializedName("postId")
    val postId: String? = null,
    @SerializedName("commentRefId")
    val commentRefId: Int? = null,
    @SerializedName("profileImageUrl")
    val profileImageUrl: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("userName")
    val userName: String? = null,
    @SerializedName("metakeys")
    val metakeys: MetaKeys? = null,
    @SerializedName("replyCount")
    val replyCount: Int? = 0
)
