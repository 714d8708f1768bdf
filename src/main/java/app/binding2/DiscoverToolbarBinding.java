/*
 * Builds a discover shimmer screen with a toolbar from an 11-slot view array: the root includes a
 * toolbar layout in slot 2, and the view in slot 1 includes six card layouts in slots 3 to 8.
 * Every nested binding is linked to this one. invalidateAll, hasPendingBindings and
 * executeBindings walk them in a fixed order: toolbar, cardThree, cardSix, cardFive, cardTwo,
 * cardOne, cardFour. dirtyFlags, under the instance lock, has seven observed-field bits plus 0x80
 * for a full rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;
import permission.HeaderLayoutIds;
import ui.databinding.ToolbarBinding;

public class DiscoverToolbarBinding extends DiscoverToolbarShimmerBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_INDEXES;
    static {
        // Two include groups: index 0, the root, holds the toolbar layout at slot 2, whose layout
        // id comes from HeaderLayoutIds rather than R; index 1 holds six copies of the card layout
        // at slots 3 to 8.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(0, new String[]{"plus_saw_discover_toolbar_layout"},
        new int[]{2},
        new int[]{HeaderLayoutIds.plus_saw_discover_toolbar_layout});
        INCLUDES.setIncludes(1, new String[]{"plus_saw_discover_card_shimmer_view", "plus_saw_discover_card_shimmer_view", "plus_saw_discover_card_shimmer_view", "plus_saw_discover_card_shimmer_view", "plus_saw_discover_card_shimmer_view", "plus_saw_discover_card_shimmer_view"},
        new int[]{3, 4, 5, 6, 7, 8},
        new int[]{R.layout.plus_saw_discover_card_shimmer_view, R.layout.plus_saw_discover_card_shimmer_view, R.layout.plus_saw_discover_card_shimmer_view, R.layout.plus_saw_discover_card_shimmer_view, R.layout.plus_saw_discover_card_shimmer_view, R.layout.plus_saw_discover_card_shimmer_view});
        // Only the list in slot 9 and the shimmer container in slot 10 are found by ID; unlike
        // DiscoverShimmerCardBinding there is no title slot.
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.recyclerView, 9);
        VIEW_INDEXES.put(R.id.shimmerView, 10);
    }

    /**
     * Bits 0x1 to 0x40 follow local field ids 0 to 6, with 0x8 belonging to the toolbar; 0x80 is
     * set by invalidateAll.
     */
    public long dirtyFlags = -1;

    public DiscoverToolbarBinding(androidx.databinding.DataBindingComponent component,
            View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, INCLUDES, VIEW_INDEXES));
    }
    public DiscoverToolbarBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Seven local fields, the toolbar plus six cards. Slots map as 2 toolbar, 3 cardThree, 4
        // cardSix, 5 cardFive, 6 cardTwo, 7 cardOne, 8 cardFour.
        super(component, root, 7
            , (ToolbarBinding) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (DiscoverCardShimmerBinding) bindings[7]
            , (DiscoverCardShimmerBinding) bindings[6]
            , (DiscoverCardShimmerBinding) bindings[3]
            , (DiscoverCardShimmerBinding) bindings[8]
            , (DiscoverCardShimmerBinding) bindings[5]
            , (DiscoverCardShimmerBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // The toolbar is linked first, matching the order of the other methods, and all links
        // precede invalidateAll so the nested invalidations are routed through this binding.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.cardOne);
        setContainedBinding(this.cardTwo);
        setContainedBinding(this.cardThree);
        setContainedBinding(this.cardFour);
        setContainedBinding(this.cardFive);
        setContainedBinding(this.cardSix);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked before the cards; the first nested binding reporting pending work
        // ends the search with true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (cardThree.hasPendingBindings()) {
            return true;
        }
        if (cardSix.hasPendingBindings()) {
            return true;
        }
        if (cardFive.hasPendingBindings()) {
            return true;
        }
        if (cardTwo.hasPendingBindings()) {
            return true;
        }
        if (cardOne.hasPendingBindings()) {
            return true;
        }
        if (cardFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 sits one bit above the seven per-field bits; assigning it clears them
                // because every nested binding is invalidated right after.
                dirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        cardThree.invalidateAll();
        cardSix.invalidateAll();
        cardFive.invalidateAll();
        cardTwo.invalidateAll();
        cardOne.invalidateAll();
        cardFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every included layout marks its own dirty bit when all of its fields change
        switch (localFieldId) {
            // Every case except 3 casts to a card binding; case 3 expects the ToolbarBinding and
            // sets 0x8. Example: localFieldId 6 with BR._all sets 0x40 and returns true.
            case 0 : {
                DiscoverCardShimmerBinding card = (DiscoverCardShimmerBinding) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                DiscoverCardShimmerBinding card = (DiscoverCardShimmerBinding) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2 : {
                DiscoverCardShimmerBinding card = (DiscoverCardShimmerBinding) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3 : {
                ToolbarBinding toolbarBinding = (ToolbarBinding) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4 : {
                DiscoverCardShimmerBinding card = (DiscoverCardShimmerBinding) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5 : {
                DiscoverCardShimmerBinding card = (DiscoverCardShimmerBinding) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 6 : {
                DiscoverCardShimmerBinding card = (DiscoverCardShimmerBinding) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            // Unknown local field ids report no change and leave the flags untouched.
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Nothing is bound at this level, so the flags are simply cleared and each nested binding
        // runs its pending work, the toolbar before the cards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.cardThree);
        ViewDataBinding.executeBindingsOn(this.cardSix);
        ViewDataBinding.executeBindingsOn(this.cardFive);
        ViewDataBinding.executeBindingsOn(this.cardTwo);
        ViewDataBinding.executeBindingsOn(this.cardOne);
        ViewDataBinding.executeBindingsOn(this.cardFour);
    }

    /**
     * Any variable id is accepted and nothing is kept.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
