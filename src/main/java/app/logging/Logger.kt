package app.logging

import timber.log.Timber

/**
 * The module's log calls (home, utilities): plain messages, debug and info lines and errors with
 * their stack trace, written through Timber.
 */
object Logger {
    @JvmStatic
    fun log(message: String) {
        Timber.v(message)
    }

    @JvmStatic
    fun debug(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun info(message: String) {
        Timber.i(message)
    }

    @JvmStatic
    fun error(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }
}
