package org.koin.core.error

/**
 * Koin exception
 */
class ScopeAlreadyCreatedException(s: String) : Exception(s)
