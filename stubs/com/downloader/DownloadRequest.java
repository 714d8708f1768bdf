package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in (PRDownloader): one download. start() fetches the URL over HTTP into dirPath/fileName
 * (the folder is made when missing) on its own thread; progress, completion and errors are posted
 * to the main thread. A non-2xx answer is a server error, an I/O failure a connection error; a
 * failed download leaves no partial file.
 */
public final class DownloadRequest {
    private static final AtomicInteger ids = new AtomicInteger();

    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener startListener;
    /**
     * Kept but never called, since this stub has no pause, resume or cancel, all of which
     * PRDownloader offers.
     */
    private OnPauseListener pauseListener;
    private OnCancelListener cancelListener;
    private OnProgressListener progressListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        startListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        pauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    /** Starts the download; returns its id. */
    public int start(OnDownloadListener listener) {
        // Ids count up per call; PRDownloader derives the id from the URL, folder and file name.
        int id = ids.incrementAndGet();
        if (startListener != null) main.post(startListener::onStartOrResume);
        Thread worker = new Thread(() -> run(listener), "download-" + id);
        worker.setDaemon(true);
        worker.start();
        return id;
    }

    private void run(OnDownloadListener listener) {
        File target = null;
        try {
            if (url == null || dirPath == null || fileName == null) {
                throw new IOException("nothing to download: " + url + " -> " + dirPath + "/" + fileName);
            }
            File dir = new File(dirPath);
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot make " + dir);
            target = new File(dir, fileName);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                int code = connection.getResponseCode();
                if (code < 200 || code > 299) {
                    Error error = new Error(true, false, "HTTP " + code);
                    main.post(() -> listener.onError(error));
                    return;
                }
                long total = connection.getContentLengthLong();
                long done = 0;
                // Always writes the whole file afresh, while PRDownloader can resume a partly
                // downloaded file.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (progressListener != null) {
                            Progress progress = new Progress(done, total);
                            main.post(() -> progressListener.onProgress(progress));
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
            main.post(listener::onDownloadComplete);
        } catch (IOException e) {
            if (target != null) target.delete();
            Error error = new Error(false, true, e.getMessage());
            main.post(() -> listener.onError(error));
        }
    }
}
