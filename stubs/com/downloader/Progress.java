package com.downloader;

/** Stand-in (PRDownloader): bytes so far and in all (-1 when the server did not say). */
public final class Progress {
    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
