/*
 * Binds a layout with a heading text and a recycler list. It has no variables and no theme
 * styling, so executeBindings only clears the dirty flags. mapBindings fills a three-slot array:
 * slot 0 is the root ConstraintLayout, found by its binding tag. Slots 1 and 2 come from indexMap
 * and go to RecyclerTextBinding as recyclerView and titleView.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public class RecyclerHeaderBinding extends RecyclerTextBinding
{
    public static final SparseIntArray indexMap;
    static {
        indexMap = new SparseIntArray();
        indexMap.put(res.ViewIds.listRecyclerView, 1);
        indexMap.put(res.ViewIds.headingText, 2);
    }
    public long dirtyFlags = -1L;

    public RecyclerHeaderBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, RecyclerHeaderBinding.indexMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Nothing is applied, yet the flags still need zeroing so that hasPendingBindings turns false
     * after the first pass.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public RecyclerHeaderBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] array) {
        super(bindingComponent, root, 0, (RecyclerView)array[1], (ObvaToRegularTextView)array[2]);
        final ConstraintLayout mboundView0 = (ConstraintLayout)array[0];
        // Only the root carries a binding tag here, so it is the only view whose tag is cleared.
        mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
