/*
 * Binds a row built on SectionHeaderBinding by mapping the tree into 7 slots and passing them by
 * position to the base constructor. On each rebind it tints the avatar and applies the primary
 * text colour to the three text views. contentLayout and badgeIcon are found by ID, while the root
 * and slots 1 to 4 are the tag-mapped views whose tags are cleared. A locked dirty-flag word links
 * invalidateAll to executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sheets.ViewIds;
import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public class PlanItemBinding extends SectionHeaderBinding{

    public static final SparseIntArray sViewsWithIds;

    /**
     * The all-ones start value is replaced with 0x1 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.contentLayout,5);
        sViewsWithIds.put(ViewIds.badgeIcon,6);
    }

    public PlanItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indices 0 to 6, where slot 6 is the highest used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    public PlanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match SectionHeaderBinding's parameters. Slot 5 becomes contentLayout
        // and slot 0 becomes rootLayout, and because both are ConstraintLayouts, a swap would
        // compile. Slots 4, 3 and 2 become title, subtitle and caption.
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (ConstraintLayout) bindings[5]
                , (ObvaToRegularTextView) bindings[4]
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (ObvaToRegularTextView) bindings[3]
                , (ObvaToRegularTextView) bindings[2]
        );
        this.avatar.setTag(null);
        this.title.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        this.caption.setTag(null);
        // Records this binding on the root view so that it can be retrieved from that view.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object arg0, int arg1) {
        // No observable fields are registered, so no change is reported.
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object arg0) {
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // The snapshot and reset share one lock, so an invalidation that arrives during theming
        // triggers another pass instead of being lost.
        synchronized (this){
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // After invalidateAll the snapshot is 0x1, so 0x1 & 0x1 is nonzero and theming runs. A
        // repeat call with no invalidation sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {

            ViewThemeColors.applyTabBarTintOrList(this.avatar, 0x1);
            ThemeViews.applyTextPrimaryColor(this.title, 0x1);
            ThemeViews.applyTextPrimaryColor(this.subtitle, 0x1);
            ThemeViews.applyTextPrimaryColor(this.caption, 0x1);
        }
    }
}
