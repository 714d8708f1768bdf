/*
 * Creates the tabPager binding from an inflated root. Every child view is found by id through
 * childIndexMap, and the root ConstraintLayout fills slot 0. After construction, the binding
 * clears the root's tag, records itself on the root and calls invalidateAll. executeBindings
 * updates no views; it only clears the dirty flags, so any rebind finishes with nothing pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class TabPagerBindingImpl extends TabPagerBinding {
    public static final SparseIntArray childIndexMap;
    public long dirtyFlags;
    static {
        // View ids without binding expressions, mapped to their slot in the bindings array
        childIndexMap = new SparseIntArray();
        // Ids take slots 1 to 4; slot 0 is the tagged root.
        childIndexMap.put(resources.R.id.leftIcon, 1);
        childIndexMap.put(resources.R.id.rightIcon, 2);
        childIndexMap.put(resources.R.id.tabLayout, 3);
        childIndexMap.put(resources.R.id.pager, 4);
    }
    public TabPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 5 is one tagged root slot plus the 4 ids in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, childIndexMap));
    }
    public TabPagerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slot order is left icon 1, right icon 2, tab layout 3, pager 4, while the super call
        // wants the pager before the tab layout.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ViewPager) bindings[4], (TabLayout) bindings[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, which only clears the flag again.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        // Accepts any variable id and stores nothing, since the layout declares no variables.
        return true;
    }
    @Override
    public boolean onFieldChange(int arg1, @Nullable Object arg2, int arg3) {
        return false;
    }
    @Override
    public void executeBindings() {
        // No theme calls or view updates exist here, so a pass only zeroes the flags and
        // hasPendingBindings then returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
