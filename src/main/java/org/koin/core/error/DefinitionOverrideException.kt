package org.koin.core.error

/**
 * Koin exception
 */
class DefinitionOverrideException(msg: String) : Exception(msg)
