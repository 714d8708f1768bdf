package permission;

import com.telvora.R;

/**
 * The header (toolbar) layouts the toolbar screens of this package inflate: one while the app syncs, one when idle.
 */
public final class HeaderLayoutIds {
    public static final int LAYOUT_IDLE = R.layout.sdkscreens_toolbar_idle;
    public static final int LAYOUT_SYNCING = R.layout.sdkscreens_toolbar_syncing;

    private HeaderLayoutIds() {
    }
}
