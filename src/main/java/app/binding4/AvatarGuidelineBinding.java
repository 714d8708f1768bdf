/*
 * Binds an inflated layout to the view fields declared by ProfileFooterBinding and applies theme
 * colours to three text views and an avatar image. The two-argument constructor has mapBindings
 * fill a six-slot array. The array constructor casts those slots into the parent's fields, clears
 * their tags and calls invalidateAll(). A single dirty bit, read and written under the instance
 * lock, decides whether executeBindings() re-themes the views: invalidateAll() sets it and
 * requests a rebind, and executeBindings() consumes it.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import app.resources2.ViewIds;
import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

public class AvatarGuidelineBinding extends ProfileFooterBinding {

    /**
     * Only slot 5, the guideline, is listed here, but the array constructor reads slots 0 to 5
     * from the same array.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0 set means the theme colours must be reapplied on the next pass.
     */
    public long dirtyFlags;

    // View ids mapped to their slot in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.avatarGuideline, 5);
    }

    public AvatarGuidelineBinding(DataBindingComponent bindingComponent, View view) {
        // Six is the array size: slot 0 holds the root layout and slots 1 to 5 feed the parent's
        // view fields.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    /**
     * The flags are set to exactly 1, not OR-ed, so any other bits are discarded and the next pass
     * sees only bit 0.
     */
    @Override public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override public void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared in one locked step, so a concurrent invalidateAll() is picked
        // up on the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 1L) != 0) {
            ThemeViews.applyDefaultTextColor(textFirst, 1);
            ThemeViews.applyDefaultTextColor(textSecond, 1);
            ViewThemeColors.applyTabBarTintOrList(imageAvatar, 1);
            ThemeViews.applyDefaultTextColor(textThird, 1);
        }
    }

    /**
     * The local field count passed up is 0, so nothing is observed and no field change can mark
     * the binding dirty.
     */
    @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id and stores nothing.
     */
    @Override public boolean setVariable(int variableId, Object data) {
        return true;
    }

    public AvatarGuidelineBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from field order: slot 5 is the guideline, slot 4 the first text, 2
        // the second, 1 the avatar and 3 the third, so the casts and the layout must change
        // together.
        super(bindingComponent, view, 0, (Guideline) bindings[5], (ObvaToRegularTextView) bindings[4], (ObvaToRegularTextView) bindings[2], (SimpleDraweeView) bindings[1], (ObvaToRegularTextView) bindings[3]);
        // invalidateAll() below replaces this with 1, so only bit 0 is pending after construction.
        dirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.imageAvatar.setTag(null);
        this.textThird.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
