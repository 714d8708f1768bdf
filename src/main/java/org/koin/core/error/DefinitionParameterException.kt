package org.koin.core.error

/**
 * Koin exception
 */
class DefinitionParameterException(str: String) : Exception(str)
