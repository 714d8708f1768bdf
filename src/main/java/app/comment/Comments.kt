/*
 * Response with paging totals and a comment list, extending BaseResponse.
 */
package app.comment

import app.network2.BaseResponse

data class Comments(
    val page: Int,
    val perPage: Int,
    val total: Int,
    val listVideo: MutableList<CommentInfo>,
    val commentCount: Int
) : BaseResponse()
