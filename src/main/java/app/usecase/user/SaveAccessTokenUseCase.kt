package app.usecase.user

import tokenstorage.TokenStorage

/** Stores the signed-in user's access token where the API clients' AuthInterceptor reads it. */
class SaveAccessTokenUseCase(private val tokenStorage: TokenStorage) {
    suspend fun execute(token: String?): String {
        tokenStorage.saveAccessToken(token)
        return Unit.toString()
    }
}
