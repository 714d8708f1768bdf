/*
 * Finds the topView and bottomView children of a ConstraintLayout root and holds them in a
 * SectionBinding, throwing when either one is missing.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import resources.R;

public final class SectionBinding {
    public final ConstraintLayout rootLayout;
    public final View topView;
    public final View bottomView;
    public SectionBinding(ConstraintLayout rootLayout, View topView
        , View bottomView) {
        this.rootLayout = rootLayout;
        this.topView = topView;
        this.bottomView = bottomView;
    }

    /**
     * The lookups stop at the first missing view, and id then names that view. For example, a root
     * with topView but no bottomView throws with the bottomView resource name. A root that is not
     * a ConstraintLayout throws ClassCastException.
     */
    public static SectionBinding bind(View rootView) {
        int id = R.id.topView;
        View topView = ViewBindings.findChildViewById(rootView, id);
        if (topView != null) {
            id = R.id.bottomView;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView != null) {
                return new SectionBinding((ConstraintLayout) rootView, topView, bottomView);
            }
        }
        // id holds the first required view that was not found
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
