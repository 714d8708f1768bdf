/*
 * Concrete footer binding. The label and count views are mapped by id, while the root container
 * and separator come from tagged slots in the binding array. On rebind a disabled-style background
 * is applied to the separator. One dirty bit, set by invalidateAll and consumed in
 * executeBindings, controls whether that call runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.sheets.ViewIds;
import ui.theme.ViewThemeColors;

public class FooterBindingImpl extends FooterBinding {
    /**
     * Only slots 2 and 3 come from ids; slots 0 and 1 are the root and separator, whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(ViewIds.LABEL_TEXT, 2);
        sViewsWithIds.put(ViewIds.COUNT_TEXT, 3);
    }

    public FooterBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // Four slots, indexes 0 to 3.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, null, sViewsWithIds));
    }

    public FooterBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot 3 is the count, slot 1 the separator and slot 2 the label, matching FooterBinding's
        // parameter order.
        super(dataBindingComponent, root, 0, (ObvaToRegularTextView) bindings[3], (View) bindings[1], (ObvaToRegularTextView) bindings[2]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.separatorView.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind.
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
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under one lock, so a concurrent invalidateAll is not lost; it
            // simply causes another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // After invalidateAll the flags are 1, so 1 & 1 is nonzero and the separator
            // background is applied with argument 1; a pass with no new invalidate skips it.
            ViewThemeColors.applyDisabledBackground(this.separatorView, 1);
        }
    }
}
