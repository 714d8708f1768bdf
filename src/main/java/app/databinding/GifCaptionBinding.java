/*
 * Binds a GifListItem to a caption row. On each pass with a set bit, it reads the item's thumbnail
 * URL and reason text, loads the thumbnail through RejectedGifBindings.loadGif and sets the title
 * text. The Button from the layout is mapped but never bound. setItem() and invalidateAll() mark a
 * bit and request a rebind, and executeBindings() takes and clears the bits under a lock before
 * reading the item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.telvora.repository.models.mapped.GifListItem;

import androidx.databinding.adapters.TextViewBindingAdapter;
import gifs.approved.RejectedGifBindings;

/**
 * Dirty bits: 0x1 is the item and 0x2 is a full invalidation. The mask 0x3 refreshes the thumbnail
 * and title together. There are no observed fields, so onFieldChange() always returns false.
 */
public class GifCaptionBinding extends GifActionBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Supplies slot 3 of the four-slot bindings array, the Button passed first to the base
        // constructor.
        sViewsWithIds.put(2131230851, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // state
    private long dirtyFlags = -1L;

    public GifCaptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private GifCaptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the views this binding writes and on its root, so the Button
        // keeps its tag.
        this.gifThumbnail.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gifTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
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
        // Accepts only variable id 49, and other ids return false. A value that is not a
        // GifListItem throws ClassCastException.
        if (49 == variableId) {
            setItem((GifListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null item is allowed, and the next pass loads a null URL and sets null text.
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
        // field itemReasonText
        java.lang.String itemReasonText = null;
        // field itemGifThumbnailUrl
        java.lang.String itemGifThumbnailUrl = null;
        // field item
        GifListItem item = this.gifItem;

        // With a null item both locals stay null and are still passed to loadGif and setText
        // below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.reasonText
                    itemReasonText = item.getReasonText();
                    // read item.gifThumbnailUrl
                    itemGifThumbnailUrl = item.getGifThumbnailUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            RejectedGifBindings.loadGif(this.gifThumbnail, itemGifThumbnailUrl);
            TextViewBindingAdapter.setText(this.gifTitle, itemReasonText);
        }
    }

}
