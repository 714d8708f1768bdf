/*
 * Converts a paged list of the accounts a user follows into UserFollowings on the dispatcher the
 * caller supplies. Missing paging values page, perPage and total become -1, while a null data list
 * gives an empty listUsers. Every entry is turned into a UserDetails using the defaults of the
 * other profile mappers: empty strings, zero counts, -1 for follow and an empty device list. The
 * status trio is copied after construction, and an exception anywhere becomes a failure Result.
 */
package app.mappers.profile

import com.miriria.data.network.dto.profile.UserFollowingResDto
import app.dto.DeviceDetails
import app.dto.UserDetails
import app.dto.UserFollowings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import core.result.Result

object UserFollowingsMapper {
    suspend fun map(dto: UserFollowingResDto, dispatcher: CoroutineDispatcher): Result<UserFollowings> = withContext(dispatcher) {
        return@withContext try {
            Result.success(
                UserFollowings(
                    page = dto.page ?: -1,
                    perPage = dto.perPage ?: -1,
                    total = dto.total ?: -1,
                    listUsers = dto.data?.map {
                        // isFollowing is always false here, even though every entry is an account
                        // being followed; follow carries the response value or -1.
                        UserDetails(
                            businessId = it.businessId ?: "",
                            description = it.description ?: "",
                            deviceDetailDto = it.deviceDetailDto?.map {
                                // This it is the device entry, not the outer user; each missing
                                // device field becomes an empty string.
                                DeviceDetails(
                                    deviceId = it.deviceId ?: "",
                                    deviceType = it.deviceType ?: "",
                                    firebaseToken = it.firebaseToken ?: ""
                                )
                            } as? MutableList<DeviceDetails> ?: emptyList(),
                            email = it.email ?: "",
                            follow = it.follow ?: -1,
                            followersCount = it.followersCount ?: 0,
                            followingCount = it.followingCount ?: 0,
                            fullName = it.fullName ?: "",
                            profileImageUrl = it.profileImageUrl ?: "",
                            userId = it.userId ?: "",
                            userName = it.userName ?: "",
                            videoCount = it.videoCount ?: 0,
                            isFollowing = false,
                            metaKeys = it.metaKeys ?: "",
                            rewardPoints = it.rewardPoints ?: 0
                        )
                    } as? MutableList<UserDetails> ?: emptyList()
                ).apply {
                    // Set in apply after the object exists, since UserFollowings takes these
                    // status properties outside its constructor.
                    this.status = dto.status
                    this.statusMessage = dto.statusMessage
                    this.statusCode = dto.statusCode
                }
            )
        } catch (e: Throwable) {
            // A single bad entry makes the whole result a failure instead of dropping just that
            // entry.
            Result.failure(e)
        }
    }
}
