package com.downloader;

/** Stand-in (PRDownloader): told when the download started or went on. */
public interface OnStartOrResumeListener {
    void onStartOrResume();
}
