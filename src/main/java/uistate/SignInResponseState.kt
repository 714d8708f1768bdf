package uistate

import com.miriria.domain.entities.signin.SignInResponse

/**
 * The state of a sign-in made from the profile settings (the password check before deleting an
 * account): Success carries the sign-in answer, Failure the thrown cause.
 */
sealed class SignInResponseState {
    object Loading : SignInResponseState()
    object Idle : SignInResponseState()
    data class Failure(val throwable: Throwable) : SignInResponseState()
    data class Success(val signInResponse: SignInResponse) : SignInResponseState()
}
