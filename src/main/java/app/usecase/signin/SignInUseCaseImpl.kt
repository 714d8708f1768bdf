/*
 * Wraps one AuthApi social sign-in call in a cold flow that emits exactly one Result.
 */
package app.usecase.signin

import app.api.AuthApi
import auth.SignInReq
import com.miriria.domain.entities.signin.SignInResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SignInUseCaseImpl(
    private val signInSignUpRepository: AuthApi
) : SignInUseCase {

    /**
     * Nothing runs until the flow is collected, and each collection calls signInWithSocial again.
     */
    override fun execute(input: SignInReq): Flow<Result<SignInResponse>> = flow {
        emit(signInSignUpRepository.signInWithSocial(input))
    }
}
