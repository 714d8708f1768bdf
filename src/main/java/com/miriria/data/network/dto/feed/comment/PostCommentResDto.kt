/*
 * Reads the post-comment reply, whose result key holds one comment as a CommentInfoDto, the same
 * shape as the delete reply.
 */
package com.miriria.data.network.dto.feed.comment

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

@Keep
data class PostCommentResDto(
    @SerializedName("result")
    val postCommentDto: CommentInfoDto? = null
): BaseResponseDto()
