/*
 * Binds a comment row by mapping the inflated tree into an 11-slot array and handing the slots, by
 * position, to ListItemBinding's typed fields. Slots 7 to 10 are found through the IDs in
 * sViewsWithIds, while the root and slots 1 to 6 come from binding tags that the constructor then
 * clears. A dirty-flag word, guarded by a lock on the instance, links invalidateAll to
 * executeBindings, so theming of the avatar, divider and four text views runs once per
 * invalidation.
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
import androidx.recyclerview.widget.RecyclerView;

import app.sheets.ViewIds;
import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public class CommentItemBinding extends ListItemBinding {

    /**
     * Gives each view located by ID the fixed slot it fills in the bindings array; views not
     * listed here are placed by mapBindings from their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * The all-ones start value lasts only until the constructor's invalidateAll replaces it with
     * 0x1; 0 means no rebind is pending.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.rightIcon,7);
        sViewsWithIds.put(ViewIds.leftIcon,8);
        sViewsWithIds.put(ViewIds.itemRecyclerView,9);
        sViewsWithIds.put(ViewIds.badgeIcon,10);
    }

    public CommentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, indices 0 to 10, one past the highest slot used in sViewsWithIds
        // and the casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    public CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow ListItemBinding's parameter order: slot 9 becomes recyclerView and
        // slot 1 becomes avatarImage.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[9]
                , (ImageView) bindings[8]
                , (ImageView) bindings[7]
                , (SimpleDraweeView) bindings[1]
                , (View) bindings[5]
                , (ObvaToRegularTextView) bindings[4]
                , (ObvaToRegularTextView) bindings[6]
                , (ImageView) bindings[10]
                , (ObvaToRegularTextView) bindings[3]
                , (ObvaToRegularTextView) bindings[2]
        );
        this.avatarImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.countText.setTag(null);
        // Records this binding on the root view so that the binding can later be retrieved from
        // that view.
        setRootTag(root);
        // marks as dirty
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            // Any nonzero value counts as pending, including the initial all-ones value.
            if(mDirtyFlags !=0){ return true; }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            // Assigns rather than ORs, so repeated calls before the rebind runs collapse into one
            // pending bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object arg0, int arg1) {
        // No observable fields are registered, matching the 0 passed as the local field count, so
        // no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object arg0) {
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and clearing under one lock means an invalidateAll that arrives during theming
        // sets the flag again and causes another pass instead of being lost.
        synchronized (this){
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // After invalidateAll the snapshot is 0x1, and 0x1 & 0x1 is nonzero, so the views are
        // themed. A second call with no invalidation in between sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {

            ViewThemeColors.applyTabBarTintOrList(this.avatarImage, 0x1);
            ViewThemeColors.applyDefaultBackground(this.divider, 0x1);
            ThemeViews.applyDefaultTextColor(this.titleText, 0x1);
            ThemeViews.applyDefaultTextColor(this.subtitleText, 0x1);
            ThemeViews.applyDefaultTextColor(this.detailText, 0x1);
            ThemeViews.applyDefaultTextColor(this.countText, 0x1);
        }
    }
}
