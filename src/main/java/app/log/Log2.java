package app.log;

/**
 * Facade that delegates logging to a LogDelegate implementation.
 */
public class Log2 {

    /**
     * Marked volatile so that a thread reading a non-null delegate sees the object getDelegate
     * built, fully constructed.
     */
    private static volatile LogDelegate delegate = null;
    /**
     * One shared sink. LogSink declares no methods, so this object has no behavior.
     */
    public static final LogSink DISABLED = new NullSink();

    /**
     * Log message
     * @param message log message as String
     */
    public static void log(String message) {
        getDelegate().write(message);
    }

    /**
     * Flush logs
     */
    public static void flush() {
        getDelegate().flush();
    }

    private static LogDelegate getDelegate() {
        // The lock is taken only while no delegate exists. The second check stops two racing
        // threads from each creating a NoOpLogger.
        if (delegate == null) {
            synchronized (Log2.class) {
                if (delegate == null) {
                    delegate = new NoOpLogger();
                }
            }
        }
        return delegate;
    }

    /**
     * @return true if logging is enabled, false otherwise
     */
    public static boolean isEnabled() {
        return Log2.getDelegate().isEnabled();
    }

    private Log2() {
        // no-op
    }

    public interface LogSink {
        // no methods exported
    }

    private static final class NullSink implements LogSink {

    }

    public interface LogDelegate {
        /**
         * Write a line to the log
         * @param message the message to write out
         */
        void write(String message);

        /**
         * @return true if logging is enabled, false otherwise
         */
        boolean isEnabled();

        /**
         * Flush the log
         */
        void flush();
    }
}
