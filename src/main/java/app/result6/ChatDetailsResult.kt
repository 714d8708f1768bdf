/*
 * A chat-details load is Empty, Loading, a Success holding the response, or a Failure holding the
 * error.
 */
package app.result6

import chat.ChatDetailsResponse

sealed class ChatDetailsResult {
    object Empty : ChatDetailsResult()
    object Loading : ChatDetailsResult()
    data class Success(val chatDetailsResponse: ChatDetailsResponse): ChatDetailsResult()
    data class Failure(val throwable: Throwable): ChatDetailsResult()
}
