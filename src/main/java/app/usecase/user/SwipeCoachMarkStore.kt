package app.usecase.user

import tokenstorage.TokenStorage

/**
 * Records whether the feed's swipe coach mark has been shown.
 */
class SwipeCoachMarkStore(private val tokenStorage: TokenStorage) {
    suspend operator fun invoke(done: Boolean): String {
        tokenStorage.setSwipeCoachMarkDone(done)
        return Unit.toString()
    }
}
