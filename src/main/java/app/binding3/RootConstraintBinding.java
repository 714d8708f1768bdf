/*
 * Wraps a layout whose root is a `ConstraintLayout` without the data binding runtime: `inflate`
 * inflates it and optionally attaches it to a parent, then `bind` casts the root view. Both fields
 * end up pointing at the same root view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;

/**
 * Data binding for the root ConstraintLayout.
 */
public final class RootConstraintBinding {
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public RootConstraintBinding(ConstraintLayout rootView, ConstraintLayout contentView) {
        rootLayout = rootView;
        contentLayout = contentView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RootConstraintBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithAttach(layoutInflater, null, false);
    }

    @NonNull
    public static RootConstraintBinding inflateWithAttach(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parentView, boolean attachToParent) {
        // Inflates with attach false and adds the view afterwards, so `bind` receives the inflated
        // root itself rather than the parent that `LayoutInflater` would return when attaching.
        View inflatedView = layoutInflater.inflate(LayoutIds.rootLayout, parentView, false);
        if (attachToParent) {
            parentView.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    @NonNull
    public static RootConstraintBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a `ConstraintLayout` fails here with a `ClassCastException`.
        ConstraintLayout root = (ConstraintLayout) rootView;
        return new RootConstraintBinding(root, root);
    }
}
