/*
 * Converts a profile response DTO into a UserProfile wrapped in Result, doing the work on whatever
 * dispatcher the caller passes. Every missing field of the nested userProfile gets a default:
 * empty string for text, 0 for counts, -1 for follow and an empty device list. A null userProfile
 * therefore yields a profile made entirely of defaults rather than a failure. The response status
 * fields are copied onto the result afterwards, and isFollowing is always false whatever the
 * response holds.
 */
package app.mappers.profile

import com.miriria.data.network.dto.profile.UserDetailsResDto
import app.dto.DeviceDetails
import app.dto.UserDetails
import app.dto.UserProfile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import core.result.Result

object UserDetailsMapper {
    suspend fun map(dto: UserDetailsResDto, dispatcher: CoroutineDispatcher): Result<UserProfile> = withContext(dispatcher) {
        return@withContext try {
            Result.success(
                UserProfile(
                    userDetails = UserDetails(
                        businessId = dto.userProfile?.businessId ?: "",
                        description = dto.userProfile?.description ?: "",
                        deviceDetailDto = dto.userProfile?.deviceDetailDto?.map {
                            // Each device entry is mapped field by field with empty-string
                            // defaults; when deviceDetailDto is null, the safe call gives null,
                            // the cast gives null and the field becomes emptyList().
                            DeviceDetails(
                                deviceId = it.deviceId ?: "",
                                deviceType = it.deviceType ?: "",
                                firebaseToken = it.firebaseToken ?: ""
                            )
                        } as? MutableList<DeviceDetails> ?: emptyList(),
                        email = dto.userProfile?.email ?: "",
                        follow = dto.userProfile?.follow ?: -1,
                        followersCount = dto.userProfile?.followersCount ?: 0,
                        followingCount = dto.userProfile?.followingCount ?: 0,
                        fullName = dto.userProfile?.fullName ?: "",
                        profileImageUrl= dto.userProfile?.profileImageUrl ?: "",
                        userId = dto.userProfile?.userId ?: "",
                        userName = dto.userProfile?.userName ?: "",
                        videoCount = dto.userProfile?.videoCount ?: 0,
                        isFollowing = false,
                        metaKeys = dto.userProfile?.metaKeys ?: "",
                        rewardPoints = dto.userProfile?.rewardPoints ?: 0
                    )
                ).apply {
                    // These three are assigned inside apply after construction because they are
                    // properties of UserProfile, not constructor parameters; they are copied from
                    // the response unchanged.
                    this.status = dto.status
                    this.statusMessage = dto.statusMessage
                    this.statusCode = dto.statusCode
                }
            )
        } catch (e: Throwable) {
            // Any exception thrown while building is returned as a failure Result instead of
            // propagating to the caller.
            Result.failure(e)
        }
    }
}
