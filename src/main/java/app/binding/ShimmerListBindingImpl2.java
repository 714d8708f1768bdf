/*
 * Creates the shimmerList2 binding from an inflated root, clears binding tags, binds two optional
 * included views and applies theme calls. A 14-slot array from mapBindings holds 8 tagged views
 * and 6 views found by id. The constructor passes the slots to the base class, sends slots 6 and 7
 * to ViewBindingAdapters.bind when they are non-null, records the binding on the root and calls
 * invalidateAll. executeBindings takes and clears the dirty flags under the lock and, when bit 1
 * is set, applies theme calls to the subtitle, title, loading bar and action text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

public class ShimmerListBindingImpl2 extends ShimmerListBinding2 {
    public static final SparseIntArray childIndexMap;
    /**
     * Pending-rebind bits guarded by synchronized (this); bit 1 is the only one used.
     */
    public long dirtyFlags;
    static {
        // View ids without binding expressions, mapped to their slot in the bindings array
        childIndexMap = new SparseIntArray();
        // Id-mapped views take slots 8 to 13, after the tagged slots 0 to 7.
        childIndexMap.put(resources.R.id.contentLayout, 8);
        childIndexMap.put(resources.R.id.recyclerView, 9);
        childIndexMap.put(resources.R.id.shimmerLayout, 10);
        childIndexMap.put(resources.R.id.errorLayout, 11);
        childIndexMap.put(resources.R.id.loadingLayout, 12);
        childIndexMap.put(resources.R.id.footerText, 13);
    }
    public ShimmerListBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 14 is 8 tagged slots plus the 6 ids in childIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, childIndexMap));
    }
    public ShimmerListBindingImpl2(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slot order differs from field order. For example, actionText comes from slot 1,
        // titleText from 2, subtitleText from 3 and loadingBar from 5.
        super(bindingComponent, root, 0, (ObvaToRegularTextView) bindings[3], (ObvaToMediumTextView) bindings[2], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[11], (ProgressBar) bindings[5], (RecyclerView) bindings[9], (ShimmerFrameLayout) bindings[10], (ObvaToMediumTextView) bindings[1], (ObvaToRegularTextView) bindings[13]);
        this.dirtyFlags = -1L;
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[4]).setTag(null);
        // Included layouts are bound only when present
        Object innerObj6 = bindings[6];
        // Slots 6 and 7 have no fields in this binding and are reached only here.
        if (innerObj6 != null) {
            ViewBindingAdapters.bind((View) innerObj6);
        }
        Object innerObj7 = bindings[7];
        if (innerObj7 != null) {
            ViewBindingAdapters.bind((View) innerObj7);
        }
        // These two tagged views have their binding tags cleared after the includes; tag clearing
        // and the include calls touch different views, so their order does not matter.
        this.loadingBar.setTag(null);
        this.actionText.setTag(null);
        // Records the binding on the root, then marks it dirty so the first pass applies the theme
        // calls.
        setRootTag(root);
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
        // No variables exist, so any id is reported as set and ignored.
        return true;
    }
    @Override
    public boolean onFieldChange(int arg1, @Nullable Object arg2, int arg3) {
        return false;
    }
    @Override
    public void executeBindings() {
        // Taking and zeroing the flags under the lock means an invalidateAll during the updates
        // below schedules a new pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only these four views get theme calls. Slots 0, 4 and the id-mapped containers get none.
        if ((dirtyFlags & 1) != 0) {
            ViewThemeColors.applyTabBarTextColor(this.subtitleText, 1);
            ThemeViews.applyDefaultTextColor(this.titleText, 1);
            ThemeViews.tintProgressBar(this.loadingBar, 1);
            ThemeViews.applyTextPrimaryColor(this.actionText, 1);
        }
    }
}
