/*
 * Turns a profile edit request into a cold flow that sends the request to the user API and emits
 * its result on each collection.
 */
package app.usecase.profile

import app.api.UserApi
import app.dto.EditProfileReqDto
import app.dto.UserProfile
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EditProfileUseCaseImpl(
    private val profileRepository: UserApi
) : EditProfileUseCase {

    override fun execute(input: EditProfileReqDto): Flow<Result<UserProfile>> = flow {
        emit(profileRepository.editProfile(input))
    }
}
