package permission;

import com.telvora.R;

/**
 * The header (toolbar) layouts the toolbar screens of this package inflate: one while the app syncs, one when idle.
 */
public final class HeaderLayoutIds {
    public static final int LAYOUT_IDLE = R.layout.sdkscreens_toolbar_idle;
    public static final int LAYOUT_SYNCING = R.layout.sdkscreens_toolbar_syncing;
    /** A message dialog (ui.databinding.TextQuadBinding) and a two-button pop-up (TextWithDividerBinding). */
    public static final int textQuad = R.layout.common_text_quad;
    public static final int textWithDivider = R.layout.common_text_with_divider;


    /** Layouts of bindings the binding sweep brought in. */
    public static final int toolbarLayout = R.layout.plus_saw_presentation_toolbar_layout;
    public static final int presentationToolbarLayout = R.layout.plus_saw_presentation_toolbar_layout;
    public static final int bottom_header_layout = R.layout.plus_saw_presentation_bottom_header_layout;
    public static final int plus_saw_discover_toolbar_layout = R.layout.plus_saw_discover_toolbar_layout;
    public static final int discoverToolbarLayout = R.layout.plus_saw_discover_toolbar_layout;
    public static final int labelButton = R.layout.udbind_label_button;
    public static final int webContainer = R.layout.udbind_web_container;
    private HeaderLayoutIds() {
    }
}
