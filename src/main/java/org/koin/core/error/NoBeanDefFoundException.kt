package org.koin.core.error

/**
 * Koin exception
 */
class NoBeanDefFoundException(msg: String) : Exception(msg)
