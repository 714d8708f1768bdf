/*
 * Binds an edit-form layout. The two-argument constructor collects 11 views into an array with
 * mapBindings. The array constructor hands them to the superclass, clears their tags, registers
 * the binding on the root and marks it dirty. A dirty bit in mDirtyFlags, guarded by the object
 * lock, links invalidateAll, hasPendingBindings and executeBindings. invalidateAll sets bit 0 and
 * asks for a rebind, and executeBindings takes and clears the flags, then reapplies theme colours
 * to nine views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import res.R;
import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

public class EditFormBinding extends EditFormBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts as -1 (every bit set), and the constructor overwrites it with 1 through
     * invalidateAll. In this class it is read and written only inside synchronized (this).
     */
    public long mDirtyFlags = -1L;

    // Maps view ids to their slot in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editFormLayout, 9);
        sViewsWithIds.put(R.id.editFormView, 10);
    }

    public EditFormBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 11 gives slots 0 to 10, and sViewsWithIds puts editFormLayout in slot 9 and
        // editFormView in slot 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    public EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match both the view type at that slot and the base constructor's
        // parameter order. A wrong index fails with ClassCastException at run time or wires the
        // wrong view.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (EditText) bindings[6], (ImageView) bindings[1], (ConstraintLayout) bindings[5], (ProgressBar) bindings[8], (ConstraintLayout) bindings[9], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (ObvaToRegularTextView) bindings[7], (View) bindings[10]);
        this.rootLayout.setTag(null);
        this.input.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        this.helperText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, Object object) {
        return true;
    }

    // Re-applies the theme colours after invalidateAll()
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means an invalidateAll that arrives while the views below
            // are updated sets the flag again and is not lost.
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            ViewThemeColors.applyDisabledHintColor(this.input, 1);
            ThemeViews.applyTextPrimaryColor(this.input, 1);
            ViewThemeColors.applyTabBarImageFilter(this.icon, 1);
            ViewThemeColors.applyDisabledBackgroundTint(this.container, 1);
            ThemeViews.tintProgressBar(this.progressBar, 1);
            ThemeViews.applyTextPrimaryColor(this.titleText, 1);
            ThemeViews.applyTextPrimaryColor(this.subtitleText, 1);
            ThemeViews.applyTextPrimaryColor(this.captionText, 1);
            ThemeViews.applyDefaultTextColor(this.helperText, 1);
        }
    }
}
