/*
 * Pre-caches a queue of video URLs on the IntentService worker thread so later playback can read
 * them from a shared SimpleCache. onHandleIntent builds an HTTP source factory and a cache-backed
 * data source, reads the "VIDEO_LIST" string list from the intent and passes it to cacheNextVideo.
 * cacheNextVideo takes the head entry, skips it if its first 5 MiB are already cached, and
 * otherwise writes it through cacheVideo before recursing on the rest. The destroyed flag and
 * activeWriter are shared with onDestroy, so a running write can be cancelled and no further URL
 * is started.
 */
package com.miriria.feed.vertical.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.miriria.feed.vertical.VerticalFeedFragment;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import com.google.android.exoplayer2.upstream.cache.CacheWriter;

import flags.FeatureFlags;

import app.feed.player.SquareFeedCache;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * This class lets us precache the upcoming or next videoList for smooth playback
 * */
public final class PreCachingManager extends IntentService {
    public PreCachingManager() {
        super("PreCachingManager");
    }

    /**
     * Chosen once per instance by createCache when the service is constructed. When it is null, no
     * cache-backed source is built and the already-cached check is skipped.
     */
    public final SimpleCache cache = createCache();

    public ArrayList<String> videoList;

    /**
     * Written by onDestroy on the main thread and read by the worker thread; volatile so the
     * worker sees the change before it starts the next URL.
     */
    private volatile boolean destroyed;

    /**
     * The writer currently running, published so that onDestroy can cancel it from another thread.
     */
    private volatile CacheWriter activeWriter;

    /**
     * Blocks the calling thread until the resource behind the DataSpec has been written through
     * cacheFactory, or the write fails or is cancelled. Any error is printed and swallowed, so
     * cacheNextVideo still moves on to the next entry.
     */
    public void cacheVideo(DataSpec requestUrl, CacheWriter.ProgressListener progressListener) {
        try {
            CacheWriter downloader = new CacheWriter(cacheFactory, requestUrl, null, progressListener);
            // Published before the destroyed check, so a destroy that lands after the check still
            // finds this writer to cancel.
            activeWriter = downloader;
            if (destroyed) {
                return;
            }
            downloader.cache();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void onCacheProgress(long contentLength, long bytesCached, long newBytesCached) {
        // Progress is not reported.
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        CacheWriter writer = activeWriter;
        if (writer != null) {
            writer.cancel();
        }
    }

    public CacheDataSource cacheFactory;
    public DefaultHttpDataSource.Factory httpDataSourceFactory;

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            getApplicationContext();
            // Lets redirects switch between http and https while a video is fetched.
            httpDataSourceFactory = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
            new DefaultDataSourceFactory(this, httpDataSourceFactory);
            if (cache != null) {
                cacheFactory = new CacheDataSource.Factory()
                        .setCache(cache)
                        .setUpstreamDataSourceFactory(httpDataSourceFactory)
                        .createDataSource();
            } else {
                cacheFactory = null;
            }
            if (intent != null) {
                Bundle extras = intent.getExtras();
                // The list is consumed in place, because cacheNextVideo removes entries from it as
                // it goes.
                videoList = extras != null ? extras.getStringArrayList("VIDEO_LIST") : null;
                if (videoList != null && !videoList.isEmpty()) {
                    cacheNextVideo(videoList);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Each entry adds one level of recursion. The walk ends when the list is empty, when destroyed
     * is set, or when an entry is blank.
     */
    public final void cacheNextVideo(ArrayList<String> videoList) {
        if (destroyed) {
            return;
        }
        //next video in the queue
        String nextVideo;
        if (videoList != null && !videoList.isEmpty()) {
            nextVideo = videoList.get(0);
            videoList.remove(0);
        } else {
            // An empty queue stops the service; nextVideo stays null, so the method falls through
            // and returns.
            stopSelf();
            nextVideo = null;
        }
        // check if we still have the request to preload or not
        if (nextVideo != null && !StringsKt.isBlank(nextVideo)) {
            // check if cache already has it.
            String nextVideoUrl = nextVideo.toString();
            // The URL is skipped only if bytes 0 to 5 * 1024 * 1024 = 5,242,880 are cached under
            // the URL string as the key.
            if (cache != null && cache.isCached(nextVideoUrl, 0L, 5L * 1024 * 1024)) {
                cacheNextVideo(videoList);
                return;
            }
            Uri requestUrl = Uri.parse(nextVideoUrl);
            DataSpec dataSpec = new DataSpec(requestUrl);
            CacheWriter.ProgressListener progressListener = PreCachingManager::onCacheProgress;
            // One URL is cached on the calling worker thread and then the method recurses, so
            // the list is consumed one entry at a time before onHandleIntent returns.
            cacheVideo(dataSpec, progressListener);
            cacheNextVideo(videoList);
        }
    }

    /**
     * Returns a cache held elsewhere rather than a new instance; the feature flag chooses between
     * the vertical-feed cache and the square-feed video cache.
     */
    public static SimpleCache createCache() {
        return FeatureFlags.isVerticalFeed()
                ? VerticalFeedFragment.CacheHolder.getCache()
                : SquareFeedCache.getVideoCache();
    }
}
