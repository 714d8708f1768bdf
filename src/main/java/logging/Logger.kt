package logging

import timber.log.Timber

/**
 * The app's log calls, written to Timber: messages take String.format arguments, errors keep
 * their stack trace.
 */
object Logger {

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun info(message: String?, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun warn(message: String?, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun log(message: String?, vararg args: Any?) = Timber.v(message, *args)

    @JvmStatic
    fun log(throwable: Throwable?) = Timber.v(throwable)

    @JvmStatic
    fun logMessage(message: String?) = Timber.i(message)

    @JvmStatic
    fun e(throwable: Throwable?) = Timber.e(throwable)

    @JvmStatic
    @JvmOverloads
    fun error(throwable: Throwable?, message: String? = null) = Timber.e(throwable, message)

    @JvmStatic
    fun logError(throwable: Throwable?) = Timber.e(throwable)

    @JvmStatic
    fun logError(message: String?) = Timber.e(message)

    @JvmStatic
    fun logException(throwable: Throwable?) = Timber.e(throwable)
}
