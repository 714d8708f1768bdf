package app.usecase.user

import session.UserSession

/** Stores the signed-in user's access token in the SDK session, where the API clients' AuthInterceptor reads it. */
class SaveAccessTokenUseCase(private val userSession: UserSession) {
    suspend fun execute(token: String?): String {
        userSession.saveUserAccessToken(token)
        return Unit.toString()
    }
}
