package com.downloader;

/** Stand-in (PRDownloader): told when the download was paused. */
public interface OnPauseListener {
    void onPause();
}
