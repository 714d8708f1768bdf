package org.koin.core.error

/**
 * Koin exception
 */
class KoinAppAlreadyStartedException(msg: String) : Exception(msg)
