/*
 * Abstract data-binding base for a screen layout that holds public final references to its views:
 * several ImageViews, two Guidelines, several LinearLayouts, a RadioGroup, two RadioButtons, a
 * CoordinatorLayout, two TextViews and a WebView. A subclass passes each view to the constructor,
 * which stores it as given, so callers reach the views through these fields. A protected viewModel
 * field is left for subclasses to set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentScreenBinding extends ViewDataBinding {

    /**
     * Each view field is assigned exactly once, in the constructor, and cannot be reassigned; a
     * null argument is stored as null because the constructor does not check its arguments.
     */
    public final ImageView backIcon;
    public final ImageView closeIcon;
    public final ImageView logoImage;
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;
    public final ImageView menuIcon;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.LinearLayout actionLayout;
    public final android.widget.RadioButton firstRadioButton;
    public final android.widget.RadioButton secondRadioButton;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinator;
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.LinearLayout sideLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final android.widget.RadioGroup optionsGroup;
    public final android.webkit.WebView contentWebView;

    protected ContentScreenBinding(Object bindingComponent, View root, int localFieldCount, ImageView backIcon, ImageView closeIcon, ImageView logoImage, androidx.constraintlayout.widget.Guideline topGuideline, androidx.constraintlayout.widget.Guideline bottomGuideline, ImageView menuIcon, android.widget.LinearLayout contentLayout, android.widget.LinearLayout headerLayout, android.widget.LinearLayout footerLayout, android.widget.LinearLayout actionLayout, android.widget.RadioButton firstRadioButton, android.widget.RadioButton secondRadioButton, androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinator, android.widget.LinearLayout bottomLayout, android.widget.LinearLayout sideLayout, TextView titleText, TextView subtitleText, android.widget.RadioGroup optionsGroup, android.webkit.WebView contentWebView) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
        // fields by it.
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.logoImage = logoImage;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.menuIcon = menuIcon;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.rootCoordinator = rootCoordinator;
        this.bottomLayout = bottomLayout;
        this.sideLayout = sideLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.optionsGroup = optionsGroup;
        this.contentWebView = contentWebView;
    }

    /**
     * Protected, and neither read nor written in this class, so assigning it is left to a
     * subclass.
     */
    protected squad.ZenreTroViewModel viewModel;

}
