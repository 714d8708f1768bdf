/*
 * Represents fetching a tag-friend list as one of four fixed states.
 */
package app.state

import tag.friend.TagFriendList

sealed class TagFriendListState {
    object Loading : TagFriendListState()
    object Empty : TagFriendListState()
    data class Success(val tagFriendList: TagFriendList) : TagFriendListState()
    /**
     * Failure keeps the Throwable itself, so consumers still have its cause and message.
     */
    data class Failure(val throwable: Throwable) : TagFriendListState()
}
