// Stand-in for the MoEngage SDK's logger (not served by any registry): messages go to Logcat.
package logger;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class Logger {
    public static final Companion Companion = new Companion();
    public static final Logger instance = new Logger();

    public void log(int level, Throwable throwable, Function0<String> message) {
        String text = message != null ? message.invoke() : "";
        if (level <= 1) {
            Log.e("MoEngage", text, throwable);
        } else {
            Log.i("MoEngage", text, throwable);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** log with the caller's omitted arguments (mask) left at their defaults. */
        public void log(Logger logger, int level, Throwable throwable, Object unused, Function0<String> message,
                int mask, Object marker) {
            logger.log(level, throwable, message);
        }
    }
}
