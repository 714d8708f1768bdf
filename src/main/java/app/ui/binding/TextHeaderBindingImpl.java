/*
 * Concrete header binding that maps its three child views by id and clears the tag of the root
 * container. It follows the same dirty-flag protocol as the other bindings, but executeBindings
 * has no view updates to apply, so a rebind only resets the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.sheets.ViewIds;

public class TextHeaderBindingImpl extends TextHeaderBinding {
    /**
     * All three child views come from ids; only slot 0, the root container, is absent from this
     * map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(ViewIds.SUBTITLE_TEXT, 1);
        sViewsWithIds.put(ViewIds.DIVIDER_VIEW, 2);
        sViewsWithIds.put(ViewIds.TITLE_TEXT, 3);
    }

    public TextHeaderBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // Four slots, indexes 0 to 3.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, null, sViewsWithIds));
    }

    public TextHeaderBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot 3 is the title and slot 1 the subtitle, so slot order does not follow parameter
        // order.
        super(dataBindingComponent, root, 0, (ObvaToRegularTextView) bindings[3], (ObvaToRegularTextView) bindings[1], (View) bindings[2]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 1 and requests a rebind, whose only effect here is clearing that bit.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Clears the dirty bit without reading it, since no view update depends on it;
        // hasPendingBindings returns false afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
