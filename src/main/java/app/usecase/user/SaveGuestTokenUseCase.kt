package app.usecase.user

import tokenstorage.TokenStorage

/** Stores the guest session token where the API clients' AuthInterceptor reads it. */
class SaveGuestTokenUseCase(private val tokenStorage: TokenStorage) {
    suspend fun execute(token: String?): String {
        tokenStorage.saveGuestToken(token)
        return Unit.toString()
    }
}
