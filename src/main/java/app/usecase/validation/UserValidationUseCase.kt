package app.usecase.validation

import com.miriria.domain.entities.userValidation.UserValidationResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow
import validation.UserValidationRequest

/**
 * Validates the host's project keys against the SDK backend.
 */
interface UserValidationUseCase {
    fun execute(input: UserValidationRequest): Flow<Result<UserValidationResponse>>
}
