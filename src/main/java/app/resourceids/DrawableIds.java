/*
 * Re-exports two drawable resource ids from `R` as plain int constants.
 */
package app.resourceids;

import com.telvora.R;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
    public static final int firstId = R.drawable.sdkdm_message_sent;

    public static final int secondId = R.drawable.sdkdm_message_read;
}
