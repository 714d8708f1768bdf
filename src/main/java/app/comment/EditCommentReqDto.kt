/*
 * Gson request body whose fields are nullable and default to null; commentRefId is a String here,
 * unlike CommentInfo's Int.
 */
package app.comment

import com.google.gson.annotations.SerializedName

data class EditCommentReqDto(
    @SerializedName("assetId") val assetId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("postId") val postId: String? = null,
    @SerializedName("commentRefId") val commentRefId: String? = null,
)
