/*
 * Finds the profile layout's views in an inflated tree and applies theme colours to the avatar,
 * the divider and four texts on each full rebind. Slots 7 to 10 come from the id table, and slots
 * 0 to 6 are the views whose tags the constructor clears. Slot 0, the root ConstraintLayout, is
 * not kept in a field. After setRootTag the constructor calls invalidateAll, so the first
 * executeBindings pass applies the colours.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.ThemeViews;
import app.sheets.ViewIds;
import ui.theme.ViewThemeColors;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public class ProfileBindingImpl extends ProfileBinding  {

    /**
     * Only views reached by id are listed: root layout 7, info layout 8, icon 9 and list 10,
     * matching the casts in the second constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.profile_root_layout, 7);
        sViewsWithIds.put(ViewIds.profile_info_layout, 8);
        sViewsWithIds.put(ViewIds.profile_icon, 9);
        sViewsWithIds.put(ViewIds.profile_recycler_view, 10);
    }

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As the casts show, bindings[1] becomes mAvatar, [2] mActionTwo, [3] mActionOne, [4]
        // mTitle, [5] mDivider and [6] mSubtitle.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (RecyclerView) bindings[10]
            , (SimpleDraweeView) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (View) bindings[5]
            , (ObvaToRegularTextView) bindings[4]
            , (ObvaToRegularTextView) bindings[6]
            , (ImageView) bindings[9]
            , (ObvaToRegularTextView) bindings[3]
            , (ObvaToRegularTextView) bindings[2]
            );
        // Clears the tags on slots 0 to 6 now that mapBindings has placed them. Slots 7 to 10 were
        // found by id and keep their tags.
        this.mAvatar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mDivider.setTag(null);
        this.mTitle.setTag(null);
        this.mSubtitle.setTag(null);
        this.mActionOne.setTag(null);
        this.mActionTwo.setTag(null);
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll and the initial value, and onFieldChange never sets
        // a bit. A rebind without a prior invalidate therefore changes no colour.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewThemeColors.applyTabBarTintOrList(this.mAvatar, 1);
            ViewThemeColors.applyPrimaryBackground(this.mDivider, 1);
            ThemeViews.applyTextPrimaryColor(this.mTitle, 1);
            ThemeViews.applyTextPrimaryColor(this.mSubtitle, 1);
            ThemeViews.applyTextPrimaryColor(this.mActionOne, 1);
            ThemeViews.applyTextPrimaryColor(this.mActionTwo, 1);
        }
    }

}
