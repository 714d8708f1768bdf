/*
 * Binds a ConstraintLayout that holds two included single-item layouts. Each child is found by id
 * among the view's children and wrapped by ItemSingleBinding.bind, and the three views are
 * returned together or a NullPointerException is thrown.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class DualIncludeBinding {
    public final ConstraintLayout rootView;
    public final ItemSingleBinding includeFirst;
    public final ItemSingleBinding includeSecond;

    public DualIncludeBinding(ConstraintLayout rootView, ItemSingleBinding includeFirst, ItemSingleBinding includeSecond) {
        this.rootView = rootView;
        this.includeFirst = includeFirst;
        this.includeSecond = includeSecond;
    }

    public static DualIncludeBinding bind(View view) {
        // The second lookup runs only after the first succeeds, and id keeps the last id tried, so
        // the exception always names the first id that was not found.
        int id = ViewIds.singleFirst;
        View findViewById = ViewBindings.findChildViewById(view, id);
        if (findViewById != null) {
            ItemSingleBinding firstBinding = ItemSingleBinding.bind(findViewById);
            id = ViewIds.singleSecond;
            View secondView = ViewBindings.findChildViewById(view, id);
            if (secondView != null) {
                ItemSingleBinding secondBinding = ItemSingleBinding.bind(secondView);
                return new DualIncludeBinding((ConstraintLayout) view, firstBinding, secondBinding);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
