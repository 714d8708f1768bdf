package app.usecase.user

import session.UserSession

/** Stores the guest session token in the SDK session, where the API clients' AuthInterceptor reads it. */
class SaveGuestTokenUseCase(private val userSession: UserSession) {
    suspend fun execute(token: String?): String {
        userSession.saveGuestToken(token)
        return Unit.toString()
    }
}
