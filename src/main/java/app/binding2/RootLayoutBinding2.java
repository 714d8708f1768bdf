/*
 * View binding for the root_layout layout, whose root ConstraintLayout is exposed twice, as
 * rootView and as contentLayout. inflate creates the view without attaching it, optionally adds it
 * to the parent, and passes it to bind, which wraps it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutIds;

public final class RootLayoutBinding2 {

    public final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public RootLayoutBinding2(ConstraintLayout rootView, ConstraintLayout contentLayout
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static RootLayoutBinding2 inflate(LayoutInflater inflater) {
        // Uses a null root and false, so the view is created detached and no parent is touched.
        return inflate(inflater, null, false);
    }

    public static RootLayoutBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true with a null root throws NullPointerException at root.addView.
        View view = inflater.inflate(LayoutIds.root_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static RootLayoutBinding2 bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Both fields receive the same object, so contentLayout == rootView. A root that is not a
        // ConstraintLayout throws ClassCastException here.
        ConstraintLayout contentLayout_ = (ConstraintLayout) rootView;
        return new RootLayoutBinding2(contentLayout_
                , contentLayout_
        );
    }
}
