/*
 * Emits the result of one UserApi.getUserBadges call for the input string from a cold flow,
 * repeating the call on each collection.
 */
package app.usecase.profile

import app.api.UserApi
import app.dto.AboutUsDetails
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TermsConditionUseCaseImpl(private val profileRepository: UserApi): TermsConditionUseCase {
    override fun execute(input: String): Flow<Result<AboutUsDetails>> {
        return flow { emit(profileRepository.getUserBadges(input)) }
    }
}
