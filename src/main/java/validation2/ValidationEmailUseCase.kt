package validation2

import app.auth.validation.ValidationEmailRequest
import app.auth.validation.ValidationEmailResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** Checks whether an e-mail already has an account and community access. */
interface ValidationEmailUseCase {
    fun execute(input: ValidationEmailRequest): Flow<Result<ValidationEmailResponse>>
}
