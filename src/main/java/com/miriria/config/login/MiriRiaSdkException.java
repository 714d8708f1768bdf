/*
 * Checked exception that carries an error code and a message, each readable through two getters.
 */
package com.miriria.config.login;

public final class MiriRiaSdkException extends Exception {

    public final String code;
    /**
     * The text is not passed to Exception, so Throwable.getMessage() stays null; read it through
     * getErrorMessage or getExceptionMessage.
     */
    public final String message;

    public MiriRiaSdkException(String code, String exceptionMessage) {
        this.code = code;
        this.message = exceptionMessage;
    }

    public final String getCode() {
        return code;
    }

    public final String getErrorCode() {
        return code;
    }

    public final String getErrorMessage() {
        return message;
    }

    public final String getExceptionMessage() {
        return message;
    }
}
