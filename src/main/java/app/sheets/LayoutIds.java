package app.sheets;

import com.telvora.R;

/**
 * The layouts the bindings of this package inflate.
 */
public final class LayoutIds {
    public static final int native_ad = R.layout.native_ad;

    private LayoutIds() {
    }
}
