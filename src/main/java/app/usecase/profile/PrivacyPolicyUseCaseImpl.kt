/*
 * Exposes a UserApi lookup keyed by the input string as a single-item Flow for
 * PrivacyPolicyUseCase callers.
 */
package app.usecase.profile

import app.api.UserApi
import app.dto.AboutUsDetails
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PrivacyPolicyUseCaseImpl(
    private val profileRepository: UserApi
) : PrivacyPolicyUseCase {

    override fun execute(input: String): Flow<Result<AboutUsDetails>> {
        // This is a cold flow: getUserStats runs again on every collection.
        return flow {
            emit(profileRepository.getUserStats(input))

      }
    }
}
