/*
 * Gson request body whose fields are nullable and default to null, including a nested MetakeyData
 * object under the metakeys name.
 */
package app.comment

import app.video.MetakeyData
import com.google.gson.annotations.SerializedName

data class PostCommentReqDto(
    @SerializedName("assetId") val assetId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("metakeys") val metakeys: MetakeyData?=  null,
    @SerializedName("postId") val postId: String? = null,
)
