package org.koin.core.error

/**
 * Koin exception
 */
class InstanceCreationException(msg: String, parent: Exception) : Exception(msg, parent)
