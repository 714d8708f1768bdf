/*
 * Wraps one UserApi.getUserPosts call for the input string in a cold flow that emits its result
 * once, then completes.
 */
package app.usecase.profile

import app.api.UserApi
import app.dto.AboutUsDetails
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AboutUsUseCaseImpl(private val profileRepository: UserApi) : AboutUsUseCase{
    override fun execute(input: String): Flow<Result<AboutUsDetails>> {
        return flow {
            emit(profileRepository.getUserPosts(input))
        }
    }
}
