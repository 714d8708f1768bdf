/*
 * Binds a layout whose root is a ConstraintLayout holding one FragmentContainerView. Both inflate
 * overloads funnel into bind, which looks the container up by ID and fails at once if it is
 * absent, so a returned binding always has both views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import resources.LayoutIds;
import resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ContainerLayoutBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public ContainerLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentContainer
    ) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching and adds the root by hand afterwards. inflate then returns
        // the layout's own root rather than the parent, and that root is what bind needs.
        View root = inflater.inflate(LayoutIds.containerLayout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null. The one-argument inflate
            // passes null with false, so it never reaches this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContainerLayoutBinding bind(@NonNull View rootView) {
        int id = ViewIds.fragmentContainer;
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        // A missing container raises a NullPointerException whose message ends with the full
        // resource name of the ID, instead of producing a binding with a null field.
        if (fragmentContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the given root to be a ConstraintLayout; any other view type throws
        // ClassCastException here.
        return new ContainerLayoutBinding((ConstraintLayout) rootView, fragmentContainer);
    }
}
