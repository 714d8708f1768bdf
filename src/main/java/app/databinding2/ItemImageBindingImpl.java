/*
 * Concrete binding for the image item layout. mapBindings fills a four-slot array, and the
 * constructor moves the slots into fields, clears binding tags and calls invalidateAll. That
 * schedules executeBindings, which calls ThemeViews.applyTextPrimaryColor on title whenever bit 1
 * of the dirty flags is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import res.ViewIds;
import app.analytics2.ThemeViews;

public class ItemImageBindingImpl extends ItemImageBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // Only slots 2 and 3 are mapped by id; slot 0 is the root, and slot 1, the title, is
        // filled by mapBindings from its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.image, 2);
        sViewsWithIds.put(ViewIds.icon, 3);
    }

    public ItemImageBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing happen in one synchronized block; with the flags at 1 from
            // invalidateAll, 1 & 1 is nonzero and the call runs.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            ThemeViews.applyTextPrimaryColor(title, 1);
        }
    }

    public ItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (SimpleDraweeView) bindings[2], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears title's binding tag now that its slot has been taken.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    @Override
    public boolean setVariable(int i10, Object obj) {
        return true;
    }
}
