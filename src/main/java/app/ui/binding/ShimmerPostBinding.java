/*
 * Binds a fourteen-slot layout to ShimmerListBinding's ten views and themes four of them on each
 * dirty pass. Slots 8 to 13 are found by ID and slots 0 to 7 by tag. The constructor passes ten
 * slots to the parent, clears tags on the tagged views it uses and runs HeaderRowBinding.bind on
 * slots 6 and 7 when they hold a view. It then marks the binding dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.analytics2.ThemeViews;
import app.sheets.ViewIds;
import ui.theme.ViewThemeColors;

public class ShimmerPostBinding extends ShimmerListBinding {

    public static final SparseIntArray sparseIds;
    static {
        sparseIds = new SparseIntArray();
        sparseIds.put(ViewIds.e0, 8);
        sparseIds.put(ViewIds.H1, 9);
        sparseIds.put(ViewIds.K1, 10);
        sparseIds.put(ViewIds.F1, 11);
        sparseIds.put(ViewIds.t0, 12);
        sparseIds.put(ViewIds.Z1, 13);
    }
    public ShimmerPostBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, null, sparseIds));
    }
    public ShimmerPostBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Parameter slots: headerText 3, firstLayout 8, secondLayout 12, descriptionText 2,
        // thirdLayout 11, loadingBar 5, listView 9, shimmerLayout 10, nameText 1, actionText 13.
        // The three ConstraintLayout slots are not in ascending order, so follow this list rather
        // than the parameter order when editing sparseIds.
        super(component, root, 0
            , (ObvaToRegularTextView) bindings[3]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[12]
            , (ObvaToRegularTextView) bindings[2]
            , (ConstraintLayout) bindings[11]
            , (ProgressBar) bindings[5]
            , (RecyclerView) bindings[9]
            , (ShimmerFrameLayout) bindings[10]
            , (ObvaToMediumTextView) bindings[1]
            , (ObvaToRegularTextView) bindings[13]
            );
        this.headerText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[4]).setTag(null);
        // A null slot skips the call, so a layout without this view still constructs; slot 7 below
        // is handled the same way.
        if (bindings[6] != null) {
            HeaderRowBinding.bind((View) bindings[6]);
        }
        if (bindings[7] != null) {
            HeaderRowBinding.bind((View) bindings[7]);
        }
        this.descriptionText.setTag(null);
        this.loadingBar.setTag(null);
        this.nameText.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // headerText goes through ViewThemeColors while the other three use ThemeViews.
        // actionText, found by ID, and the LinearLayout in slot 4, tag-cleared, are never themed.
        if ((dirtyFlags & 0x1L) != 0) {
                ViewThemeColors.applyTabBarTextColor(this.headerText, 1);
                ThemeViews.applyTextPrimaryColor(this.descriptionText, 1);
                ThemeViews.tintProgressBar(this.loadingBar, 1);
                ThemeViews.applyTextPrimaryColor(this.nameText, 1);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
