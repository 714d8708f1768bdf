/*
 * Binds a pane layout under a ConstraintLayout root that holds a start bar, an end container and
 * an end bar. bind looks up each child by id in that order and returns the holder only when all
 * three exist. The first missing id breaks out of the labelled block and is reported as a
 * NullPointerException that names the resource.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TwoPaneBinding {
    @NonNull
    public final ConstraintLayout rootView2;
    @NonNull
    public final View startBar;
    @NonNull
    public final ConstraintLayout endContainer;
    @NonNull
    public final View endBar;

    public TwoPaneBinding(@NonNull ConstraintLayout rootView, @NonNull View startBar,
            @NonNull ConstraintLayout endContainer, @NonNull View endBar) {
        this.rootView2 = rootView;
        this.startBar = startBar;
        this.endContainer = endContainer;
        this.endBar = endBar;
    }

    @NonNull
    public static TwoPaneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            View startBar = ViewBindings.findChildViewById(rootView, ViewIds.startBar);
            if (startBar == null) {
                id = ViewIds.startBar;
                break missingId;
            }

            // The cast runs before the null check. A null result passes the cast, while a view of
            // another type throws ClassCastException.
            ConstraintLayout endContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, ViewIds.endContainer);
            if (endContainer == null) {
                id = ViewIds.endContainer;
                break missingId;
            }

            View endBar = ViewBindings.findChildViewById(rootView, ViewIds.endBar);
            if (endBar == null) {
                id = ViewIds.endBar;
                break missingId;
            }

            // rootView must itself be a ConstraintLayout, or this cast throws.
            return new TwoPaneBinding((ConstraintLayout) rootView,
                    startBar,
                    endContainer,
                    endBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
