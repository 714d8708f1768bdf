/*
 * Reads the answer's result block once and fills every SignInInfo field from it. A null block
 * gives an info with empty strings, empty lists and a null creator rather than a failure. The
 * status fields are copied onto the response afterwards.
 */
package app.data.mappers

import auth.SignInInfo
import com.miriria.data.network.dto.login.signin.SignInDto
import com.miriria.domain.entities.signin.SignInResponse
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Maps the sign-in answer (e-mail or social) to the domain [SignInResponse] on the given
 * dispatcher; missing strings become "", missing lists empty; any error is a failed result.
 */
object SignInMapper {

    suspend fun mapSignIn(dto: SignInDto, dispatcher: CoroutineDispatcher): Result<SignInResponse> =
        withContext(dispatcher) {
            try {
                // The block may be null; every field below then takes its default.
                val data = dto.result
                val info = SignInInfo(
                    userid = data?.userId ?: "",
                    fullName = data?.fullName ?: "",
                    userName = data?.userName ?: "",
                    email = data?.email ?: "",
                    description = data?.description ?: "",
                    profileImageUrl = data?.profileImageUrl ?: "",
                    token = data?.token ?: "",
                    blockedUser = data?.blockedUser ?: emptyList(),
                    blockedByUser = data?.blockedByUser ?: emptyList(),
                    creator = data?.creator,
                    followingList = data?.followingList ?: emptyList(),
                    accessToken = data?.refreshToken ?: ""
                )
                val response = SignInResponse(info)
                response.status = dto.status
                response.statusMessage = dto.statusMessage
                response.statusCode = dto.statusCode
                Result.success(response)
            } catch (ex: Throwable) {
                Result.failure(ex)
            }
        }
}
