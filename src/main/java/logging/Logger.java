package logging;

import android.util.Log;

import timber.log.Timber;

/**
 * A tagged logger of the page-analytics code (event bus, profile store, cache): one instance per
 * tag, writing to the Android log. The static calls of the rest of the app go to Timber: messages
 * take String.format arguments, errors keep their stack trace.
 */
public class Logger {
    private final String tag;

    protected Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    public void error(String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void log(String message, Object... args) {
        Timber.v(message, args);
    }

    public static void log(Throwable throwable) {
        Timber.v(throwable);
    }

    public static void logMessage(String message) {
        Timber.i(message);
    }

    public static void e(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void error(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void logError(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void logError(String message) {
        Timber.e(message);
    }

    public static void logException(Throwable throwable) {
        Timber.e(throwable);
    }
}
