/*
 * Binds an eight-slot layout to the views of UserItemBinding and, on a dirty pass, applies theme
 * helpers to four of them. Slots 1 to 4 come from tags and 5 to 7 from IDs in sparseIds. The
 * constructor hands seven slots to the parent constructor and clears the tags of the four themed
 * views and of the root in slot 0. It then sets the dirty bit, so executeBindings runs the theme
 * calls at least once.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.analytics2.ThemeViews;
import app.sheets.ViewIds;
import ui.theme.ViewThemeColors;

public class ProfileHeaderBinding extends UserItemBinding {

    public static final SparseIntArray sparseIds;
    static {
        sparseIds = new SparseIntArray();
        sparseIds.put(ViewIds.V, 5);
        sparseIds.put(ViewIds.U, 6);
        sparseIds.put(ViewIds.W0, 7);
    }
    public ProfileHeaderBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sparseIds));
    }
    public ProfileHeaderBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The casts fix the view type per slot: slots 5, 6 and 7 must be ImageViews, slot 1 a
        // SimpleDraweeView and slots 2 to 4 ObvaToRegularTextViews, or construction throws
        // ClassCastException.
        super(component, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (SimpleDraweeView) bindings[1]
            , (ObvaToRegularTextView) bindings[4]
            , (ImageView) bindings[7]
            , (ObvaToRegularTextView) bindings[3]
            , (ObvaToRegularTextView) bindings[2]
            );
        this.avatarImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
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
        // Copies and clears the flags inside the lock, then touches views outside it. An
        // invalidateAll from another thread during the theme calls therefore sets the bit again
        // and calls requestRebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // avatarImage takes the tab bar tint and the other three take the default text color.
                // Every call gets the same argument, 1.
                ViewThemeColors.applyTabBarTintOrList(this.avatarImage, 1);
                ThemeViews.applyDefaultTextColor(this.titleText, 1);
                ThemeViews.applyDefaultTextColor(this.subtitleText, 1);
                ThemeViews.applyDefaultTextColor(this.countText, 1);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
