/*
 * Declares a marker interface that adds nothing to BaseUseCase.
 */
package app.usecase.base

interface ExtendedUseCase : BaseUseCase
