/*
 * Asks UserApi.getSuggestedUserName about the input string and emits its single result, whose
 * value may be null, from a cold flow.
 */
package app.usecase.profile

import app.api.UserApi
import app.dto.SuggestedUseName
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SuggestedUserNameUseCaseImpl(private val profileRepository: UserApi): SuggestedUserNameUseCase {
    override fun execute(input: String): Flow<Result<SuggestedUseName?>> {
        return flow { emit(profileRepository.getSuggestedUserName(input)) }
    }

}
