/*
 * Supplies the concrete binding for the player controls layout. The first constructor uses
 * mapBindings to collect the layout's views into a 26-slot array, and the second casts each slot
 * into the base class fields. It then clears the binding tags and marks the binding dirty. Later,
 * executeBindings consumes the dirty flag under a lock and applies one theme call to the progress
 * bar. The layout declares no variables and no observed fields, so that single call is the only
 * binding work.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.ViewIds;
import ui.theme.ViewThemeColors;

@SuppressWarnings({"unchecked","deprecation"})
public class PlayerControlsBindingImpl extends PlayerControlsBinding  {

    // Index of each view with an id in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed, so
        // the root and the progress bar are found through their layout binding tags instead of
        // ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.textBadge, 2);
        sViewsWithIds.put(ViewIds.imagePreview, 3);
        sViewsWithIds.put(ViewIds.frameContainer, 4);
        sViewsWithIds.put(ViewIds.imageThumb, 5);
        sViewsWithIds.put(ViewIds.timeDown, 6);
        sViewsWithIds.put(ViewIds.layoutFooter, 7);
        sViewsWithIds.put(ViewIds.textCounter, 8);
        sViewsWithIds.put(ViewIds.layoutTop, 9);
        sViewsWithIds.put(ViewIds.textHint, 10);
        sViewsWithIds.put(ViewIds.textLabel, 11);
        sViewsWithIds.put(ViewIds.textSubtitle, 12);
        sViewsWithIds.put(ViewIds.textTitle, 13);
        sViewsWithIds.put(ViewIds.buttonPlay, 14);
        sViewsWithIds.put(ViewIds.buttonClose, 15);
        sViewsWithIds.put(ViewIds.layoutRight, 16);
        sViewsWithIds.put(ViewIds.layoutHeader, 17);
        sViewsWithIds.put(ViewIds.imageOverlay, 18);
        sViewsWithIds.put(ViewIds.layoutLeft, 19);
        sViewsWithIds.put(ViewIds.imageAvatar, 20);
        sViewsWithIds.put(ViewIds.toggleLike, 21);
        sViewsWithIds.put(ViewIds.layoutBottom, 22);
        sViewsWithIds.put(ViewIds.imageBadge, 23);
        sViewsWithIds.put(ViewIds.layoutCenter, 24);
        sViewsWithIds.put(ViewIds.imageCover, 25);
    }

    public PlayerControlsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 26 views, which is then
        // passed straight to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    public PlayerControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects, in that constructor's
        // parameter order; for example, slot 5 becomes imageThumb, slot 9 becomes layoutTop, and
        // slot 1 becomes progressLoading.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.miriria.creator.utils.TimeDownView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ToggleButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[13]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (com.miriria.base.presentation.customView.ObvaToMediumTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[11]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The binding tags are needed only while mapBindings runs, so clearing them here and on
        // the root leaves getTag returning null on these views.
        this.progressLoading.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Called last, after every field is assigned, so the first scheduled pass never sees an
        // unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is ever used: with no variables, a full refresh is a single flag.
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
        // No fields are observed (the local field count is 0), so a change never triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag set at the same time by
            // invalidateAll is either taken in this pass or left for the next one, never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x1, so the first pass applies the tint to
        // progressLoading; a second pass with no invalidation in between reads 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewThemeColors.applyTabBarTintOrList(this.progressLoading, 1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
