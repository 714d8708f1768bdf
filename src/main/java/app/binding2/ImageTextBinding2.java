/*
 * Data-binding class over TwoImageBinding for a card: the CardView root and the title come from
 * binding tags, while the thumbnail and two icons come from view IDs. The constructor passes the
 * mapped views to the base, clears the tags on the root and title, and invalidates.
 * executeBindings then passes only the title to ThemeViews.applyDefaultTextColor, once per
 * invalidation.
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

public class ImageTextBinding2 extends TwoImageBinding{

    /**
     * Assigns the thumbnail to slot 2, the action icon to slot 3 and the overlay icon to slot 4.
     * The array passed to mapBindings therefore has five slots, so that index 4 fits.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.thumbnail, 2);
        VIEW_IDS.put(R.id.action_icon, 3);
        VIEW_IDS.put(R.id.overlay_icon, 4);
    }

    public ImageTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }
    public ImageTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to base fields as follows: 3 to imageView, 4 to iconView, 1 to titleView and 2
        // to photoView.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (ObvaToRegularTextView) bindings[1]
                , (SimpleDraweeView) bindings[2]
        );
        ((CardView) bindings[0]).setTag(null);
        // The root card is not kept in a field; only its tag is cleared, just before the title's
        // tag.
        this.titleView.setTag(null);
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
        // With flags at 1 after invalidateAll, the title call runs; at 0 it is skipped. The three
        // ID-mapped views get no styling here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1) != 0) {
            ThemeViews.applyDefaultTextColor(this.titleView, 1);
        }
    }
}
