/*
 * Binds one photo gallery row. setPhotoGallery stores the model, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings passes the model's image URL to PhotoBindings.loadImage for
 * imageView. The views and the photoGallery field come from BaseGalleryItemBinding; the two
 * TextViews found by id get no bindings here. Bit 0x2 marks a full rebind, and the bits are copied
 * and cleared under the instance lock before any view is touched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.comments3.PhotoBindings;

public class PhotoGalleryBinding extends BaseGalleryItemBinding {

    /**
     * Two id-located views fill slots 2 and 3 of the four-slot bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231353, 2);
        sViewsWithIds.put(2131231354, 3);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public PhotoGalleryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));

    }

    /**
     * Slot 0 is the LinearLayout root kept here; slots 2, 3 and 1 go to the base in its parameter
     * order.
     */
    private PhotoGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setPhotoGallery((com.telvora.repository.models.mapped.PhotoGallery) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit before scheduling the rebind.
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
        com.telvora.repository.models.mapped.PhotoGallery galleryItem = this.photoGallery;
        String imageURL = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model gives a null URL, which still reaches loadImage, so the null case is
            // decided there.
            if ((dirtyFlags & 0x3L) != 0) {
                imageURL = ((galleryItem) != null) ? galleryItem.getImageUrl() : null;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            PhotoBindings.loadImage(this.imageView, imageURL);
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

    public void setPhotoGallery(@Nullable com.telvora.repository.models.mapped.PhotoGallery PhotoGallery) {
        this.photoGallery = PhotoGallery;
        synchronized (this) {
            // Bit 0x1 alone is enough, since every binding here tests the combined 0x3 mask.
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
