/*
 * Binds one gallery item: it loads the PhotoGallery's image URL into galleryImage and forwards
 * taps on the root layout to the item's onItemClicked. Bit 0x1 marks a new gallery object and bit
 * 0x2 a full rebind; executeBindings reloads the image for either bit but sets the click listener
 * only on a full rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.videos.VideoBindingsKt;
import callback.ClickListener;
import com.telvora.repository.models.mapped.PhotoGallery;

public class PhotoGalleryBinding extends PhotoGalleryBindingBase implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; both slots in the two-slot bindings array come from layout
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    public PhotoGalleryBinding(DataBindingComponent bindingManager, View view) {
        this(bindingManager, view, ViewDataBinding.mapBindings(bindingManager, view, 2, sIncludes, sViewsWithIds));
    }

    private PhotoGalleryBinding(DataBindingComponent bindingManager, View view, Object[] mapBindings) {
        super(bindingManager, view, 0, (ImageView) mapBindings[1]);
        // -1 marks every bit dirty until invalidateAll below narrows the value to bit 0x2.
        this.mDirtyFlags = -1L;
        this.galleryImage.setTag(null);
        RelativeLayout mysubscriptionImage_ = (RelativeLayout) mapBindings[0];
        this.mboundView0 = mysubscriptionImage_;
        mysubscriptionImage_.setTag(null);
        setRootTag(view);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object fieldBinding, int mDirtyFlags_) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean binding_variable = false;
        // 52 is the binding id of the gallery variable; any other id is rejected with false.
        if (52 == variableId) {
            setGallery((PhotoGallery) variable);
            binding_variable = true;
        }
        return binding_variable;
    }

    @Override
    public final void onCallbackClick(int index, View mcallback1_) {
        PhotoGallery change_ = this.gallery;
        if ((change_ != null ? 1 : 0) != 0) {
            change_.onItemClicked();
        }
    }

    public void setGallery(PhotoGallery gallery) {
        this.gallery = gallery;
        synchronized (this) {
            // Bit 0x1 makes the next pass reload the image for the new item.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags_;
        String galleryString = null;
        synchronized (this) {
            mDirtyFlags_ = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PhotoGallery gallery_ = this.gallery;
        // The mask 3 reloads on either a new gallery or a full rebind; with no gallery, loadImage
        // receives null.
        if (((3 & mDirtyFlags_) != 0) && gallery_ != null) {
            galleryString = gallery_.getImageUrl();
        }
        if ((mDirtyFlags_ & 3) != 0) {
            VideoBindingsKt.loadImage(this.galleryImage, galleryString);
        }
        // The click listener is set only on a full rebind, and it reads this.gallery at tap time,
        // so it follows later setGallery calls.
        if ((mDirtyFlags_ & 2) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
    }
}
