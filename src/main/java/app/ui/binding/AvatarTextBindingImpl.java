/*
 * Finds the avatar_text views in an inflated tree, then tints the label text and the avatar on
 * each full rebind. The first constructor maps the tree into a 3-slot array. The second hands
 * slots 1 and 2 to the parent, clears layout tags and calls invalidateAll. That call queues the
 * first executeBindings pass, which takes and clears the dirty bit under the object lock.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public class AvatarTextBindingImpl extends AvatarTextBinding  {

    public AvatarTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot order is fixed by the casts in the next constructor: 0 is the root
        // ConstraintLayout, 1 the avatar and 2 the label. No id table is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    public AvatarTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ObvaToRegularTextView) bindings[2]
            , (SimpleDraweeView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mLabel.setTag(null);
        this.mAvatar.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first binding pass; until that pass runs,
        // hasPendingBindings reports true.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ThemeViews.applyTextPrimaryColor(this.mLabel, 1);
            ViewThemeColors.applyTabBarTintOrList(this.mAvatar, 1);
        }
    }

}
