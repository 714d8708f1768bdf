package app.usecase.user

import tokenstorage.TokenStorage

/**
 * Records whether the creator coach mark has been shown.
 */
class CreatorCoachMarkStore(private val tokenStorage: TokenStorage) {
    suspend operator fun invoke(done: Boolean): String {
        tokenStorage.setCreatorCoachMarkDone(done)
        return Unit.toString()
    }
}
