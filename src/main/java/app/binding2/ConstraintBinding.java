/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes it through two fields.
 * Both inflate overloads lead into bind, which casts the root and builds the holder. Unlike the
 * ViewDataBinding classes in this package, it keeps no dirty flags.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintBinding {
    @NonNull
    public final ConstraintLayout rootView2;
    @NonNull
    public final ConstraintLayout contentLayout;

    public ConstraintBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout) {
        this.rootView2 = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView2;
    }

    @NonNull
    public static ConstraintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The inflater is never asked to attach. Attachment happens just below with addView, so
        // passing attachToParent as true requires a non-null parent.
        View root = inflater.inflate(res.LayoutIds.constraintView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout. The same object is
        // passed for both constructor arguments, so rootView2 and contentLayout refer to one view.
        ConstraintLayout rootView2 = (ConstraintLayout) rootView;


        return new ConstraintBinding((ConstraintLayout) rootView,
                rootView2
        );
    }
}
