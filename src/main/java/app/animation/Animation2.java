/*
 * Declares an animation: frame count, loop counts, size, total and per-frame durations, drawing a
 * numbered frame onto a Canvas, cropping, and FrameHolder creation.
 */
package app.animation;

import android.graphics.Canvas;
import android.graphics.Rect;

public interface Animation2 {

    int getFrameCount();

    int getLoopCount();

    FrameInfo getFrameInfo(int index);

    void drawFrame(int frameNumber, Canvas canvas);

    int getFrameDuration(int index);

    Animation2 cropTo(Rect bounds);

    int getLoopTotal();

    int getHeight();

    int getWidth();

    int getDuration();

    FrameHolder createFrameHolder();

}
