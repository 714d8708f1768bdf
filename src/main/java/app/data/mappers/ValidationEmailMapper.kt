/*
 * Turns the e-mail check answer into two booleans plus the answer's success value, then copies the
 * status fields. Anything thrown while mapping becomes a failed Result.
 */
package app.data.mappers

import app.auth.validation.ValidationEmailResponse
import app.auth.validation.ValidationEmailResult
import com.miriria.data.network.dto.login.validationEmail.ValidationEmailResponseDto
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Maps the e-mail check answer to the domain [ValidationEmailResponse] on the given dispatcher. */
object ValidationEmailMapper {

    suspend fun mapValidationEmail(
        dto: ValidationEmailResponseDto,
        dispatcher: CoroutineDispatcher
    ): Result<ValidationEmailResponse> = withContext(dispatcher) {
        try {
            // Only an explicit true counts: a null result or null flag is false, so an answer with
            // no result block means no account and no community access.
            val result = ValidationEmailResult(
                dto.result?.accountCreated == true,
                dto.result?.communityAccess == true
            )
            // The answer's success value is passed through unchanged.
            val response = ValidationEmailResponse(result, dto.success)
            response.status = dto.status
            response.statusMessage = dto.statusMessage
            response.statusCode = dto.statusCode
            Result.success(response)
        } catch (ex: Throwable) {
            Result.failure(ex)
        }
    }
}
