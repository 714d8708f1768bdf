package com.downloader;

/** Stand-in (PRDownloader): told when the file is complete, or why it is not. */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
