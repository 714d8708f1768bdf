/*
 * View binding that requires three children, looked up by ID under a ConstraintLayout root, and
 * offers only bind. The lookups run in order, first, second, third, and the first absent view
 * stops the chain with an exception naming its resource.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.R;
import androidx.viewbinding.ViewBindings;

public final class ThreeViewBinding {

    public final ConstraintLayout rootView;

    public final View firstView;

    public final View secondView;

    public final View thirdView;

    public ThreeViewBinding(ConstraintLayout rootView, View firstView,
            View secondView, View thirdView
    ) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    public static ThreeViewBinding bind(View rootView) {
        int id;
        // id always holds the ID of the lookup in progress. For example, if second_view is absent,
        // the break leaves id = R.id.second_view, so the message names that view and third_view is
        // never searched.
        missingId: {
            id = R.id.first_view;
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = R.id.second_view;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            id = R.id.third_view;
            View thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new ThreeViewBinding((ConstraintLayout) rootView, firstView, secondView,
                    thirdView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
