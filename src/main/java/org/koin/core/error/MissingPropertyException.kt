package org.koin.core.error

/**
 * Koin exception
 */
class MissingPropertyException(msg: String) : Exception(msg)
