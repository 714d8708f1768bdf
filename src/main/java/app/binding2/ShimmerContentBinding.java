/*
 * Concrete ShimmerListBinding. mapBindings fills an eight-slot array, with slots 2 to 7 found by
 * id and slots 0 and 1 from tags. Slots 2 and 3 are bound as SevenViewHolder panels when present,
 * and the rest are cast to the parent's view fields. The constructor clears the tags of slots 0
 * and 1, registers on the root and invalidates. executeBindings only clears the flags, because
 * nothing is bound.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.ViewIds;

public class ShimmerContentBinding extends ShimmerListBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.leftPanel, 2);
        sViewsWithIds.put(ViewIds.rightPanel, 3);
        // ViewIds.footerContainer fills slot 4, which becomes footerLayout. The other ids match
        // the names of the fields they feed.
        sViewsWithIds.put(ViewIds.footerContainer,4);
        sViewsWithIds.put(ViewIds.recyclerList,5);
        sViewsWithIds.put(ViewIds.contentLayout,6);
        sViewsWithIds.put(ViewIds.shimmerLayout,7);
    }

    public long mDirtyFlags = -1L; // all marked

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Constructors
    public ShimmerContentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 8, null, sViewsWithIds));
    }
    public ShimmerContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the parent's order, not slot order: panels 2 and 3, then shimmer 7,
        // content 6, list 5 and footer 4. A missing panel slot yields null, which the parent's
        // fields allow.
        super(bindingComponent, root, 0
                , bindings[2] != null ? SevenViewHolder.bind((View) bindings[2]) : null
                , bindings[3] != null ? SevenViewHolder.bind((View) bindings[3]) : null
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Slot 1, a ConstraintLayout whose tag is cleared above, has no field and is reachable
        // only through the view tree.
        setRootTag(root);
        invalidateAll();
    }

    // Binds Views
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
