package com.downloader;

/** Stand-in (PRDownloader): told when bytes arrived. */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
