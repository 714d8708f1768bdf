package app.resourceids;

import com.telvora.R;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
    /**
     * Compile-time int constants, so callers inline the value; changing one means recompiling
     * them. (The first commit wrote them as numbers of another resource table, where drawables had
     * type 0x08; in this build's table 0x08 is the id type, so they name the drawables.)
     */
    public static final int firstId = R.drawable.sdkdm_message_sent;

    public static final int secondId = R.drawable.sdkdm_message_read;
}
