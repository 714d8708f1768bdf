/*
 * Paged list of taggable friends with page, perPage and total, extending BaseResponse.
 */
package tag.friend

import app.network2.BaseResponse

data class TagFriendList(
    val page: Int,
    val perPage: Int,
    val total: Int,
    val listFriend: List<TagFriendInfo>
) : BaseResponse()
