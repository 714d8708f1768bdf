/*
 * Re-exports R.id values as public constants of a class that has no instances.
 */
package app.setup;

import com.telvora.R;

/**
 * The view ids the bindings and screens of this package look views up by, as declared in the layouts.
 */
public final class ViewIds {
    /**
     * Entries are in alphabetical order, and each equals the R.id field of the same name.
     */
    public static final int actionText = R.id.actionText;
    public static final int buyButton = R.id.buyButton;
    public static final int cardLayout = R.id.cardLayout;
    public static final int ctaButton = R.id.ctaButton;
    public static final int detailsButton = R.id.detailsButton;
    public static final int heartImage = R.id.heartImage;
    public static final int keySpinner = R.id.keySpinner;
    public static final int membershipImage = R.id.membershipImage;
    public static final int nextArrow = R.id.nextArrow;
    public static final int previousArrow = R.id.previousArrow;
    public static final int progress = R.id.progress;
    public static final int recyclerView = R.id.recyclerView;
    public static final int settingsSwitch = R.id.settingsSwitch;
    public static final int sizeSpinner = R.id.sizeSpinner;
    public static final int touchImage = R.id.touchImage;
    public static final int touchLayout = R.id.touchLayout;

    /**
     * The constructor is private, so the class is never instantiated and only serves its static
     * fields.
     */
    private ViewIds() {
    }
}
