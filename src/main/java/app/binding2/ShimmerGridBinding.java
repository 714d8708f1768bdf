/*
 * Binds a layout with a shimmer container, three included item layouts, a recycler list and a
 * heading. mapBindings fills an eight-slot array: slots 0 and 1 are two ConstraintLayouts found by
 * binding tags, and slots 2 to 7 come from indexMap. The array constructor wraps each included
 * item view with QuadViewBinding.bind and passes everything to ShimmerListBinding2. There are no
 * variables or styling, so executeBindings only clears the dirty flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public class ShimmerGridBinding extends ShimmerListBinding2
{
    public static final SparseIntArray indexMap;

    static {
        indexMap = new SparseIntArray();
        indexMap.put(res.ViewIds.leftItemLayout, 2);
        indexMap.put(res.ViewIds.rightItemLayout, 3);
        indexMap.put(res.ViewIds.centerItemLayout, 4);
        indexMap.put(res.ViewIds.listRecyclerView, 5);
        indexMap.put(res.ViewIds.shimmerLayout, 6);
        indexMap.put(res.ViewIds.headingText, 7);
    }

    public long dirtyFlags = -1L;

    public ShimmerGridBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, ShimmerGridBinding.indexMap));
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public ShimmerGridBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Slots map left to 2, center to 4 and right to 3, matching the base order left, center,
        // right. An absent item view yields a null QuadViewBinding instead of a bind call on null.
        // The heading view becomes subtitleView.
        super(bindingComponent, root, 0, (ShimmerFrameLayout)array[6], array[2]!= null ? QuadViewBinding.bind((View)array[2]) : null,array[4]!= null ? QuadViewBinding.bind((View)array[4]) : null,array[3]!= null ? QuadViewBinding.bind((View)array[3]) : null, (RecyclerView)array[5], (ObvaToRegularTextView)array[7]);
        final ConstraintLayout mboundView0 = (ConstraintLayout)array[0];
        mboundView0.setTag(null);
        ((ConstraintLayout)array[1]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
