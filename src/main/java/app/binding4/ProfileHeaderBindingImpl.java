/*
 * Supplies the concrete binding for the profile header layout. The views are collected into a
 * 6-slot array and cast into the base class fields, after which their binding tags are cleared and
 * the binding is marked dirty. Each executeBindings pass that finds the flag set applies theme
 * colour calls to the three text views and the avatar image. The layout has no variables and no
 * observed fields.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.ViewIds;
import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

@SuppressWarnings({"unchecked","deprecation"})
public class ProfileHeaderBindingImpl extends ProfileHeaderBinding  {

    // Index of each view with an id in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the guideline is found by id, in slot 5; slots 0 to 4 (the root, avatar and text
        // views) are found by their layout binding tags.
        sViewsWithIds.put(ViewIds.guidelineTop, 5);
    }

    public ProfileHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots, one for the root and one for each of the five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 5 becomes guidelineTop, slot 4 textFirst,
        // slot 2 textSecond, slot 1 imageAvatar, and slot 3 textThird.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[4]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // These four views carried binding tags, and clearing them leaves getTag returning null;
        // the guideline was found by id and had no such tag.
        this.imageAvatar.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used, so any invalidation reapplies all four theme calls together.
            mDirtyFlags = 0x1L;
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
        // No variables exist for this layout, so the value is ignored and true is returned for any
        // id.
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
            // Copying and clearing under the lock keeps a concurrent invalidateAll from being lost
            // between passes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The two text-primary calls on textSecond and textThird share a helper, while
            // textFirst uses a different helper; all four calls run together whenever bit 0 is
            // set.
            ThemeViews.applyDefaultTextColor(this.textFirst, 1);
            ThemeViews.applyTextPrimaryColor(this.textSecond, 1);
            ViewThemeColors.applyTabBarTintOrList(this.imageAvatar, 1);
            ThemeViews.applyTextPrimaryColor(this.textThird, 1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
