/*
 * Holds fixed references to the views of a card layout, plus a slot for the bound
 * MembershipCardViewModel. A subclass passes every view to the one constructor, which stores each
 * in a final field, so the references cannot change after construction. No code here assigns the
 * view model field, so it stays null until a subclass sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.di.main.MembershipCardViewModel;

public abstract class ActionCardBindingBase extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView flagImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    /**
     * Only subclasses can read or write this field, and no code here assigns it, so it is null
     * until a subclass does.
     */
    protected MembershipCardViewModel mDataComponent;

    /**
     * The first three arguments go to ViewDataBinding unchanged. Each view argument is stored in
     * the field that matches its position. The four TextView parameters share one type, so passing
     * them in the wrong order still compiles but binds the wrong views.
     */
    protected ActionCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton, CardView cardView, ConstraintLayout rootLayout, Group contentGroup
        , Guideline guideline, ImageView headerImage, ImageView logoImage, ImageView flagImage
        , ImageView badgeImage, ContentLoadingProgressBar progressBar, TextView titleText
        , TextView subtitleText, TextView timeText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.contentGroup = contentGroup;
        this.guideline = guideline;
        this.headerImage = headerImage;
        this.logoImage = logoImage;
        this.flagImage = flagImage;
        this.badgeImage = badgeImage;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

}
