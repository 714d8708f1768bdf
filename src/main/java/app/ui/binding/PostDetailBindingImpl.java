/*
 * Builds a binding for a list-item layout: it maps six view slots and passes five of them to
 * ListItemBinding2. The constructor clears the root's tag, links the binding to the root and calls
 * invalidateAll(). From then on, hasPendingBindings() stays true until executeBindings() resets
 * the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.sheets.ViewIds;

/**
 * This binding has no variables and applies nothing, so executeBindings() only clears the flags.
 */
public class PostDetailBindingImpl extends ListItemBinding2 {
    /**
     * Slots 1 to 5 come from these ids; slot 0 is the root, which mapBindings finds by its binding
     * tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.item_image, 1);
        sViewsWithIds.put(ViewIds.item_container, 2);
        sViewsWithIds.put(ViewIds.item_title, 3);
        sViewsWithIds.put(ViewIds.item_subtitle, 4);
        sViewsWithIds.put(ViewIds.item_label, 5);
    }

    /**
     * Starts with all bits set. invalidateAll() at the end of the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public PostDetailBindingImpl(DataBindingComponent _bindingComponent,
        View _root) {
        // 6 slots: the root plus the five ids above.
        this(_bindingComponent, _root,
            ViewDataBinding.mapBindings(_bindingComponent, _root, 6, null, sViewsWithIds));
    }

    public PostDetailBindingImpl(DataBindingComponent _bindingComponent, View _root,
        Object[] _bindings) {
        // Slots are passed in the order 2, 5, 4, 1, 3, which follows the parent constructor's
        // parameters rather than the slot numbers.
        super(_bindingComponent, _root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[2], (com.miriria.base.presentation.customView.ObvaToMediumTextView) _bindings[5], (com.miriria.base.presentation.customView.ObvaToRegularTextView) _bindings[4], (com.facebook.drawee.view.SimpleDraweeView) _bindings[1], (com.miriria.base.presentation.customView.ObvaToRegularTextView) _bindings[3]
            );
        ((ConstraintLayout) _bindings[0]).setTag(null);
        setRootTag(_root);
        // The rebind it requests only resets the flags, but until that rebind runs,
        // hasPendingBindings() reports true.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field to report.
        return false;
    }
}
