/*
 * Declares one frame: size, offset, pixel copying into a Bitmap, and disposal.
 */
package app.animation;

import android.graphics.Bitmap;

public interface Frame {

    int getWidth();

    int getHeight();

    int getOffsetX();

    int getOffsetY();

    void copyPixels(int sx, int sy, Bitmap bitmap);

    void dispose();

}
