/*
 * Response wrapper that carries an EditCommentInfo on top of BaseResponse.
 */
package app.comment

import app.network2.BaseResponse

data class EditComment(val commentInfo: EditCommentInfo) : BaseResponse()
