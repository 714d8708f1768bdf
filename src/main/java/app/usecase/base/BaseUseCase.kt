package app.usecase.base

/**
 * BASE CASES
 */

interface BaseUseCase : UseCase
