/*
 * Concrete crop-layout binding. VIEWS_WITH_IDS maps each view ID in the layout to a slot in the
 * array that mapBindings fills, and the constructor casts those slots into the base-class fields.
 * No variables or expressions are bound, so dirtyFlags only records whether the first, empty
 * binding pass has run.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.resources2.ViewIds;

public class CropScreenBinding extends CropBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Numbering starts at 1 because slot 0 is the root ConstraintLayout. The constructor must
        // read these same slots: for example, cropView comes from 4 and image from 5.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.placeholderImage, 1);
        VIEWS_WITH_IDS.put(ViewIds.cropSubtitleText, 2);
        VIEWS_WITH_IDS.put(ViewIds.cropTitleText, 3);
        VIEWS_WITH_IDS.put(ViewIds.cropView, 4);
        VIEWS_WITH_IDS.put(ViewIds.cropPreviewImage, 5);
    }
    public long dirtyFlags = -1L;

    public CropScreenBinding(DataBindingComponent component, View root) {
        // 6 is the array size, covering the root plus the five ID-mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * The arguments follow the base constructor's parameter order, not slot order. Slot 4 goes to
     * cropView, 3 to titleText, 2 to subtitleText, 5 to image and 1 to placeholder.
     */
    public CropScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CropImageView) bindings[4]
                , (ObvaToMediumTextView) bindings[3]
                , (ObvaToMediumTextView) bindings[2]
                , (SimpleDraweeView) bindings[5]
                , (ImageView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view so it can be retrieved from the view.
        // invalidateAll then sets the flag and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

}
