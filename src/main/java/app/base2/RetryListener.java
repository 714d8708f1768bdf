/*
 * Single no-argument callback invoked to request a retry.
 */
package app.base2;

public interface RetryListener {
    void onRetry();
}
