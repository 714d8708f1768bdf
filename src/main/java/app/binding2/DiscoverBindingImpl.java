/*
 * Builds the discover binding from an inflated layout that contains one included toolbar layout.
 * mapBindings uses sIncludes to create the toolbar's own binding in slot 5, and the ID table to
 * find the section, recycler and shimmer views. The constructor then wraps each section view in a
 * ThreeSectionBinding. Because the toolbar is registered as a contained binding, invalidateAll,
 * hasPendingBindings and executeBindings each reach into it as well as this binding's own flags.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import permission.HeaderLayoutIds;
import ui.databinding.ToolbarBinding;

public class DiscoverBindingImpl extends DiscoverBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the eight binding slots; the view at slot 0 holds one include, whose binding
        // goes into slot 5 and is built from the discoverToolbarLayout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"plus_saw_discover_toolbar_layout"}, new int[] {5}, new int[] {HeaderLayoutIds.discoverToolbarLayout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(res.ViewIds.firstSection, 2);
        sViewsWithIds.put(res.ViewIds.thirdSection, 3);
        sViewsWithIds.put(res.ViewIds.secondSection, 4);
        sViewsWithIds.put(res.ViewIds.recyclerView, 6);
        sViewsWithIds.put(res.ViewIds.shimmerLayout, 7);
    }
    public long mDirtyFlags = -1L;
    /**
     * Creates an instance with the provided binding component.
     *
     * @param bindingComponent The binding component into which to register the binding.
     * @param root The root view that this binding represents.
     */
    public DiscoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DiscoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the toolbar, which onFieldChange() handles as field 0.
        // secondSection takes slot 4 and thirdSection takes slot 3, matching the ID table.
        super(bindingComponent, root, 1
            , bindings[2] != null ? ThreeSectionBinding.bind((View) bindings[2]) : null
            , bindings[4] != null ? ThreeSectionBinding.bind((View) bindings[4]) : null
            , bindings[3] != null ? ThreeSectionBinding.bind((View) bindings[3]) : null
            , (ToolbarBinding) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Registers the toolbar as a child, so its changes reach onFieldChange and mark this
        // binding dirty.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate function
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which the flag map lists with no target; bit 0x1 is added
                // when the toolbar reports a change.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the toolbar counts as pending here even when this binding's own flags
        // are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only a whole-object change of the toolbar counts, and any other field id returns false
        // without touching the flags; for example, flags of 0x2 become 0x3 after an app.BR._all
        // change.
        if (fieldId == app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variable, Object variableValue) {

        return true;

    }

    @Override
    public void executeBindings() {
        // Clears every flag without testing bits, because the only work is forwarding to the
        // toolbar, which runs its own pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
