/*
 * Binds a layout whose root ConstraintLayout holds a card, a tab strip and a ViewPager2. It has no
 * variables and no styling, so executeBindings only clears the dirty flags. mapBindings fills a
 * four-slot array: slot 0 is the root, found by its binding tag. Slots 1 to 3 come from indexMap
 * and go to TabPagerBinding in the same order.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class TabPagerContentBinding extends TabPagerBinding
{
    public static final SparseIntArray indexMap;
    static
    {
        indexMap = new SparseIntArray();
        indexMap.put(res.ViewIds.tabCard, 1);
        indexMap.put(res.ViewIds.tabLayout, 2);
        indexMap.put(res.ViewIds.viewPager, 3);
    }
    /**
     * -1 marks the binding pending from the start; the constructor's invalidateAll sets it to 1
     * and requests the first pass, which zeroes it.
     */
    public long dirtyFlags = -1L;

    public TabPagerContentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, TabPagerContentBinding.indexMap));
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

    public TabPagerContentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] array) {
        super(bindingComponent, root, 0, (CardView) array[1], (TabLayout) array[2], (ViewPager2) array[3]);
        final ConstraintLayout mboundView0 = (ConstraintLayout)array[0];
        // The root is the only tagged view, so it is the only tag cleared.
        mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
