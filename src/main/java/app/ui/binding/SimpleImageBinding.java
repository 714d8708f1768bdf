/*
 * Binds a layout holding a single image: the root ConstraintLayout goes to slot 0 and the image,
 * found by ID, goes to slot 1, which is passed to ImageBinding. With no expressions to evaluate,
 * executeBindings only clears the flag that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sheets.ViewIds;

import com.facebook.drawee.view.SimpleDraweeView;

public class SimpleImageBinding extends ImageBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * The all-ones start value is replaced with 0x1 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.image,1);
    }

    public SimpleImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus the ID-mapped image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    public SimpleImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,(SimpleDraweeView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // marks as dirty
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if(mDirtyFlags !=0){ return true; }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            // Setting the flag before the rebind request keeps hasPendingBindings true until that
            // pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object arg0, int arg1) {
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object arg0) {
        return true;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, because the layout has no expressions.
        synchronized (this){
            mDirtyFlags = 0;
        }
    }
}
