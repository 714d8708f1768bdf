package app.usecase.feed

/**
 * The home feed's session use case; its implementation adds nothing to it.
 */
interface HomeFeedUseCase
