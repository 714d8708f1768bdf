/*
 * Concrete binding for the image-and-caption layout. It maps seven view slots into the fields of
 * ImageTextBinding and themes nothing. The id table supplies slots 1 to 6, and slot 0 is the root
 * ConstraintLayout. Its dirty flag follows the same invalidate, check and clear cycle as the other
 * bindings, but executeBindings() only resets it.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import app.resources2.ViewIds;

public class ImageCaptionBinding extends ImageTextBinding {

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    // View ids mapped to their slot in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.dividerOne, 1);
        sViewsWithIds.put(ViewIds.imageTwo, 2);
        sViewsWithIds.put(ViewIds.subtitleText, 3);
        sViewsWithIds.put(ViewIds.dividerTwo, 4);
        sViewsWithIds.put(ViewIds.imageOne, 5);
        sViewsWithIds.put(ViewIds.titleText, 6);
    }

    public ImageCaptionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    @Override public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * No view here is updated, so a pass just clears the flags, and hasPendingBindings() then
     * reports false until the next invalidateAll().
     */
    @Override public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override public boolean setVariable(int variableId, Object data) {
        return true;
    }

    public ImageCaptionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts follow the id table: slot 5 is imageOne, 2 imageTwo, 6 the title, 3 the
        // subtitle, and 1 and 4 the two dividers.
        super(bindingComponent, view, 0, (ImageView) bindings[5], (ImageView) bindings[2], (ObvaToRegularTextView) bindings[6], (ObvaToRegularTextView) bindings[3], (View) bindings[1], (View) bindings[4]);
        dirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
