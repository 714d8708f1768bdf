/*
 * Abstraction for reading the current time as a single long value.
 */
package app.time;

public interface TimeSource {
    long now();
}
