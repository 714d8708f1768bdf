package com.downloader;

/** Stand-in (PRDownloader): why a download failed. */
public final class Error {
    private final boolean serverError;
    private final boolean connectionError;
    private final String message;

    public Error(boolean serverError, boolean connectionError, String message) {
        this.serverError = serverError;
        this.connectionError = connectionError;
        this.message = message;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return connectionError;
    }

    /**
     * Holds I/O failure text too; PRDownloader gives that as an exception.
     */
    public String getServerErrorMessage() {
        return message;
    }
}
