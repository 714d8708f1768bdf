package resources;

import com.telvora.R;

/**
 * The layouts the bindings of this package inflate.
 */
public final class LayoutIds {
    public static final int textItem = R.layout.sdkscreens_text_item;
    public static final int promoCard = R.layout.sdkdiscover_promo_card;

    private LayoutIds() {
    }
}
