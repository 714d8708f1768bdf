/*
 * Concrete list-with-shimmer binding that also owns a progress bar. An 11-slot array from
 * mapBindings feeds the superclass, each present placeholder item gets its own ItemBinding, and
 * tags are cleared on the views it keeps. Dirty state follows the same lock-guarded flag pattern,
 * and executeBindings only tints the progress bar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import res.R;
import app.analytics2.ThemeViews;

public class ListShimmerLoadingBinding extends ListShimmerBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    /**
     * Declared here rather than in ListShimmerBinding, and set from slot 1 after the super call.
     */
    public final ProgressBar progressBar;

    // Maps view ids to their slot in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmerItem1, 3);
        sViewsWithIds.put(R.id.shimmerItem2, 4);
        sViewsWithIds.put(R.id.shimmerItem3, 5);
        sViewsWithIds.put(R.id.shimmerItem4, 6);
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.emptyText, 8);
        sViewsWithIds.put(R.id.listContainer, 9);
        sViewsWithIds.put(R.id.shimmerLayout, 10);
    }

    public ListShimmerLoadingBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 3 to 10 come from the id map, and slots 0, 1 and 2 are cast below to
        // ConstraintLayout, ProgressBar and ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // Included shimmer item layouts may be missing, so each is bound only when present
    public ListShimmerLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, if slot 5 is empty, shimmerItem3 is null while the other three items are
        // still bound.
        super(bindingComponent, root, 0, (RecyclerView) bindings[7], (ObvaToRegularTextView) bindings[8], (ConstraintLayout) bindings[9], (ShimmerFrameLayout) bindings[10], bindings[3] != null ? ItemBinding.bind((View) bindings[3]) : null, bindings[4] != null ? ItemBinding.bind((View) bindings[4]) : null, bindings[5] != null ? ItemBinding.bind((View) bindings[5]) : null, bindings[6] != null ? ItemBinding.bind((View) bindings[6]) : null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        // progressBar is used here without a null check, so slot 1 must be non-null.
        this.progressBar.setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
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
        // On the first pass after construction the flags are 1, so the tint is applied. Later
        // passes skip it until invalidateAll runs again.
        if ((dirtyFlags & 1) != 0) {
            ThemeViews.tintProgressBar(this.progressBar, 1);
        }
    }
}
