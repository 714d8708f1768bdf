/*
 * Declares the view references of the form-based signup layout and its nested toolbar binding,
 * each set once in the constructor. The static inflate methods inflate that layout through the
 * data binding runtime. Concrete subclasses such as `SignupExtendedBinding` map the views and
 * style them.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.presentation.customView.ObvaToEditText;

import app.res.LayoutIds;

/**
 * Base binding for the form based signup screen.
 */
public abstract class SignupFormBinding extends ViewDataBinding {
    @NonNull
    public final ObvaToRegularTextView headerText;

    @NonNull
    public final ObvaToMediumTextView subtitleText;

    @NonNull
    public final ObvaToEditText inputField;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ObvaToRegularTextView labelText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ObvaToRegularTextView actionText;

    @NonNull
    public final ObvaToRegularTextView secondaryText;

    @NonNull
    public final ObvaToRegularTextView footerText;

    /**
     * Binding of the included toolbar. It is the only field that is a binding rather than a view,
     * and subclasses register it as a child and execute it with their own pass.
     */
    @Nullable
    public final TitleImageBinding toolbarBinding;

    /**
     * Arguments are positional, and the subclass passes slot-indexed views in exactly this order.
     * The five `ObvaToRegularTextView` parameters can be reordered without a compile error, which
     * would bind the wrong text views.
     */
    public SignupFormBinding(Object bindingComponent, View rootView, int fieldCount,
            ObvaToRegularTextView header, ObvaToMediumTextView subtitle, ObvaToEditText input,
            ConstraintLayout content, ObvaToRegularTextView label, ImageView icon,
            ProgressBar bar, ObvaToRegularTextView action, ObvaToRegularTextView secondary,
            ObvaToRegularTextView footer, TitleImageBinding toolbar) {
        super(bindingComponent, rootView, fieldCount);
        headerText = header;
        subtitleText = subtitle;
        inputField = input;
        contentLayout = content;
        labelText = label;
        iconView = icon;
        progressBar = bar;
        actionText = action;
        secondaryText = secondary;
        footerText = footer;
        toolbarBinding = toolbar;
    }

    @NonNull
    public static SignupFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default `DataBindingComponent`.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SignupFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, Object component) {
        // The cast requires the binding built for the signup form layout to extend this class.
        return (SignupFormBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.signupFormLayout,
                parent, attachToParent, component);
    }
}
