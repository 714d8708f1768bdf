/*
 * Concrete ImageBinding for a card layout. mapBindings fills a three-slot array, with slots 1 and
 * 2 located by id and slot 0 holding the CardView root. Construction clears the root's tag,
 * registers the binding and requests a first rebind. executeBindings only clears the dirty flags,
 * because nothing is bound to these views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import res.ViewIds;

public class ImageCardBinding extends ImageBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // ViewIds.draweeImage fills slot 1, which is passed on as photoImage. ViewIds.avatarImage
        // fills slot 2, which is passed on as avatarImage.
        sViewsWithIds.put(ViewIds.draweeImage, 1);
        sViewsWithIds.put(ViewIds.avatarImage,2);
    }

    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public ImageCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 3, null, sViewsWithIds));
    }
    public ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ImageBinding's order, avatar before photo, so slot 2 comes first. The
        // root cast below throws ClassCastException unless the root is a CardView.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
