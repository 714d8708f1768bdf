/*
 * Data-binding class over TwoTextBinding for a layout whose four views, a ConstraintLayout root,
 * two text views and a divider, are all found through binding tags. The constructor stores the
 * divider itself, clears all four tags and invalidates. executeBindings styles the divider's
 * background and both text views' drawables, once per invalidation.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import ui.theme.ViewThemeColors;

public class TextPairBinding extends TwoTextBinding{

    public long dirtyFlags = -1L;

    /**
     * Kept in this class rather than in the base; it fills slot 3 of the mapped array.
     */
    public final View dividerView;

    public TextPairBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    public TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes titleView, slot 0 container and slot 1 subtitleView, so the title comes
        // after the subtitle in slot order.
        super(bindingComponent, root, 0
                , (ObvaToRegularTextView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ObvaToRegularTextView) bindings[1]
        );
        // Assigned before the tag clearing below, which dereferences it; if no view fills slot 3,
        // setTag throws NullPointerException.
        this.dividerView = (View) bindings[3];
        this.dividerView.setTag(null);
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed together under the lock. A copy of 1 runs all three calls; a
        // copy of 0 runs none.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1) != 0) {
            ViewThemeColors.applyDisabledBackground(this.dividerView, 1);
            ViewThemeColors.applyDrawableTintDeferred(this.titleView, 2);
            ViewThemeColors.applyDrawableTintDeferred(this.subtitleView, 2);
        }
    }
}
