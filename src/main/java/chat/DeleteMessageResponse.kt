/*
 * Result of deleting a message; success stays null unless a value is given.
 */
package chat

import app.network2.BaseResponse

data class DeleteMessageResponse(
    val success: Boolean? = null,
) : BaseResponse()
