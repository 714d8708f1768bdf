package app.usecase.user

import app.dto.UserDataInfo
import session.UserSession

/** Stores the signed-in user's details in the SDK session on this device. */
class SaveUserDataUseCase(private val userSession: UserSession) {
    suspend fun execute(userDataInfo: UserDataInfo): String {
        userSession.saveUser(userDataInfo)
        return Unit.toString()
    }

    /** Callers may call the use case itself in place of execute. */
    suspend operator fun invoke(userDataInfo: UserDataInfo): String = execute(userDataInfo)
}
