/*
 * Binds a ConstraintLayout that holds two included header layouts. bind looks up each child by id,
 * wraps it with ItemHeaderBinding.bind and returns all three views together, or throws when either
 * child is absent.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class DualHeaderBinding {
    public final ConstraintLayout rootView;
    public final ItemHeaderBinding includeFirst;
    public final ItemHeaderBinding includeSecond;

    public DualHeaderBinding(ConstraintLayout rootView, ItemHeaderBinding includeFirst, ItemHeaderBinding includeSecond) {
        this.rootView = rootView;
        this.includeFirst = includeFirst;
        this.includeSecond = includeSecond;
    }

    public static DualHeaderBinding bind(View view) {
        // id is reused for both lookups, so after a failed search it still holds the id that was
        // missing; if headerFirst is found but headerSecond is not, the message names
        // headerSecond.
        int id = ViewIds.headerFirst;
        View findViewById = ViewBindings.findChildViewById(view, id);
        if (findViewById != null) {
            ItemHeaderBinding firstBinding = ItemHeaderBinding.bind(findViewById);
            id = ViewIds.headerSecond;
            View secondView = ViewBindings.findChildViewById(view, id);
            if (secondView != null) {
                ItemHeaderBinding secondBinding = ItemHeaderBinding.bind(secondView);
                return new DualHeaderBinding((ConstraintLayout) view, firstBinding, secondBinding);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
