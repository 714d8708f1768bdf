/*
 * Returns a cold flow that emits the result of the user API's getAccountInfo call. The string
 * argument is not passed to that call.
 */
package app.usecase.profile

import app.api.UserApi
import app.dto.TimelineUserDetails
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TimelineUserDetailsUseCaseImpl(
    private val profileRepository: UserApi
) : TimelineUserDetailsUseCase {

    override fun execute(input: String): Flow<Result<TimelineUserDetails>> = flow {
        emit(profileRepository.getAccountInfo())
    }
}
