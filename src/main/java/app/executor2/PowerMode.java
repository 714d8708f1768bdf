/*
 * Two modes passed to ExecutorProvider.newExecutor alongside the thread factory.
 */
package app.executor2;

public enum PowerMode {
    LOW_POWER, HIGH_SPEED
}
