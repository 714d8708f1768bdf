package app.usecase.signin

import auth.SignInReq
import com.miriria.domain.entities.signin.SignInResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** Signs a user in with e-mail and password. */
interface SignInUseCase {
    fun execute(input: SignInReq): Flow<Result<SignInResponse>>
}
