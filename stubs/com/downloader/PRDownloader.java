package com.downloader;

/**
 * Stand-in for the PRDownloader file download library (not served by the registry): only the
 * members the add-music screen calls. download(url, dir, name) builds a request that fetches the
 * URL into dir/name on a background thread and reports on the main thread.
 */
public final class PRDownloader {
    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
