/*
 * Converts a tag-friend network response into a TagFriendList wrapped in a Result, on the
 * dispatcher passed in by the caller. Paging counts default to 0 when absent, each user entry is
 * turned into a TagFriendInfo, and the response's status fields are copied onto the list after it
 * is built. Any Throwable raised while mapping is returned as Result.failure rather than thrown.
 */
package app.creator.mapper

import com.miriria.data.network.dto.creator.tagFriend.TagFriendResDto
import tag.friend.TagFriendInfo
import tag.friend.TagFriendList
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal object TagFriendMapper {
    suspend fun map(dto: TagFriendResDto,dispatcher: CoroutineDispatcher): Result<TagFriendList> =
        withContext(dispatcher) {
            try {
                // A null page, perPage or total each becomes 0 on its own: total = 42 with page =
                // null gives page 0 and total 42.
                var page = 0
                dto.page?.let {
                    page = it
                }
                var perPage = 0
                dto.perPage?.let {
                    perPage = it
                }
                var total = 0
                dto.total?.let {
                    total = it
                }
                // Null counts become 0 and null text fields become empty strings, so TagFriendInfo
                // never receives null. A null data list gives an empty list.
                val data = dto.data?.map {
                    // Arguments are positional, so their order must match TagFriendInfo's
                    // parameter order.
                    TagFriendInfo(
                        it.followingCount?:0,
                        it.followersCount?:0,
                        it.userName?:"",
                        it.profileImageUrl?:"",
                        it.deviceId?:"",
                        it.deviceType?:"",
                        it.businessId?:"",
                        it.description?:"",
                        it.id?:"",
                        it.userId?:"",
                        it.email?:"",
                        it.fullName?:"",
                        it.planType?:"",
                        it.updatedAt?:"",
                        it.createdAt?:"",
                        it.status?:""

                    )

                } as? MutableList<TagFriendInfo> ?: mutableListOf()
                val tagFriendList = TagFriendList(
                    page,perPage,total,data
                )

                // Status values pass through unchanged and may still be null here.
                tagFriendList.statusCode = dto.statusCode
                tagFriendList.statusMessage =dto.statusMessage
                tagFriendList.status = dto.status
                Result.success(tagFriendList)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
}
