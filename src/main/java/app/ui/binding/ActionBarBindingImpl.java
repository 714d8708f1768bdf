/*
 * Concrete action bar binding. It collects views into a slot array, passes them to the base class,
 * and on each rebind applies a theme filter to the icon image. A single dirty bit, set by
 * invalidateAll and read and cleared under the lock in executeBindings, decides whether that theme
 * call runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.sheets.ViewIds;
import ui.theme.ViewThemeColors;

public class ActionBarBindingImpl extends ActionBarBinding {
    /**
     * Maps view ids to array slots; slots 0 and 1 (root layout and icon) are not listed here, and
     * those are the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(ViewIds.ACTION_BAR_DIVIDER, 2);
        sViewsWithIds.put(ViewIds.ACTION_BAR_OPTIONS, 3);
        sViewsWithIds.put(ViewIds.ACTION_BAR_TITLE, 4);
    }

    public ActionBarBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // 5 is the slot count, covering indexes 0 to 4 of the array the next constructor unpacks.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, null, sViewsWithIds));
    }

    public ActionBarBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order (slot 4 is the title, slot 2 the divider), so
        // any change to the id map needs matching index changes here.
        super(dataBindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ObvaToRegularTextView) bindings[4], (ImageView) bindings[3], (View) bindings[2]);
        // -1 marks every bit dirty only briefly, because invalidateAll below replaces it with 1.
        this.mDirtyFlags = -1;
        // Clears the tags of the two views mapBindings located without an id entry.
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        // Requests the first rebind, so the icon filter is applied without an explicit call from
        // outside.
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
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags together under the lock means an invalidateAll that
            // arrives during the view updates sets the bit again for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // Bit 1 is the only flag tested: after invalidateAll the flags are 1, 1 & 1 is
            // nonzero, and the icon filter runs with argument 6.
            ViewThemeColors.applyTabBarImageFilter(this.iconImage, 6);
        }
    }
}
