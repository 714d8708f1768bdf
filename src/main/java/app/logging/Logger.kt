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

    /** A lazily built message at a log level (1 = error), with the throwable that caused it. */
    @JvmStatic
    fun log(level: Int, throwable: Throwable, message: () -> String) {
        if (level == 1) Timber.e(throwable, message()) else Timber.v(throwable, message())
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
