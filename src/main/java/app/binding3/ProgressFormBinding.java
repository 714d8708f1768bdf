/*
 * Holds the seven view references of the progress form layout, each set once in the constructor,
 * and inflates that layout through the data binding runtime. Subclasses map the views and apply
 * styling; `ScrollProgressBinding` is one, passing them in from its slot array.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.presentation.customView.ObvaToEditText;

import app.res.LayoutIds;

/**
 * Base binding for progress based form screens.
 */
public abstract class ProgressFormBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ObvaToEditText editText;

    @NonNull
    public final ObvaToMediumTextView headingText;

    @NonNull
    public final ObvaToRegularTextView captionText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ObvaToRegularTextView footerText;

    /**
     * Parameter order is what ties each slot from the subclass to its field. The caption and
     * footer parameters share a type, so swapping them would compile and bind the wrong views.
     */
    public ProgressFormBinding(Object bindingComponent, View rootView, int fieldCount,
            ConstraintLayout layout, ObvaToEditText edit, ObvaToMediumTextView heading,
            ObvaToRegularTextView caption, ProgressBar bar, AppCompatImageView icon,
            ObvaToRegularTextView footer) {
        super(bindingComponent, rootView, fieldCount);
        rootLayout = layout;
        editText = edit;
        headingText = heading;
        captionText = caption;
        progressBar = bar;
        iconView = icon;
        footerText = footer;
    }

    @NonNull
    public static ProgressFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default `DataBindingComponent`.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProgressFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, Object component) {
        // The cast succeeds only when the binding built for the progress form layout extends this
        // class.
        return (ProgressFormBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.progressFormLayout,
                parent, attachToParent, component);
    }
}
