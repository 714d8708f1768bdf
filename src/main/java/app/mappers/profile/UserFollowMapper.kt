/*
 * Converts a follow-action response into UserFollow on the given dispatcher, turning a null
 * message into an empty string and a null statusCode into -1, and returns any exception as a
 * failure Result.
 */
package app.mappers.profile

import com.miriria.data.network.dto.profile.UserFollowResDto
import app.dto.UserFollow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import core.result.Result

object UserFollowMapper {
    suspend fun map(dto: UserFollowResDto, dispatcher: CoroutineDispatcher): Result<UserFollow> =
        withContext(dispatcher) {
            return@withContext try {
                // success is true only when dto.success is exactly true, so a null flag reads as
                // false.
                Result.success(
                    UserFollow(
                        message = dto.message ?: "",
                        statusCode = dto.statusCode ?: -1,
                        success = dto.success == true
                    )
                )
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
}
