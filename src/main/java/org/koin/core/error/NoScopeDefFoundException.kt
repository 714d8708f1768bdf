package org.koin.core.error

/**
 * Koin exception
 */
class NoScopeDefFoundException(s: String) : Exception(s)
