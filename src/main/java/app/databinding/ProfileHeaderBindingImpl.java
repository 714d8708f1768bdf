/*
 * Concrete binding for the profile header. The constructor gathers the layout's views into a
 * six-slot array, passes them to the base class and marks the binding dirty. executeBindings later
 * consumes that flag and themes nameText. With no variables or observed fields, bit 0 of
 * mDirtyFlags is the only flag tested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.analytics2.ThemeViews;
import res.ViewIds;

public class ProfileHeaderBindingImpl extends ProfileHeaderBinding {

    /**
     * Maps view IDs to slots 2-5 of the bindings array. Slot 0 (the root) and slot 1 (nameText)
     * are not listed here.
     */
    public static final SparseIntArray idIndexMap;

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(ViewIds.avatarImage, 2);
        idIndexMap.put(ViewIds.profileLayout, 3);
        idIndexMap.put(ViewIds.badgeText, 4);
        idIndexMap.put(ViewIds.iconView, 5);
    }

    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true even before the constructor's
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, idIndexMap));
    }

    public ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[5]
                , (ConstraintLayout) bindings[3]
                , (SimpleDraweeView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (ObvaToRegularTextView) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags under the lock, then applies changes outside it. For example,
     * flags 1 gives 1 & 0x1 = 1, so the color is applied, and hasPendingBindings returns false
     * until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ThemeViews.applyDefaultTextColor(this.nameText, 1);
        }
    }
}
