/*
 * States of a direct-message list load. Success may carry a null list, so readers must handle that
 * case.
 */
package app.result6

import app.chat.model.DirectMessageList

sealed class DirectMessageListResult {
    object Empty : DirectMessageListResult()
    object Loading : DirectMessageListResult()
    data class Success(val directMessageList: DirectMessageList?): DirectMessageListResult()
    data class Failure(val throwable: Throwable): DirectMessageListResult()
}
