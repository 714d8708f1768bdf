/*
 * Exposes the profile image edit as a cold flow: the request DTO goes unchanged to the user API,
 * and the one result is emitted on collection.
 */
package app.usecase.profile

import app.api.UserApi
import app.dto.EditProfileImage
import app.dto.EditProfileImageReqDto
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EditProfileImageUseCaseImpl(
    private val profileRepository: UserApi
) : EditProfileImageUseCase {

    override fun execute(input: EditProfileImageReqDto): Flow<Result<EditProfileImage>> = flow {
        emit(profileRepository.editProfileImage(input))
    }
}
