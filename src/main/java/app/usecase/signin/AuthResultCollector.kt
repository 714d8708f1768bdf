package app.usecase.signin

import api.codes.ApiErrorCode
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
                // Only when persistSignInResponse saved the token (DATA_FOUND with a non-empty token).
                if (response.statusCode == ApiErrorCode.DATA_FOUND.code && response.data.token.isNotEmpty()) {
                    interactor.getPreferencesStore().execute(true)

                    interactor.launchSignInCoroutine(
                        response.data,
                        false
                    )
                }

                // Called last, so callers see token, login flag and user data already stored when
                // the sign-in succeeded.
                result(null, response)
            }
        }
    }
}
