/*
 * Builds the discover shimmer screen from an 11-slot view array in which slots 2 to 7 hold six
 * included card layouts, and keeps those nested card bindings in step with itself. The constructor
 * links each card to this binding, then invalidates everything. invalidateAll, hasPendingBindings
 * and executeBindings each walk the cards in slot order: cardThree, cardSix, cardFive, cardTwo,
 * cardOne, cardFour. dirtyFlags, under the instance lock, has one bit per observed card plus 0x40
 * for a full rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;

public class DiscoverShimmerCardBinding extends DiscoverShimmerBinding {

    /**
     * Declares that the view in slot 1 contains six includes of the same card layout, placed in
     * slots 2 to 7, so mapBindings returns nested bindings rather than plain views in those slots.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_INDEXES;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(1, new String[]{"plus_saw_discover_card_shimmer_view", "plus_saw_discover_card_shimmer_view", "plus_saw_discover_card_shimmer_view", "plus_saw_discover_card_shimmer_view", "plus_saw_discover_card_shimmer_view", "plus_saw_discover_card_shimmer_view"},
        new int[]{2, 3, 4, 5, 6, 7},
        new int[]{R.layout.plus_saw_discover_card_shimmer_view, R.layout.plus_saw_discover_card_shimmer_view, R.layout.plus_saw_discover_card_shimmer_view, R.layout.plus_saw_discover_card_shimmer_view, R.layout.plus_saw_discover_card_shimmer_view, R.layout.plus_saw_discover_card_shimmer_view});
        // The other three views are found by ID: the list in slot 8, the shimmer container in slot
        // 9 and the title in slot 10; slots 0 and 1 are the two ConstraintLayouts untagged in the
        // constructor.
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.recyclerView, 8);
        VIEW_INDEXES.put(R.id.shimmerView, 9);
        VIEW_INDEXES.put(R.id.shimmerTitle, 10);
    }

    /**
     * Bits 0x1 to 0x20 follow local field ids 0 to 5; 0x40 is set by invalidateAll.
     */
    public long dirtyFlags = -1;

    public DiscoverShimmerCardBinding(androidx.databinding.DataBindingComponent component,
            View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, INCLUDES, VIEW_INDEXES));
    }
    public DiscoverShimmerCardBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Six local fields, one per onFieldChange case. Slot to field mapping: 2 is cardThree, 3
        // cardSix, 4 cardFive, 5 cardTwo, 6 cardOne, 7 cardFour.
        super(component, root, 6
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            , (DiscoverCardShimmerBinding) bindings[6]
            , (DiscoverCardShimmerBinding) bindings[5]
            , (DiscoverCardShimmerBinding) bindings[2]
            , (DiscoverCardShimmerBinding) bindings[7]
            , (DiscoverCardShimmerBinding) bindings[4]
            , (DiscoverCardShimmerBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[10]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Registers each card as contained in this binding before invalidateAll runs, so the
        // cards' rebind requests are handed to this binding instead of being scheduled on their
        // own.
        setContainedBinding(this.cardOne);
        setContainedBinding(this.cardTwo);
        setContainedBinding(this.cardThree);
        setContainedBinding(this.cardFour);
        setContainedBinding(this.cardFive);
        setContainedBinding(this.cardSix);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Checks its own flags first, then returns true as soon as any card reports pending work, so
     * one dirty card makes the whole binding pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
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

    /**
     * Assigning 0x40 drops any per-card bits because each card is invalidated directly right
     * after; one requestRebind then covers all seven bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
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
        // every included card marks its own dirty bit when all of its fields change
        switch (localFieldId) {
            // Example: localFieldId 2 with fieldId BR._all sets 0x4 and returns true; any other
            // fieldId leaves the flags alone and returns false, and ids above 5 fall through to
            // the final false.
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
                DiscoverCardShimmerBinding card = (DiscoverCardShimmerBinding) object;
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
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being tested because this binding applies nothing itself;
        // executeBindingsOn then runs each card's pending bindings in slot order.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.cardThree);
        ViewDataBinding.executeBindingsOn(this.cardSix);
        ViewDataBinding.executeBindingsOn(this.cardFive);
        ViewDataBinding.executeBindingsOn(this.cardTwo);
        ViewDataBinding.executeBindingsOn(this.cardOne);
        ViewDataBinding.executeBindingsOn(this.cardFour);
    }

    /**
     * Returns true for every id and keeps nothing, as no variable is read during execution.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
