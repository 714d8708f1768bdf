/*
 * Supplies the current wall-clock time in milliseconds through TimeSource, from one lazily created
 * shared instance.
 */
package app.time;

public class SystemClock implements TimeSource {

    private static SystemClock instance = null;

    private SystemClock() {

    }

    public static SystemClock getInstance() {
        if (instance == null) {
            instance = new SystemClock();
        }
        return instance;
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

}
