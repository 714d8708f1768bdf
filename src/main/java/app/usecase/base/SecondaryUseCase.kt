/*
 * Declares a marker interface that extends UseCase directly, not BaseUseCase.
 */
package app.usecase.base

interface SecondaryUseCase : UseCase
