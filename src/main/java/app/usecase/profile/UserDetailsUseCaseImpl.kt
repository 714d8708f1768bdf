/*
 * Fetches a user profile for the given string through the user API and emits the single result
 * from a cold flow when it is collected.
 */
package app.usecase.profile

import app.api.UserApi
import app.dto.UserProfile
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserDetailsUseCaseImpl(
    private val profileRepository: UserApi
) : UserDetailsUseCase {

    override fun execute(input: String): Flow<Result<UserProfile>> = flow {
        emit(profileRepository.getUserDetails(input))
    }
}
