package app.usecase.signin

import com.miriria.domain.entities.signin.SignInResponse
import core.result.Result
import kotlinx.coroutines.flow.FlowCollector

internal class AuthResultCollector(
    private val interactor: UserAuthenticationInteractor,
    private val result: (Throwable?, SignInResponse?) -> Unit
) : FlowCollector<Result<SignInResponse>> {

    override suspend fun emit(value: Result<SignInResponse>) {
        when (value) {
            is Result.Failure -> result(value.exception, null)

            is Result.Success -> {
                val response = value.value

                interactor.persistSignInResponse(response)
                // Runs even when persistSignInResponse skipped saving, such as for an empty token.
                interactor.getPreferencesStore().execute(true)

                interactor.launchSignInCoroutine(
                    response.data,
                    false
                )

                // Called last, so callers see token, login flag and user data already stored.
                result(null, response)
            }
        }
    }
}
