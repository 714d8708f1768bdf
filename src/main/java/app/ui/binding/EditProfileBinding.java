/*
 * Binds a layout to the fields of FormBinding, then applies theme helpers once to four of its
 * views. The constructor maps the view tree into an eight-slot array and hands seven of the slots
 * to FormBinding in its parameter order. It then clears the binding tags it used and marks
 * everything dirty; executeBindings later consumes the single dirty bit and makes the theme calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.presentation.customView.ObvaToEditText;

import app.analytics2.ThemeViews;
import app.sheets.ViewIds;
import ui.theme.ViewThemeColors;

public class EditProfileBinding extends FormBinding {

    /**
     * Maps view IDs to array slots for mapBindings: slots 5 to 7 are found by ID, while slots 0 to
     * 4 come from tags in the layout.
     */
    public static final SparseIntArray sparseIds;
    static {
        sparseIds = new SparseIntArray();
        sparseIds.put(ViewIds.T1, 5);
        sparseIds.put(ViewIds.f0, 6);
        sparseIds.put(ViewIds.w, 7);
    }
    public EditProfileBinding(DataBindingComponent component, View root) {
        // The size 8 covers slots 0 to 7; a higher slot number in sparseIds would need a larger
        // size here.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sparseIds));
    }
    public EditProfileBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order differs from parameter order: inputField comes from slot 7 and rootLayout
        // from slot 5. Each cast throws ClassCastException if the layout holds another view type
        // in that slot.
        super(component, root, 0
            , (ObvaToRegularTextView) bindings[2]
            , (ObvaToRegularTextView) bindings[3]
            , (ObvaToEditText) bindings[7]
            , (SimpleDraweeView) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (ProgressBar) bindings[4]
            , (ConstraintLayout) bindings[5]
            );
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.avatarImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingBar.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set dirtyFlags to all ones, and narrows it to bit
        // 0x1, the only bit executeBindings reads; the four views themed there are exactly the
        // tagged slots 1 to 4.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            {
                return dirtyFlags != 0;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                ThemeViews.applyTextPrimaryColor(this.primaryText, 1);
                ThemeViews.applyDefaultTextColor(this.secondaryText, 1);
                ViewThemeColors.applyTabBarTintOrList(this.avatarImage, 1);
                ThemeViews.tintProgressBar(this.loadingBar, 1);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
