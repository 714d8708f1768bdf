package app.usecase.sociallogin

import app.api.AuthApi
import app.model.login.SocialLogInReq
import com.miriria.domain.entities.signin.SignInResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Signs a user in with the account of a social platform. */
interface SocialLogInUseCase {
    fun execute(input: SocialLogInReq): Flow<Result<SignInResponse>>
}

/** Cold flow: the social sign-in request runs once per collection. */
class SocialLogInUseCaseImpl(private val signInSignUpRepository: AuthApi) : SocialLogInUseCase {
    override fun execute(input: SocialLogInReq): Flow<Result<SignInResponse>> = flow {
        emit(signInSignUpRepository.signIn(input))
    }
}
