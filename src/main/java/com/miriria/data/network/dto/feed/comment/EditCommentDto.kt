/*
 * Pairs a postId with a raw text value; the edit response nests this under its result key.
 */
package com.miriria.data.network.dto.feed.comment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EditCommentDto(
    @SerializedName("postId")
    val postId: String? = null,
    @SerializedName("raw")
    val raw: String? = null
)
