/*
 * Card-style media item binding. A 9-slot array from mapBindings, with ids filling slots 3 to 8,
 * supplies the eight views for MediaItemBinding, and its slot 0 is cast to CardView. Construction
 * clears tags on that card and both text views and marks the binding dirty. executeBindings then
 * applies the default text colour to the title and subtitle once per invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import res.R;
import app.analytics2.ThemeViews;

public class MediaItemCardBinding extends MediaItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    // Maps view ids to their slot in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menuIcon, 3);
        sViewsWithIds.put(R.id.cover, 4);
        sViewsWithIds.put(R.id.thumbnail, 5);
        sViewsWithIds.put(R.id.checkIcon, 6);
        sViewsWithIds.put(R.id.playIcon, 7);
        sViewsWithIds.put(R.id.badge, 8);
    }

    public MediaItemCardBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the CardView, slot 1 the subtitle and slot 2 the title, and the rest come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    public MediaItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: thumbnail 5, badge 8, cover 4, playIcon 7, titleText 2, checkIcon 6, menuIcon 3
        // and subtitleText 1, matching the ids mapped above.
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[5], (ImageView) bindings[8], (SimpleDraweeView) bindings[4], (ImageView) bindings[7], (ObvaToRegularTextView) bindings[2], (ImageView) bindings[6], (ImageView) bindings[3], (ObvaToRegularTextView) bindings[1]);
        ((CardView) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags in one locked step means an invalidateAll arriving
            // during the update triggers a fresh pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            ThemeViews.applyDefaultTextColor(this.titleText, 1);
            ThemeViews.applyDefaultTextColor(this.subtitleText, 1);
        }
    }
}
