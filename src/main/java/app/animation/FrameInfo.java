/*
 * Carries one frame's offset, size, duration in milliseconds, and blend and dispose modes as
 * public final fields set once by the constructor.
 */
package app.animation;

/** A simple value object class that holds necessary information about an animation frame. */
public class FrameInfo {

    public enum BlendMode {BLEND_WITH_PREVIOUS, NO_BLEND}

    public enum DisposeMode {DISPOSE_DO_NOT, DISPOSE_TO_BACKGROUND, DISPOSE_TO_PREVIOUS}

    public final int offsetX;

    public final int offsetY;

    public final int width;

    public final int height;

    public final int durationMs;

    public final BlendMode blendMode;

    public final DisposeMode disposeMode;

    /**
     * Stores each argument unchanged: any int, including negative sizes or durations, and null
     * modes are accepted as given.
     */
    public FrameInfo(
            int offsetX,
            int offsetY,
            int width,
            int height,
            int durationMs,
            BlendMode blendMode,
            DisposeMode disposeMode) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
        this.durationMs = durationMs;
        this.blendMode = blendMode;
        this.disposeMode = disposeMode;
    }
}
