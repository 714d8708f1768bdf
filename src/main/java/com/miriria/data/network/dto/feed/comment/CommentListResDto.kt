/*
 * Wraps one page of comments, with the result array and paging counts on top of the shared base
 * response fields.
 */
package com.miriria.data.network.dto.feed.comment

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

/**
 * The comments property reads key result, and commentCount reads the capitalized key CommentCount.
 */
@Keep
data class CommentListResDto(
    @SerializedName("result")
    val comments: List<CommentInfoDto>? = null,
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("perPage")
    val perPage: Int? = null,
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("CommentCount")
    val commentCount: Int? = null
): BaseResponseDto()
