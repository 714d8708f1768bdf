/*
 * Binds a GifListItem to a preview cell of two images. The frame URL and the thumbnail URL are
 * each loaded through PendingGifBindings.loadGif, and the item's gifCreated value decides whether
 * gifImage is shown. setItem() and invalidateAll() set a bit and request a rebind, and
 * executeBindings() snapshots and clears the bits, reads the item once and writes both images in
 * one batch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.telvora.repository.models.mapped.GifListItem;

import gifs.approved.PendingGifBindings;

/**
 * Dirty bits: 0x1 is the item and 0x2 is a full invalidation. The mask 0x3 means either one
 * refreshes both images. There are no observed fields, so onFieldChange() always returns false.
 */
public class GifPreviewBinding extends GifListItemBinding2  {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // state
    private long dirtyFlags = -1L;

    public GifPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private GifPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.gifImage.setTag(null);
        this.playIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * Overwrites pending bits with 0x2, which matches the same 0x3 mask as the item bit.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 49, cast to GifListItem, and other ids return false.
        if (49 == variableId) {
            setItem((GifListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting null is allowed: the next pass loads null URLs and shows gifImage, as traced in
     * executeBindings().
     */
    public void setItem(GifListItem Item) {
        this.gifItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field itemGifCreated
        java.lang.Integer itemGifCreated = null;
        // field itemGifNotCreated
        boolean itemGifNotCreated = false;
        // Starts at 0 and is always overwritten inside the 0x3 branch before it is used.
        int itemGifCreatedVisibility = 0;
        // field itemGifThumbnailUrl
        java.lang.String itemGifThumbnailUrl = null;
        // field itemGifFrameUrl
        java.lang.String itemGifFrameUrl = null;
        // field item
        GifListItem item = this.gifItem;

        // Example: with no item, gifCreated stays null, safeUnbox gives 0, so the item counts as
        // not created and gifImage becomes VISIBLE. An item reporting 1 gives GONE, and any
        // nonzero value counts as created.
        if ((dirtyFlags & 0x3L) != 0) {

                // The value is held as an Integer, and safeUnbox below maps null to 0.
                if (item != null) {
                    // read item.gifThumbnailUrl
                    itemGifThumbnailUrl = item.getGifThumbnailUrl();
                    // read item.gifFrameUrl
                    itemGifFrameUrl = item.getGifFrameUrl();
                    // read item.gifCreated
                    itemGifCreated = item.isGifCreated();
                }

                // read safeUnbox(item.gifCreated) == 0
                itemGifNotCreated = androidx.databinding.ViewDataBinding.safeUnbox(itemGifCreated) == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemGifNotCreated) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read safeUnbox(item.gifCreated) == 0 ? View.VISIBLE : View.GONE
                itemGifCreatedVisibility = itemGifNotCreated ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // gifImage gets the frame URL and its visibility, and playIcon gets the thumbnail URL.
            // All three writes happen together because they share one mask.
            PendingGifBindings.loadGif(this.gifImage, itemGifFrameUrl);
            this.gifImage.setVisibility(itemGifCreatedVisibility);
            PendingGifBindings.loadGif(this.playIcon, itemGifThumbnailUrl);
        }
    }

}
