/*
 * Binds the progress form layout. `mapBindings` fills eight slots: slot 7, `iconView`, is found by
 * resource id and the rest by binding tags. The constructor hands them to `ProgressFormBinding`.
 * No fields are observed and there are no included layouts, so a single dirty bit drives
 * rebinding: `invalidateAll` sets it and requests a rebind, and `executeBindings` clears it and
 * applies theme colors.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.presentation.customView.ObvaToEditText;

import app.analytics2.ThemeViews;
import com.telvora.R;
import ui.theme.ViewThemeColors;

/**
 * Data binding implementation for the progress form layout.
 */
public class ScrollProgressBinding extends ProgressFormBinding {
    /**
     * Only `iconView` is located by id; the constructor casts slot 7 to `AppCompatImageView`.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.iconView, 7);
    }

    /**
     * Starts with every bit set until the constructor's `invalidateAll` narrows it to 1, the only
     * bit this class reads.
     */
    public long dirtyFlags = -1L;

    public ScrollProgressBinding(DataBindingComponent bindingComponent, View rootView) {
        // Null means no included layouts, and 8 is the slot count, one more than the highest index
        // used.
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 8, null, viewIdMap));
    }

    public ScrollProgressBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // `fieldCount` 0 means nothing is observed, which is why `onFieldChange` reports no change
        // for any input.
        super(bindingComponent,
                rootView, 0,
                (ConstraintLayout) bindings[3],
                (ObvaToEditText) bindings[4],
                (ObvaToMediumTextView) bindings[5],
                (ObvaToRegularTextView) bindings[2],
                (ProgressBar) bindings[6],
                (AppCompatImageView) bindings[7],
                (ObvaToRegularTextView) bindings[1]);
        ((NestedScrollView) bindings[0]).setTag(null);
        // `iconView`, found by id, is the only mapped view whose tag is left alone.
        rootLayout.setTag(null);
        editText.setTag(null);
        headingText.setTag(null);
        captionText.setTag(null);
        progressBar.setTag(null);
        footerText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no nested binding, so the flag word alone decides.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int fieldIndex, Object fieldValue) {
        return true;
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object fieldObject, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            // Clearing inside the lock lets an `invalidateAll` made during styling queue another
            // pass instead of being lost.
            dirtyFlags = 0L;
        }

        // The block runs only after `invalidateAll`; each helper is passed 1.
        if ((dirty & 1L) != 0L) {
            ViewThemeColors.applyDisabledTint(rootLayout, 1);
            ViewThemeColors.applyDisabledHintColor(editText, 1);
            ThemeViews.applyTextPrimaryColor(editText, 1);
            ThemeViews.applyDefaultTextColor(headingText, 1);
            ThemeViews.applyTextPrimaryColor(captionText, 1);
            ThemeViews.tintProgressBar(progressBar, 1);
            ThemeViews.applyTextPrimaryColor(footerText, 1);
        }
    }
}
