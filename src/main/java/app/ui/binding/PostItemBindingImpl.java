/*
 * Fills the post_item binding's fields from an inflated tree using ids only, and does no view work
 * when bound. The first constructor maps 9 slots: slot 0 is the root layout and slots 1 to 8 come
 * from sViewsWithIds. The second constructor casts those slots into the parent's fields, clears
 * the root's tag, stores the binding on the root and requests a first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sheets.ViewIds;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public class PostItemBindingImpl extends PostItemBinding  {

    /**
     * Each listed id gets its own slot from 1 to 8. The casts in the second constructor read these
     * same numbers, so changing a slot here means changing the matching cast.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.post_divider, 1);
        sViewsWithIds.put(ViewIds.post_footer, 2);
        sViewsWithIds.put(ViewIds.post_icon, 3);
        sViewsWithIds.put(ViewIds.post_subtitle, 4);
        sViewsWithIds.put(ViewIds.post_separator, 5);
        sViewsWithIds.put(ViewIds.post_content, 6);
        sViewsWithIds.put(ViewIds.post_image, 7);
        sViewsWithIds.put(ViewIds.post_title, 8);
    }

    public PostItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    public PostItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ObvaToRegularTextView) bindings[8]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (ObvaToRegularTextView) bindings[4]
            , (View) bindings[1]
            , (View) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Bit 0x1 requests a rebind of all views
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the dirty flags without reading them, since no view here depends on them. After this
     * runs, hasPendingBindings returns false until invalidateAll sets the bit again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
