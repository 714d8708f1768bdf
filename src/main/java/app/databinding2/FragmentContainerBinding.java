/*
 * View binding for a layout whose root ConstraintLayout holds a FragmentContainerView. inflate
 * inflates the layout, optionally adds it to a parent, then hands it to bind, which looks up the
 * container child and throws at once if it is missing.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import res.LayoutIds;
import res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FragmentContainerBinding {
    public final ConstraintLayout rootView;
    /**
     * Same object as rootView, since bind passes the root view for both.
     */
    public final ConstraintLayout container;
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding(ConstraintLayout rootView, ConstraintLayout layout, FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.container = layout;
        this.fragmentContainer = fragmentContainer;
    }

    public static FragmentContainerBinding bind(View view) {
        // Throws ClassCastException for any other root type.
        ConstraintLayout container = (ConstraintLayout) view;
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, ViewIds.fragmentContainer);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ViewIds.fragmentContainer)));
        }
        return new FragmentContainerBinding(container, container, fragmentContainer);
    }

    public static FragmentContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params; the
        // view is then added by hand, so a null parent with attachToParent true fails at addView.
        View view = inflater.inflate(LayoutIds.fragmentContainer, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
