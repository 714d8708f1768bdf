/*
 * Data-binding class over RecyclerCardBinding in which the card and three text views come from
 * binding tags, while the header image and the item list come from view IDs. After clearing tags
 * and invalidating, executeBindings passes the title to two ThemeViews helpers and the subtitle
 * and caption to one each, once per invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import res.R;
import app.analytics2.ThemeViews;

public class RecyclerPanelBinding extends RecyclerCardBinding{

    /**
     * Assigns header_image to slot 4 and item_list to slot 5, leaving slots 0 to 3 for tagged
     * views.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.header_image, 4);
        VIEW_IDS.put(R.id.item_list, 5);
    }

    public RecyclerPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
    public RecyclerPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes recyclerView, 3 titleView, 1 subtitleView, 2 captionView, 0 cardView and
        // 4 photoView. Note that slot 1 is the subtitle and slot 3 the title.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[5]
                , (ObvaToRegularTextView) bindings[3]
                , (ObvaToRegularTextView) bindings[1]
                , (ObvaToRegularTextView) bindings[2]
                , (CardView) bindings[0]
                , (SimpleDraweeView) bindings[4]
        );
        // Tags are cleared only on the four tag-mapped views; the ID-mapped list and header image
        // are left unchanged.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.captionView.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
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
        // Snapshot-and-clear under the lock: a flag of 1 yields one pass of the four calls below,
        // and the cleared 0 makes the next pass empty.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1) != 0) {
            ThemeViews.applyDefaultTextColor(this.titleView, 1);
            // The title receives both applyDefaultTextColor and applyTabBarBackgroundTint in the
            // same pass.
            ThemeViews.applyTabBarBackgroundTint(this.titleView, 1);
            ThemeViews.applyTextPrimaryColor(this.subtitleView, 1);
            ThemeViews.applyTextPrimaryColor(this.captionView, 1);
        }
    }
}
