package app.usecase.user

import app.api.ProfileApi
import app.dto.UserDataInfo

class SaveUserDataUseCase(private val profileRepository: ProfileApi) {
    suspend fun execute(userDataInfo: UserDataInfo?) {
        // Stores the given user data in place of what was saved; null is passed on as it is.
        profileRepository.updateProfile(userDataInfo)
    }

    /** Callers may call the use case itself in place of execute. */
    suspend operator fun invoke(userDataInfo: UserDataInfo?) = execute(userDataInfo)
}
