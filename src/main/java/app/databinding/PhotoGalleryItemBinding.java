/*
 * Binds a PhotoGallery item into a row. executeBindings loads its image URL into imageView through
 * VideosBindingAdapters.loadImage, and a single ClickHandler on the root layout forwards taps to
 * onItemClicked. setGallery sets bit 0x1 and invalidateAll sets 0x2. The image loads on either
 * bit, but the listener is attached only on 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.telvora.repository.models.mapped.PhotoGallery;

import callback.ClickHandler;
import app.videos.ui.VideosBindingAdapters;

public class PhotoGalleryItemBinding extends PhotoGalleryBinding2 implements ClickHandler.ClickCallback {

    /**
     * Null means no view is looked up by id; the two-slot array holds the root layout at 0 and
     * imageView at 1.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;

    private final RelativeLayout rootLayout;

    private final View.OnClickListener clickListener;

    public PhotoGalleryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private PhotoGalleryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                );
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Its id 1 is never checked, because onClick ignores sourceId and this is the only
        // listener.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright. A pending 0x1 is still covered, since both the image
                // section and the listener section run on 0x2.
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
        if (49 == variableId) {
            setGallery((PhotoGallery) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGallery(PhotoGallery Gallery) {
        // Null is allowed: the image loader then gets a null URL and clicks are ignored.
        this.photoGallery = Gallery;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (0 local fields), so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhotoGallery gallery = this.photoGallery;
        String photoImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (gallery != null) {
                // read Gallery.imageUrl
                photoImageUrl = gallery.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            VideosBindingAdapters.loadImage(this.imageView, photoImageUrl);
        }
        // The listener is attached only on a full rebind. It reads this.photoGallery when clicked, so a
        // later setGallery needs no re-attach.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads the field at click time, so a click always acts on the latest gallery set.
        PhotoGallery gallery = this.photoGallery;
        if (gallery != null) {
            gallery.onItemClicked();
        }
    }
}
