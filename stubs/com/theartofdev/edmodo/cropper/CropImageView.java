/*
 * Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper, not served to this build),
 * written from the app's callers: a view that shows an image (from a URI, decoded off the main thread, or a bitmap),
 * keeps a crop window on it (the whole image, or the largest centred window of a fixed aspect ratio), lets the window
 * be moved (setCropRect), and crops the image to the window off the main thread, handing the cropped bitmap to the
 * listener on the main thread. It draws the image scaled to fit and the window's frame.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends View {

    /** When the crop window's guide lines show (the crop screen's option, CropImage.ActivityBuilder.setGuidelines). */
    public enum Guidelines { OFF, ON_TOUCH, ON }

    /** The crop window's shape (CropImage.ActivityBuilder.setCropShape). */
    public enum CropShape { RECTANGLE, OVAL }

    /** How the cropped image is brought to the requested size (CropImage.ActivityBuilder.setRequestedSize). */
    public enum RequestSizeOptions { NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT }


    /** Told when a crop asked for with getCroppedImageAsync is ready (or failed: its bitmap is null). */
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** Told when the crop window changes (moved, reset, new image). */
    public interface OnSetCropWindowChangeListener {
        void onCropWindowChanged();
    }

    /** What a crop gives: the cropped bitmap, the window in the image's pixels, or the error. */
    public static class CropResult {
        private final Bitmap bitmap;
        private final Uri originalUri;
        private final Rect cropRect;
        private final Exception error;

        CropResult(Bitmap bitmap, Uri originalUri, Rect cropRect, Exception error) {
            this.bitmap = bitmap;
            this.originalUri = originalUri;
            this.cropRect = cropRect;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        public Rect getCropRect() {
            return cropRect == null ? null : new Rect(cropRect);
        }

        public Exception getError() {
            return error;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint framePaint = new Paint();
    private Bitmap bitmap;
    private Uri imageUri;
    private final Rect cropRect = new Rect();
    private int aspectX;
    private int aspectY;
    private boolean fixAspectRatio;
    private OnCropImageCompleteListener completeListener;
    private OnSetCropWindowChangeListener windowListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        completeListener = listener;
    }

    public void setOnSetCropWindowChangeListener(OnSetCropWindowChangeListener listener) {
        windowListener = listener;
    }

    /** The app's name for setOnSetCropWindowChangeListener. */
    public void setOnCropWindowChangedListener(OnSetCropWindowChangeListener listener) {
        setOnSetCropWindowChangeListener(listener);
    }

    /** Shows the image the URI names, decoded off the main thread; the window is reset when it arrives. */
    public void setImageUriAsync(Uri uri) {
        if (uri == null) return;
        final Context context = getContext();
        WORKER.execute(() -> {
            Bitmap decoded = null;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // an unreadable image leaves the view as it was
            }
            final Bitmap shown = decoded;
            if (shown != null) main.post(() -> show(shown, uri));
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        show(bitmap, null);
    }

    private void show(Bitmap image, Uri uri) {
        bitmap = image;
        imageUri = uri;
        resetCropRect();
    }

    /** The image shown, or null. */
    public Bitmap getImageBitmap() {
        return bitmap;
    }

    /** Keeps the window at aspectX:aspectY (and resets it to the largest centred window of that shape). */
    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.fixAspectRatio = aspectX > 0 && aspectY > 0;
        resetCropRect();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio && aspectX > 0 && aspectY > 0;
        resetCropRect();
    }

    /** Puts the window back on the whole image, or the largest centred window of the fixed ratio. */
    public void resetCropRect() {
        if (bitmap == null) {
            cropRect.setEmpty();
        } else {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            if (fixAspectRatio) {
                int cw = w;
                int ch = (int) ((long) w * aspectY / aspectX);
                if (ch > h) {
                    ch = h;
                    cw = (int) ((long) h * aspectX / aspectY);
                }
                int left = (w - cw) / 2;
                int top = (h - ch) / 2;
                cropRect.set(left, top, left + cw, top + ch);
            } else {
                cropRect.set(0, 0, w, h);
            }
        }
        windowChanged();
    }

    /** The window in the image's pixels. */
    public Rect getCropRect() {
        return new Rect(cropRect);
    }

    /** Moves the window (in the image's pixels), kept inside the image. */
    public void setCropRect(Rect rect) {
        if (bitmap == null || rect == null) return;
        Rect r = new Rect(rect);
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) return;
        cropRect.set(r);
        windowChanged();
    }

    private void windowChanged() {
        invalidate();
        if (windowListener != null) windowListener.onCropWindowChanged();
    }

    /** The shown image cut to the window, now. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || cropRect.isEmpty()) return null;
        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }

    /**
     * Cuts the image to the window off the main thread; the listener gets the result on the main thread.
     * With no image shown there is nothing to crop and nobody is told.
     */
    public void getCroppedImageAsync() {
        final Bitmap source = bitmap;
        if (source == null) return;
        final Rect window = new Rect(cropRect);
        final Uri uri = imageUri;
        WORKER.execute(() -> {
            Bitmap cropped = null;
            Exception error = null;
            try {
                if (source == null || window.isEmpty()) throw new IllegalStateException("no image to crop");
                cropped = Bitmap.createBitmap(source, window.left, window.top, window.width(), window.height());
            } catch (Exception e) {
                error = e;
            }
            final CropResult result = new CropResult(cropped, uri, window, error);
            main.post(() -> {
                if (completeListener != null) completeListener.onCropImageComplete(this, result);
            });
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float dx = (getWidth() - bitmap.getWidth() * scale) / 2f;
        float dy = (getHeight() - bitmap.getHeight() * scale) / 2f;
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        m.postTranslate(dx, dy);
        canvas.drawBitmap(bitmap, m, null);
        RectF frame = new RectF(cropRect);
        m.mapRect(frame);
        canvas.drawRect(frame, framePaint);
    }
}
