/*
 * Places the medium_text layout's views into the parent binding's fields and sets the primary text
 * colour on the name and subtitle on each full rebind. The id table puts the container and icon in
 * slots 3 and 4, and the casts hand slots 1 to 4 to the parent constructor. invalidateAll then
 * sets the single dirty bit, which executeBindings takes and clears under the object lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics2.ThemeViews;
import app.sheets.ViewIds;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;

public class MediumTextLayoutBinding extends AvatarInfoBinding  {

    /**
     * Maps view ids to array slots for mapBindings: the container goes to 3 and the icon to 4.
     * Slots 1 and 2 are not listed; they hold the two texts, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.medium_text_container, 3);
        sViewsWithIds.put(ViewIds.medium_text_icon, 4);
    }

    public MediumTextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 5 must exceed the highest slot used, 4, or there is no room for the
        // icon in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public MediumTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (ObvaToMediumTextView) bindings[1]
            , (ObvaToMediumTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Bit 0x1 requests a rebind of all views
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
        return true;
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll or the initial -1. When it is clear, for example
        // on a second pass with no new invalidate, neither text is recoloured.
        if ((dirtyFlags & 0x1L) != 0) {
            ThemeViews.applyTextPrimaryColor(this.nameText, 1);
            ThemeViews.applyTextPrimaryColor(this.subtitleText, 1);
        }
    }

}
