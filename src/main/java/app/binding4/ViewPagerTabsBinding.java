/*
 * Concrete tab-pager binding that locates the tabs and the pager by ID and binds no expressions.
 * Construction maps the tree into three slots, clears the root tag, tags the root with this
 * binding and requests a first pass. That pass only resets dirtyFlags.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.miriria.creator.utils.custom_ui.CenteringTabLayout;

import app.resources2.ViewIds;

public class ViewPagerTabsBinding extends TabPagerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Tabs take slot 1 and the pager slot 2; slot 0 is the root ConstraintLayout.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.tabs, 1);
        VIEWS_WITH_IDS.put(ViewIds.pager, 2);
    }
    public long dirtyFlags = -1L;

    public ViewPagerTabsBinding(DataBindingComponent component, View root) {
        // 3 covers the root plus the two ID-mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, clearing the flag is the whole pass. hasPendingBindings then
        // returns false until invalidateAll sets the flag again.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public ViewPagerTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the base constructor takes the pager before the tabs.
        super(bindingComponent, root, 0
                , (ViewPager2) bindings[2]
                , (CenteringTabLayout) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
