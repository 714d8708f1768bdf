/*
 * Wraps an included header's root ConstraintLayout; bind rejects null with a NullPointerException
 * named rootView and throws ClassCastException for other view types.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemHeaderBinding {
    public final ConstraintLayout rootView;

    public ItemHeaderBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ItemHeaderBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemHeaderBinding((ConstraintLayout) rootView);
    }
}
