package org.koin.core.error

/**
 * Koin exception
 */
class ClosedScopeException(msg: String) : Exception(msg)
