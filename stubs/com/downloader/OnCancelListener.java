package com.downloader;

/** Stand-in (PRDownloader): told when the download was cancelled. */
public interface OnCancelListener {
    void onCancel();
}
