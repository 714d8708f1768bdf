/*
 * Stand-in for Android-Image-Cropper's CropImage (com.theartofdev.edmodo.cropper, not served to this build), written
 * from the app's callers (the profile photo of the profile edit screen): a builder of crop options for an image URI
 * whose start() crops in-process (the largest centred window of the aspect ratio, then the requested size) into a
 * JPEG in the app's cache and hands it back to the fragment as the crop screen's result (request code 203), which
 * getActivityResult reads; getPickImageResultUri reads the picked image from a picker's result.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    static final String EXTRA_RESULT_URI = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The image a picker answered with (its data URI), or null. */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        return data != null ? data.getData() : null;
    }

    public static ActivityResult getActivityResult(Intent data) {
        Uri uri = data != null ? (Uri) data.getParcelableExtra(EXTRA_RESULT_URI) : null;
        return new ActivityResult(uri);
    }

    /** The crop's outcome: the cropped image's URI. */
    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private int aspectX = 1;
        private int aspectY = 1;
        private boolean fixAspectRatio = true;
        private int width;
        private int height;
        private CropImageView.RequestSizeOptions sizeOptions = CropImageView.RequestSizeOptions.NONE;
        private int rotation;

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectX, int aspectY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.fixAspectRatio = true;
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
            return this;
        }

        public ActivityBuilder setMultiTouchEnabled(boolean enabled) {
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape shape) {
            return this;
        }

        public ActivityBuilder setRequestedSize(int width, int height, CropImageView.RequestSizeOptions options) {
            this.width = width;
            this.height = height;
            this.sizeOptions = options;
            return this;
        }

        public ActivityBuilder setAutoZoomEnabled(boolean enabled) {
            return this;
        }

        public ActivityBuilder setInitialRotation(int degrees) {
            this.rotation = degrees;
            return this;
        }

        /** Crops now and answers the fragment as the crop screen would (RESULT_OK, or RESULT_CANCELED when the image can't be read). */
        public void start(Activity activity, Fragment fragment) {
            Intent data = new Intent();
            int resultCode = Activity.RESULT_CANCELED;
            try (InputStream in = activity.getContentResolver().openInputStream(source)) {
                Bitmap image = in != null ? BitmapFactory.decodeStream(in) : null;
                if (image != null) {
                    Bitmap cropped = crop(image);
                    File out = new File(activity.getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
                    try (OutputStream os = new FileOutputStream(out)) {
                        cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
                    }
                    data.putExtra(EXTRA_RESULT_URI, Uri.fromFile(out));
                    resultCode = Activity.RESULT_OK;
                }
            } catch (Exception e) {
                resultCode = Activity.RESULT_CANCELED;
            }
            fragment.onActivityResult(CROP_IMAGE_ACTIVITY_REQUEST_CODE, resultCode, data);
        }

        private Bitmap crop(Bitmap image) {
            int w = image.getWidth();
            int h = image.getHeight();
            int cw = w;
            int ch = h;
            if (fixAspectRatio && aspectX > 0 && aspectY > 0) {
                // the largest centred window of the aspect ratio
                if ((long) w * aspectY > (long) h * aspectX) {
                    cw = h * aspectX / aspectY;
                } else {
                    ch = w * aspectY / aspectX;
                }
            }
            Bitmap window = Bitmap.createBitmap(image, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
            if (width > 0 && height > 0 && sizeOptions == CropImageView.RequestSizeOptions.RESIZE_EXACT) {
                window = Bitmap.createScaledBitmap(window, width, height, true);
            }
            return window;
        }
    }
}
