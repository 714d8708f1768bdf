/*
 * Converts a token-verification response DTO into a Result holding ClientUserInfo2, and runs the
 * conversion on the given dispatcher. Missing fields fall back to defaults, so a response with
 * null fields or no nested user info still maps to success. Any error thrown while mapping becomes
 * Result.failure instead of propagating.
 */
package app.feed.mapping

import app.client.model.ClientUserInfo2
import app.client.model.UserDetails
import com.miriria.data.network.dto.feed.ClientTokenVerifyResDto
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object ClientUserTokenVerifyMapper {
    suspend fun map(
        dto: ClientTokenVerifyResDto,
        coroutineDispatcher: CoroutineDispatcher
    ): Result<ClientUserInfo2> = withContext(coroutineDispatcher) {
        return@withContext try {
            val message = dto.message ?: ""
            // A missing status code becomes -1. Success is true only when dto.success is exactly
            // true, so null counts as false.
            val status = dto.statusCode ?: -1
            val isSuccess = dto.success == true
            val token = dto.clientUserInfo?.token ?: ""
            val userId: String = dto.clientUserInfo?.userId ?:""
            val userName: String = dto.clientUserInfo?.userName ?:""
            val fullName: String = dto.clientUserInfo?.fullName ?:""
            val userAccessType: String = dto.clientUserInfo?.accessType ?: ""
            val userDetails = UserDetails(userId, userName, token, fullName, userAccessType)


            val response = ClientUserInfo2(message, status, isSuccess, userDetails)
            Result.success(response)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }
}
