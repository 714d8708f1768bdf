/*
 * Exposes R.id values under fields named exactly like the ids, with a private constructor so the
 * class only holds constants.
 */
package resources;

import com.telvora.R;

/**
 * The view ids the bindings and screens of this package look views up by, as declared in the layouts.
 */
public final class ViewIds {
    /**
     * Each field mirrors an android:id of the same name, so renaming an id in a layout breaks
     * compilation here until the field is changed to match.
     */
    public static final int avatarImage = R.id.avatarImage;
    public static final int avatarSubtitle = R.id.avatarSubtitle;
    public static final int avatarTitle = R.id.avatarTitle;
    public static final int cardContainer = R.id.cardContainer;
    public static final int cardContent = R.id.cardContent;
    public static final int contentContainer = R.id.contentContainer;
    public static final int emptyLayout = R.id.emptyLayout;
    /**
     * This is a view id, not the layout id that res.LayoutIds declares under the same name.
     */
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int innerLayout = R.id.innerLayout;
    public static final int itemIcon = R.id.itemIcon;
    public static final int itemLayout = R.id.itemLayout;
    public static final int itemTitle = R.id.itemTitle;
    public static final int listImage = R.id.listImage;
    public static final int listRoot = R.id.listRoot;
    public static final int loadingLayout = R.id.loadingLayout;
    public static final int promoIcon = R.id.promoIcon;
    public static final int recyclerView = R.id.recyclerView;
    public static final int shimmerLayout = R.id.shimmerLayout;

    private ViewIds() {
    }
}
