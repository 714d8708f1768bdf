package listeners

import tag.friend.TagFriendInfo

/** A tap on a person of the post screen's tag list (ContentAdapter): the person to tag. */
interface TagFriendClickListener {
    fun onFriendClick(friend: TagFriendInfo)
}
