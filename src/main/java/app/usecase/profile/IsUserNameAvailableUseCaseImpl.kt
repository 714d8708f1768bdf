/*
 * Returns a cold flow that passes the given string to the user API's getUserWallet call and emits
 * that call's one result.
 */
package app.usecase.profile

import app.api.UserApi
import app.models.IsUserNameAvailable
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class IsUserNameAvailableUseCaseImpl(
    private val profileRepository: UserApi
) : IsUserNameAvailableUseCase {

    override fun execute(input: String): Flow<Result<IsUserNameAvailable>> = flow {
        emit(profileRepository.getUserWallet(input))
    }
}
