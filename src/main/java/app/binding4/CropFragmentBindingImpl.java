/*
 * Concrete binding for the crop layout that finds its views once through
 * ViewDataBinding.mapBindings. It applies theme styling to four of them whenever bindings are
 * executed. A single dirty bit tracks whether that styling is pending: the constructor sets it
 * through invalidateAll, and executeBindings clears it under the object lock before styling. No
 * variables or observable fields are tracked, so only invalidateAll requests the styling again.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.ThemeViews;
import app.resources2.ViewIds;
import ui.theme.ViewThemeColors;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropFragmentBindingImpl extends CropFragmentBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to bit 0.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(ViewIds.cropRootLayout, 5);
        viewIds.put(ViewIds.cropImage, 6);
        viewIds.put(ViewIds.cropRecyclerView, 7);
    }

    public CropFragmentBindingImpl(
            DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // The bindings array has 8 slots. Slot 0 is the root, slots 1 to 4 are filled from views
        // carrying binding tags, and slots 5 to 7 come from the id map above.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        8,
                        null,
                        viewIds
                )
        );
    }

    public CropFragmentBindingImpl(
            DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (AppCompatButton) bindings[3],
                (CropImageView) bindings[6],
                (ProgressBar) bindings[4],
                (RecyclerView) bindings[7],
                (ObvaToRegularTextView) bindings[1],
                (ObvaToRegularTextView) bindings[2],
                (ConstraintLayout) bindings[5]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Only the root and the tag-found views in slots 1 to 4 have their tags cleared; the
        // id-found views in slots 5 to 7 keep whatever tag they have.
        this.saveButton.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 0 is the only flag used. Both the initial -1 and invalidateAll's 1 have it set, so
        // the first pass always styles the views.
        if ((dirtyFlags & 0x1L) != 0L) {
            ThemeViews.applyDefaultTextColor(this.saveButton, 1);
            ThemeViews.tintProgressBar(this.progressBar, 1);
            ThemeViews.applyTextPrimaryColor(this.titleText, 1);
            ViewThemeColors.applyTabBarTextColor(this.subtitleText, 1);
        }
    }
}
