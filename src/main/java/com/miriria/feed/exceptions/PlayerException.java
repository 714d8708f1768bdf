/*
 * Checked exception that carries only a message, with no cause attached.
 */
package com.miriria.feed.exceptions;

public final class PlayerException extends Exception {
    public PlayerException(String message) {
        super(message);
    }
}
