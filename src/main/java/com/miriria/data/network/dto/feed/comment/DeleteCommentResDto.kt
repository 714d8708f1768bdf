/*
 * Reads the delete-comment reply, whose result key holds one comment in the shared CommentInfoDto
 * shape.
 */
package com.miriria.data.network.dto.feed.comment

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

@Keep
data class DeleteCommentResDto(
    @SerializedName("result")
    val postCommentDto: CommentInfoDto? = null
): BaseResponseDto()
