/*
 * Concrete PlainBinding that adds one ImageView field and applies a theme tint to it on each
 * binding pass. Both of its views come from binding tags, because mapBindings gets two slots and
 * no id map. Slot 0 is the root layout and slot 1 is the image.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.theme.ViewThemeColors;

public class ImageOnlyBindingImpl extends PlainBinding {

    /**
     * All bits are set at first. The constructor's invalidateAll replaces this with 1, and
     * executeBindings resets it to 0 after reading it.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ImageView imageView;

    public ImageOnlyBindingImpl(
            DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    public ImageOnlyBindingImpl(
            DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        super(bindingComponent, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Bit 0 is the only flag checked, so after the first pass the tint is applied again only
        // following a call to invalidateAll.
        if ((dirtyFlags & 0x1L) != 0L) {
            ViewThemeColors.applyTabBarTintOrList(imageView, 1);
        }
    }
}
