/*
 * Concrete TitleCardBinding for an item with an image and two regular text views inside a
 * ConstraintLayout. mapBindings fills five slots: slot 4 by ViewIds.draweeImage and the rest from
 * the layout's binding tags. The constructor clears those tags, registers the binding and
 * invalidates it. The first executeBindings then applies ThemeViews styles to both texts and a
 * ViewThemeColors layout theme to rootLayout, each with argument 1.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.ViewIds;
import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

public class ImageTextItemBinding extends TitleCardBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the drawee image is located by id. Slots 0 to 3 come from tags, and the constructor
        // clears the tags on the root and the three typed views.
        sViewsWithIds.put(ViewIds.draweeImage, 4);
    }

    public long mDirtyFlags = -1L; // all marked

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

    public ImageTextItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 5, null, sViewsWithIds));
    }
    public ImageTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, in TitleCardBinding's order. Slots 3 and 2 are both
        // ObvaToRegularTextView, so swapping them would still compile and bind the wrong view.
        super(bindingComponent, root, 0
                , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[3]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are snapshotted and cleared under the lock, and styling happens outside it. A
            // later invalidateAll therefore starts a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ThemeViews.applyStyle(this.titleText, 1);
            ViewThemeColors.applyToLayout(this.rootLayout, 1);
            ThemeViews.applyStyle(this.descriptionText, 1);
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
