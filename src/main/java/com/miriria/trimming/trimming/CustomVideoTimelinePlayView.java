/*
 * Draws a strip of video frames, shades the parts outside the kept range, and draws a handle at
 * each end of that range plus a thin playback line. A touch picks whichever handle is nearer. Each
 * move is clamped by the minimum gap, by the effective maximum gap and by the 0..1 bounds, then
 * reported to the Listener between onDragStart and onDragStop. The effective maximum gap is the
 * smaller of the set maximum and the file-size ratio. setFileSizes and setMaxProgressDiff only
 * pull the right handle in. setVideoPath resets the range to start at 0.
 */
package com.miriria.trimming.trimming;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The trim screens' timeline: a strip of frames of the video with a handle at each end of the
 * part to keep and a line where playback is. Progress values run from 0 (start of the video) to 1
 * (its end); the handles keep at least the minimum and at most the maximum gap, and the maximum
 * also follows the file-size limit (a 20 MB limit on a 40 MB file keeps at most half).
 */
public class CustomVideoTimelinePlayView extends View {

    /** Handle drags, told to the trim screen. */
    public interface Listener {
        void onDragStart();

        void onLeftProgressChanged(float progress);

        void onRightProgressChanged(float progress);

        void onDragStop();
    }

    /**
     * The strip width is split evenly among the frames actually read, so a frame that fails to
     * decode leaves fewer, wider tiles.
     */
    private static final int FRAME_COUNT = 8;

    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint progressPaint = new Paint();
    private final List<Bitmap> frames = new ArrayList<>();

    private Listener delegate;
    private float leftProgress = 0f;
    private float rightProgress = 1f;
    private float playProgress = 0f;
    private float minProgressDiff = 0f;
    private float maxProgressDiff = 1f;
    /**
     * Fraction set by setFileSizes; effectiveMaxDiff takes the smaller of this and
     * maxProgressDiff.
     */
    private float sizeLimitDiff = 1f;
    /** 0 while no handle is held, 1 the left one, 2 the right one. */
    private int dragging;

    public CustomVideoTimelinePlayView(Context context) {
        this(context, null);
    }

    public CustomVideoTimelinePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handlePaint.setColor(Color.WHITE);
        shadePaint.setColor(0x99000000);
        progressPaint.setColor(Color.WHITE);
    }

    public void setDelegate(Listener delegate) {
        this.delegate = delegate;
    }

    /** Reads FRAME_COUNT frames spread over the video for the strip (none when it cannot be read). */
    public void setVideoPath(Uri uri) {
        frames.clear();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is in milliseconds but getFrameAtTime takes microseconds. A
            // 10000 ms video gives 10,000,000 µs, so frame i is requested at i × 1,250,000 µs and
            // the last one at 8.75 s. A missing duration requests every frame at time 0.
            long durationUs = duration == null ? 0L : Long.parseLong(duration) * 1000L;
            for (int i = 0; i < FRAME_COUNT; i++) {
                Bitmap frame = retriever.getFrameAtTime(durationUs * i / FRAME_COUNT, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame != null) {
                    frames.add(frame);
                }
            }
        } catch (RuntimeException e) {
            // A failed read or an unparsable duration drops any frames already taken, so the strip
            // shows none rather than a partial set.
            frames.clear();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing more to free
            }
        }
        leftProgress = 0f;
        // A new video starts with the widest range the current limits allow, from the beginning.
        rightProgress = Math.min(1f, effectiveMaxDiff());
        invalidate();
    }

    /** The largest part a file of fileSize bytes may keep under maxSize bytes. */
    public void setFileSizes(long maxSize, long fileSize) {
        // A 20 MB limit on a 40 MB file gives 0.5. A file within the limit, or a size of zero or
        // less, keeps the full range and avoids dividing by zero.
        sizeLimitDiff = fileSize <= maxSize || fileSize <= 0 ? 1f : (float) maxSize / fileSize;
        clampRight();
    }

    public void setMinProgressDiff(float diff) {
        minProgressDiff = diff;
    }

    public void setMaxProgressDiff(float diff) {
        maxProgressDiff = diff;
        clampRight();
    }

    public float getLeftProgress() {
        return leftProgress;
    }

    public float getRightProgress() {
        return rightProgress;
    }

    /** Where playback is, as a part of the kept range. */
    public void setProgress(float progress) {
        playProgress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    private float effectiveMaxDiff() {
        return Math.min(maxProgressDiff, sizeLimitDiff);
    }

    private void clampRight() {
        // Only the right handle moves when the range is too wide; the left one stays.
        if (rightProgress - leftProgress > effectiveMaxDiff()) {
            rightProgress = Math.min(1f, leftProgress + effectiveMaxDiff());
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth();
        if (width <= 0) {
            return false;
        }
        // The touch is turned into a 0..1 fraction, so a finger past either edge pins at that end.
        float x = Math.max(0f, Math.min(1f, event.getX() / width));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to the left handle: with handles at 0.2 and 0.6, a touch at 0.4 grabs
                // the left one.
                dragging = Math.abs(x - leftProgress) <= Math.abs(x - rightProgress) ? 1 : 2;
                // Stops an enclosing scroller from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (delegate != null) {
                    delegate.onDragStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) {
                    // With right at 0.8, minimum 0.1 and maximum 0.5, a finger at 0.1 gives
                    // min(0.1, 0.7) = 0.1, then max(0.1, 0.3) = 0.3.
                    float left = Math.min(x, rightProgress - minProgressDiff);
                    left = Math.max(left, rightProgress - effectiveMaxDiff());
                    leftProgress = Math.max(0f, left);
                    if (delegate != null) {
                        delegate.onLeftProgressChanged(leftProgress);
                    }
                } else if (dragging == 2) {
                    // Mirrors the left handle: at least the minimum gap past left, at most the
                    // maximum gap, never past 1.
                    float right = Math.max(x, leftProgress + minProgressDiff);
                    right = Math.min(right, leftProgress + effectiveMaxDiff());
                    rightProgress = Math.min(1f, right);
                    if (delegate != null) {
                        delegate.onRightProgressChanged(rightProgress);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onDragStop is sent only if a handle was taken on ACTION_DOWN.
                if (dragging != 0 && delegate != null) {
                    delegate.onDragStop();
                }
                dragging = 0;
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (!frames.isEmpty()) {
            // Integer division can leave a few pixels at the right uncovered: 805 px over 8 frames
            // gives 100 px tiles.
            int frameWidth = width / frames.size();
            Rect dst = new Rect();
            for (int i = 0; i < frames.size(); i++) {
                dst.set(i * frameWidth, 0, (i + 1) * frameWidth, height);
                canvas.drawBitmap(frames.get(i), null, dst, null);
            }
        }
        float left = leftProgress * width;
        float right = rightProgress * width;
        canvas.drawRect(0, 0, left, height, shadePaint);
        canvas.drawRect(right, 0, width, height, shadePaint);
        // Each handle is 8 dp wide and drawn inside the kept range.
        float handle = 8 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, 0, left + handle, height, handlePaint);
        canvas.drawRect(right - handle, 0, right, height, handlePaint);
        // Playback is placed within the kept range, not the whole strip: with edges at 200 px and
        // 600 px, 0.25 lands at 300 px.
        float play = left + (right - left) * playProgress;
        canvas.drawRect(play - 1, 0, play + 1, height, progressPaint);
    }
}
