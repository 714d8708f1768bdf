package app.usecase.profile

import app.dto.EditProfileImage
import app.dto.EditProfileImageReqDto
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The edit profile image use case of the profile screens (EditProfileImageUseCaseImpl does the work). */
interface EditProfileImageUseCase {
    fun execute(input: EditProfileImageReqDto): Flow<Result<EditProfileImage>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: EditProfileImageReqDto): Flow<Result<EditProfileImage>> = execute(input)
}
