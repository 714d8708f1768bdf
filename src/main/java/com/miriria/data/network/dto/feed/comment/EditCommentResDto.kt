/*
 * Reads the edit-comment reply, whose result key carries the postId and raw pair, plus the base
 * response fields.
 */
package com.miriria.data.network.dto.feed.comment

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

@Keep
data class EditCommentResDto(
    @SerializedName("result")
    val editCommentDto: EditCommentDto? = null
): BaseResponseDto()
