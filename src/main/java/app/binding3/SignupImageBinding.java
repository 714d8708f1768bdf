/*
 * Declares the seven view references of the image-based signup layout plus its nested toolbar
 * binding, each assigned once in the constructor. Inflating goes through the data binding runtime.
 * `SignupWithToolbarBinding` is a subclass that maps these views from its slot array and styles
 * them.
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
 * Base binding for the image based signup screen.
 */
public abstract class SignupImageBinding extends ViewDataBinding {
    @NonNull
    public final ObvaToMediumTextView titleText;

    @NonNull
    public final ObvaToEditText inputField;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ObvaToRegularTextView subtitleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ObvaToRegularTextView footerText;

    /**
     * Binding of the included toolbar layout; subclasses invalidate and execute it together with
     * their own views.
     */
    @Nullable
    public final TitleImageBinding toolbarBinding;

    /**
     * Positional parameters: subtitle and footer share a type, so swapping them compiles but binds
     * the wrong views.
     */
    public SignupImageBinding(Object bindingComponent, View rootView, int fieldCount,
            ObvaToMediumTextView title, ObvaToEditText input, ConstraintLayout content,
            ObvaToRegularTextView subtitle, ImageView icon, ProgressBar bar,
            ObvaToRegularTextView footer, TitleImageBinding toolbar) {
        super(bindingComponent, rootView, fieldCount);
        titleText = title;
        inputField = input;
        contentLayout = content;
        subtitleText = subtitle;
        iconView = icon;
        progressBar = bar;
        footerText = footer;
        toolbarBinding = toolbar;
    }

    @NonNull
    public static SignupImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default `DataBindingComponent`.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SignupImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, Object component) {
        // Succeeds only if the binding built for the signup image layout extends this class.
        return (SignupImageBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.signupImageLayout,
                parent, attachToParent, component);
    }
}
