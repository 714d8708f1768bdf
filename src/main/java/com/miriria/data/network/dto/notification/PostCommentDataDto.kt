/*
 * Gson model for one comment on a post: the post id, the commenting user's id, names and profile
 * image, the comment text and its timestamps.
 */
package com.miriria.data.network.dto.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * created_at and updated_at use snake_case keys while the other fields use camelCase, and
 * likeCount arrives as a string, so callers convert it before counting.
 */
@Keep
data class PostCommentDataDto(
    @SerializedName("postId")
    val postId: String? = null,

    @SerializedName("fullName")
    val fullName: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("userName")
    val userName: String? = null,

    @SerializedName("profileImageUrl")
    val profileImageUrl: String? = null,

    @SerializedName("created_at")
    val created_at: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("updated_at")
    val updated_at: String? = null,

    @SerializedName("likeCount")
    val likeCount: String? = null,
)
