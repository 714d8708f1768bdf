package app.validation

import com.miriria.data.network.dto.userValidation.DataDto
import com.miriria.data.network.dto.userValidation.UserValidationResponseDto
import com.miriria.domain.entities.userValidation.Data
import com.miriria.domain.entities.userValidation.UserValidationResponse
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Stateless mapper from the network user-validation DTOs to the domain entities.
 */
object UserValidationMapper {

    /**
     * Maps a [DataDto] to the domain [Data].
     * Missing strings become "" and missing flags become false.
     */
    private fun toDomainData(dto: DataDto?): Data {
        return Data(
            guestToken = dto?.guestToken ?: "",
            accessToken = dto?.accessToken ?: "",
            isVertical = dto?.isVertical == true,
            grantType = dto?.grantType ?: "",
            closedCommunity = dto?.closedCommunity == true,
            clientId = dto?.clientId ?: "",
            privacyPolicy = dto?.privacyPolicy ?: "",
            aboutUs = dto?.aboutUs ?: "",
            termsAndConditions = dto?.termsAndConditions ?: ""
        )
    }

    /**
     * Maps the entire [UserValidationResponseDto] to the domain [UserValidationResponse]
     * on the given dispatcher; any error is returned as a failed result.
     */
    suspend fun map(
        dto: UserValidationResponseDto,
        dispatcher: CoroutineDispatcher
    ): Result<UserValidationResponse> = withContext(dispatcher) {
        try {
            // A null dto.result still yields a Data filled with defaults, so result is never null.
            val domainResponse = UserValidationResponse(
                data = toDomainData(dto.result)
            )
            // Status, message and code are copied onto the built object, not passed to its
            // constructor.
            domainResponse.status = dto.status
            domainResponse.statusMessage = dto.statusMessage
            domainResponse.statusCode = dto.statusCode
            Result.success(domainResponse)
        } catch (ex: Throwable) {
            Result.failure(ex)
        }
    }
}
