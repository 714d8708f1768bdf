/*
 * Binds the image-based signup layout. `mapBindings` fills nine slots, with the root's toolbar
 * include at slot 5 and three views found by id at slots 6 to 8, and the constructor passes them
 * to `SignupImageBinding`. Rebinding follows a lock-guarded flag word: `invalidateAll` sets bit 2,
 * invalidates the toolbar and requests a rebind, while a whole-binding toolbar change sets bit 1.
 * `executeBindings` restyles four text views only on bit 2 and executes the toolbar binding on
 * every pass.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.presentation.customView.ObvaToEditText;

import app.analytics2.ThemeViews;
import app.resources.BR;
import com.telvora.R;
import app.res.LayoutIds;

/**
 * Data binding implementation for the auto generated view.
 */
public class SignupWithToolbarBinding extends SignupImageBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Size 9 matches the slot count. The root at slot 0 holds the include, whose binding goes
        // to slot 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0, new String[] {"plus_saw_signup_toolbar_layout"},
                new int[] {5}, new int[] {LayoutIds.signupToolbarLayout});
        viewIdMap = new SparseIntArray();
        // These views are found by resource id. The constructor casts slot 6 to `ImageView`, slot
        // 7 to `ConstraintLayout` and slot 8 to `ProgressBar`.
        viewIdMap.put(R.id.signupIconView, 6);
        viewIdMap.put(R.id.contentLayout, 7);
        viewIdMap.put(R.id.progressBar, 8);
    }

    /**
     * Starts with every bit set; the constructor's `invalidateAll` narrows it to 2.
     */
    public long dirtyFlags = -1L;

    public SignupWithToolbarBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 9, includedLayouts, viewIdMap));
    }

    public SignupWithToolbarBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // `fieldCount` 1 leaves field 0 for the toolbar binding.
        super(bindingComponent,
                rootView, 1,
                (ObvaToMediumTextView) bindings[4],
                (ObvaToEditText) bindings[3],
                (ConstraintLayout) bindings[7],
                (ObvaToRegularTextView) bindings[2],
                (ImageView) bindings[6],
                (ProgressBar) bindings[8],
                (ObvaToRegularTextView) bindings[1],
                (TitleImageBinding) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Only tag-located views have their tags cleared. `iconView`, `contentLayout` and
        // `progressBar`, found by id, are left alone.
        titleText.setTag(null);
        inputField.setTag(null);
        subtitleText.setTag(null);
        footerText.setTag(null);
        setContainedBinding(toolbarBinding);
        setRootTag(rootView);
        // Schedules the first pass, which both styles the views and runs the toolbar binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        if (toolbarBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bit 1 with 2. The toolbar binding is invalidated next and
            // executed on every pass, so its changes are still applied.
            dirtyFlags = 2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int fieldIndex, Object fieldValue) {
        return true;
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object fieldObject, int fieldId) {
        switch (fieldIndex) {
            case 0:
                return onChangeToolbarBinding((TitleImageBinding) fieldObject, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarBinding(TitleImageBinding toolbarBinding, int fieldId) {
        // A specific property id from the toolbar returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Only the four text views are styled here; the three views found by id get no theme call.
        if ((dirty & 2L) != 0L) {
            ThemeViews.applyDefaultTextColor(titleText, 1);
            ThemeViews.applyTextPrimaryColor(inputField, 1);
            ThemeViews.applyTextPrimaryColor(subtitleText, 1);
            ThemeViews.applyTextPrimaryColor(footerText, 1);
        }

        // Executes the toolbar binding whatever the flags.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
}
