package app.usecase.base

/**
 * The root of the use-case interfaces (BaseUseCase, SecondaryUseCase): a marker with no members.
 */
interface UseCase
