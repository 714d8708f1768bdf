/*
 * Data-binding class for a card whose CardView and title text are found through binding tags,
 * while its thumbnail and overlay icon are found by view ID. The constructor maps the views,
 * clears their tags and marks the binding dirty. executeBindings later passes the card and title
 * to the theme helpers, once per dirty state. dirtyFlags is the only shared state, and every read
 * and write of it happens under the instance lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import res.R;
import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

public class CardImageItemBinding extends AvatarTitleBinding{

    /**
     * Maps view IDs to slots in the bindings array: the thumbnail goes to slot 2 and the overlay
     * icon to slot 3. Slots 0 and 1 are filled from binding tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts with all bits set, then the constructor's invalidateAll narrows it to 1. A value of 0
     * means nothing is waiting to be applied.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.thumbnail, 2);
        VIEW_IDS.put(R.id.overlay_icon, 3);
    }

    public final CardView cardView;

    public CardImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are allocated, one more than the highest index in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }
    public CardImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts depend on mapBindings placing each view at the slot that VIEW_IDS or its
        // binding tag assigns. A layout change that moves a view to another slot breaks them.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (ObvaToRegularTextView) bindings[1]
                , (SimpleDraweeView) bindings[2]
        );
        this.cardView = (CardView) bindings[0];
        // The views are now held in fields, so the tags used for mapping are cleared; setRootTag
        // then ties the root to this binding.
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Must run after the super call and the cardView assignment, because it schedules
        // executeBindings, which reads cardView and titleView.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the flag write is locked; requestRebind runs after the lock is released.
            dirtyFlags = 1;
        }requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Snapshot and reset under the lock, then work on the local copy. After invalidateAll the
        // copy is 1, so 1 & 0x1 is nonzero and both theme calls run; a second pass without a new
        // invalidation copies 0 and does nothing.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1) != 0) {
            ViewThemeColors.applyCardBackground(this.cardView, 1);
            ThemeViews.applyDefaultTextColor(this.titleView, 1);
        }
    }
}
