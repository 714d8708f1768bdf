/*
 * Concrete main-screen binding. The two-argument constructor builds a 15-slot array, with slots 5
 * to 14 found through the id map. The array constructor passes thirteen views to
 * MainScreenBinding, binds an optional search bar and clears tags on four views. invalidateAll
 * sets a lock-guarded dirty flag, and executeBindings clears it and reapplies the default text
 * colour to the title and subtitle.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import res.R;
import app.analytics2.ThemeViews;

public class MainScreenContentBinding extends MainScreenBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    // Maps view ids to their slot in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 5);
        sViewsWithIds.put(R.id.appBar, 6);
        sViewsWithIds.put(R.id.collapsingToolbar, 7);
        sViewsWithIds.put(R.id.headerContainer, 8);
        sViewsWithIds.put(R.id.headerImage, 9);
        sViewsWithIds.put(R.id.coverImage, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.logoImage, 12);
        sViewsWithIds.put(R.id.tabs, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
    }

    public MainScreenContentBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 4 are not in sViewsWithIds: slot 0 is a ConstraintLayout, 1 and 2 are the
        // title and subtitle text, 3 is the shimmer layout and 4 is the search bar view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    public MainScreenContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index trace: 6 appBar, 7 collapsingToolbar, 8 container, 9 headerImage, 5 coordinator, 3
        // shimmerLayout, 11 toolbar and 12 logoImage. A wrong index still compiles whenever the
        // cast type matches.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[6], (CollapsingToolbarLayout) bindings[7], (ConstraintLayout) bindings[8], (ImageView) bindings[9], (SimpleDraweeView) bindings[10], (ViewPager2) bindings[14], (TabLayout) bindings[13], (ObvaToRegularTextView) bindings[1], (CoordinatorLayout) bindings[5], (ShimmerFrameLayout) bindings[3], (Toolbar) bindings[11], (ImageView) bindings[12], (ObvaToRegularTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The search bar view is optional, so when slot 4 is empty nothing is bound, and the
        // returned binding is not stored.
        if (bindings[4] != null) {
            SearchBarBinding.bind((View) bindings[4]);
        }
        this.titleText.setTag(null);
        this.shimmerLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 0 is the only flag tested and is set by invalidateAll. With it clear, this call only
        // resets the flags.
        if ((dirtyFlags & 1) != 0) {
            ThemeViews.applyDefaultTextColor(this.titleText, 1);
            ThemeViews.applyDefaultTextColor(this.subtitleText, 1);
        }
    }
}
