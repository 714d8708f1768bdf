/*
 * Holds the root ConstraintLayout of an included single-item layout; bind throws
 * NullPointerException for null and ClassCastException when the view is not a ConstraintLayout.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemSingleBinding {
    public final ConstraintLayout rootView;

    public ItemSingleBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ItemSingleBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemSingleBinding((ConstraintLayout) rootView);
    }
}
