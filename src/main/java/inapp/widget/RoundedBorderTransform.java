/*
 * Glide bitmap transformation that redraws an image with rounded corners and an outlined border,
 * both sized by the CornerRadius values multiplied by the scale factor. transform returns a new
 * ARGB_8888 bitmap with the source's dimensions, built by drawRoundedBorder. equals, hashCode and
 * the disk-cache digest all come from one string key, so Glide treats two instances with the same
 * settings as the same transformation and can reuse cached results.
 */
package inapp.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import app.inapp.model.CornerRadius;
import app.inapp.view.ViewUtils;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public final class RoundedBorderTransform extends BitmapTransformation {
    private static final String ID = "inapp.widget.RoundedBorderTransform";
    private final CornerRadius border;
    private final float scale;

    public RoundedBorderTransform(CornerRadius border, float scale) {
        this.border = border;
        this.scale = scale;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        return drawRoundedBorder(bitmap, border, scale);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(cacheKey().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedBorderTransform
                && cacheKey().equals(((RoundedBorderTransform) o).cacheKey());
    }

    @Override
    public int hashCode() {
        return cacheKey().hashCode();
    }

    /**
     * Joins the ID, bottom-start radius, border size, border color and scale with '|'. For
     * example, a null border with scale 2.0 gives ID + "|null|2.0".
     */
    private String cacheKey() {
        return ID + "|" + (border != null
                ? border.getBottomStart() + "|" + border.getBorderSize() + "|" + border.getBorderColor()
                : "null") + "|" + scale;
    }

    private Bitmap drawRoundedBorder(Bitmap bitmap, CornerRadius border, float scale) {
        Bitmap displayBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(displayBitmap);
        // Only the bottom-start radius is read, and it is used for all four corners. For example,
        // radius 8 with scale 2 gives 16 px corners, and border size 1 gives a 2 px stroke.
        double borderRadius = (border != null ? border.getBottomStart() : 0.0) * scale;
        double borderWidth = (border != null ? border.getBorderSize() : 0.0) * scale;
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawARGB(0, 0, 0, 0);
        // The opaque white rounded rectangle is a mask: its alpha decides which source pixels
        // survive the SRC_IN draw below, and the corners outside it stay fully transparent.
        canvas.drawRoundRect(rectF, (float) borderRadius, (float) borderRadius, paint);

        // Clip the source bitmap to the rounded shape drawn above
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        // Without a border color the stroke is transparent, so only the rounded clipping shows.
        paint.setColor((border != null ? border.getBorderColor() : null) != null
                ? ViewUtils.toColorInt(border.getBorderColor())
                : Color.TRANSPARENT);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) borderWidth);

        // The paint still uses SRC_IN, so the stroke only lands where the rounded image already
        // has alpha. This keeps the border inside the rounded outline, and the half of the
        // centered stroke that lies past the bitmap edge is lost.
        canvas.drawRoundRect(rectF, (float) borderRadius, (float) borderRadius, paint);

        return displayBitmap;
    }
}
