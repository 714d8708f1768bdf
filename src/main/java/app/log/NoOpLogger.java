/*
 * Supplies a Log2 delegate that discards every message, ignores flush and reports logging as
 * disabled; Log2 creates it lazily when no delegate is set.
 */
package app.log;

public class NoOpLogger implements Log2.LogDelegate {
    @Override
    public void write(String message) {
        // no-op
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void flush() {
        // no-op
    }
}
