/*
 * Binds one GIF list row. A GifListItem is stored and marked dirty, and on the next rebind its
 * thumbnail URL goes to ApprovedGifBindings.loadGif for the icon view. Dirty state lives in one
 * long guarded by the instance lock: bit 0x1 means the item changed and bit 0x2 means everything
 * must be rebound. executeBindings copies and clears that long before touching views, so a setter
 * racing with a rebind schedules another pass instead of being lost.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gifs.approved.ApprovedGifBindings;

public class GifListItemBinding extends GifListItemBindingBase {

    /**
     * Maps view ids to slots in the bindings array for the views found by id rather than by tag,
     * here slots 2 to 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231216, 2);
        sViewsWithIds.put(2131231213, 3);
        sViewsWithIds.put(2131231214, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings reports true before the constructor's invalidateAll
     * replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    public GifListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));

    }

    private GifListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
        );
        // Slot 1 is the only base view reached through a tag, so besides the root it is the only
        // one whose tag is cleared.
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setGifItem((com.telvora.repository.models.mapped.GifListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.telvora.repository.models.mapped.GifListItem galleryItem = gifItem;
        java.lang.String imageURL = null;

        // A null item gives a null URL, which is still passed to loadGif, so what a reused row
        // shows for null is decided there.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                imageURL = ((galleryItem) != null) ? galleryItem.getGifThumbnailUrl() : null;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ApprovedGifBindings.loadGif(this.iconView, imageURL);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setGifItem(@Nullable com.telvora.repository.models.mapped.GifListItem GifItem) {
        this.gifItem = GifItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
