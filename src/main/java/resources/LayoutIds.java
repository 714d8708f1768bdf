package resources;

import com.telvora.R;

/**
 * The layouts the bindings of this package inflate.
 */
public final class LayoutIds {
    public static final int textItem = R.layout.sdkscreens_text_item;

    private LayoutIds() {
    }
}
