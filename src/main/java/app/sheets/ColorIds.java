package app.sheets;

import com.telvora.R;

/**
 * The colours the player pages of this package use, as declared in the resources.
 */
public final class ColorIds {
    public static final int playingScrubberColor = R.color.sdkfeed_playing_scrubber;

    private ColorIds() {
    }
}
