package app.usecase.profile

import app.dto.EditProfileReqDto
import app.dto.UserProfile
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The edit profile use case of the profile screens (EditProfileUseCaseImpl does the work). */
interface EditProfileUseCase {
    fun execute(input: EditProfileReqDto): Flow<Result<UserProfile>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: EditProfileReqDto): Flow<Result<UserProfile>> = execute(input)
}
