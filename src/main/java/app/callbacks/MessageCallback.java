/*
 * A single-method callback that receives one string message, usable as a lambda target.
 */
package app.callbacks;

public interface MessageCallback {
    void onMessage(String message);
}
