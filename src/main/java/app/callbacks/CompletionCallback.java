/*
 * A single-method callback with no arguments and no result, usable as a lambda.
 */
package app.callbacks;

public interface CompletionCallback {
    void onComplete();
}
