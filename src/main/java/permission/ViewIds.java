/*
 * Holds the R.id values of this package's views as int constants, so bindings and screens can look
 * views up through ViewIds instead of R.id. Each field equals the generated R.id field of the same
 * name, and the private constructor leaves only the static fields to use.
 */
package permission;

import com.telvora.R;

/**
 * The view ids the bindings and screens of this package look views up by, as declared in the layouts.
 */
public final class ViewIds {
    public static final int ACTION_ICON = R.id.ACTION_ICON;
    public static final int BACK_BUTTON = R.id.BACK_BUTTON;
    public static final int TITLE_LABEL = R.id.TITLE_LABEL;
    public static final int TITLE_VIEW = R.id.TITLE_VIEW;
    /**
     * TOOLBAR_CONTAINER and toolbarContainer copy two separate R.id fields, so looking up one does
     * not find a view declared with the other.
     */
    public static final int TOOLBAR_CONTAINER = R.id.TOOLBAR_CONTAINER;
    public static final int btn_negative = R.id.btn_negative;
    public static final int btn_positive = R.id.btn_positive;
    public static final int contentLayout = R.id.contentLayout;
    public static final int divider = R.id.divider;
    public static final int endIcon = R.id.endIcon;
    public static final int firstText = R.id.firstText;
    public static final int fourthText = R.id.fourthText;
    public static final int labelIcon = R.id.labelIcon;
    public static final int negativeButton = R.id.negativeButton;
    public static final int optionOneButton = R.id.optionOneButton;
    public static final int optionTwoButton = R.id.optionTwoButton;
    public static final int positiveButton = R.id.positiveButton;
    public static final int primaryButton = R.id.primaryButton;
    public static final int secondText = R.id.secondText;
    public static final int secondaryButton = R.id.secondaryButton;
    public static final int startIcon = R.id.startIcon;
    public static final int textDivider = R.id.textDivider;
    public static final int thirdText = R.id.thirdText;
    public static final int titleDivider = R.id.titleDivider;
    public static final int toolbarContainer = R.id.toolbarContainer;
    /**
     * This is a view id, while HeaderLayoutIds.webContainer is the layout of the same name.
     */
    public static final int webContainer = R.id.webContainer;
    public static final int webView = R.id.webView;

    private ViewIds() {
    }
}
