/*
 * Maps a sign-up request, through execute, to a flow of wrapped responses.
 */
package v2

import app.network2.BaseResponse
import auth.request.SignUpRequest
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** Creates a new account. */
interface SignUpUseCase {
    fun execute(input: SignUpRequest): Flow<Result<BaseResponse>>
}
