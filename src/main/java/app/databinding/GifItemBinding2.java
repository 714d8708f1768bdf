/*
 * Binds a GifListItem's GIF URL onto a thumbnail ImageView through GlideBindingAdapter.loadGif.
 * setItem sets bit 0x1 and invalidateAll sets 0x2. executeBindings runs the load when either bit
 * is set, after clearing the flags under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.telvora.R;
import com.telvora.repository.models.mapped.GifListItem;

import bindingadapters.GlideBindingAdapter;

public class GifItemBinding2 extends GifItemBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1;

    private final ConstraintLayout rootLayout;
    static {
        // Slots 2 and 3 are found by view id. The array has 4 slots, and slots 0 and 1 hold the
        // root layout and the bound thumbnail.
        sViewsWithIds.put(R.id.gif_thumbnail_view, 2);
        sViewsWithIds.put(R.id.play_view, 3);
    }

    public GifItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private GifItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[2]);
        this.thumbnailView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 49 sets the item; other ids return false.
        if (49 == variableId) {
            setItem((GifListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(GifListItem Item) {
        // Null is accepted and leads to a null URL being passed to loadGif.
        this.gifListItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never apply.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GifListItem item = gifListItem;
        String photoUrl = null;

        // Mask 0x3 covers both a new item and a full rebind; with a null item, photoUrl stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.gifUrl
                photoUrl = item.getGifUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            GlideBindingAdapter.loadGif(this.thumbnailView, photoUrl);
        }
    }
}
