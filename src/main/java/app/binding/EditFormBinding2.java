/*
 * Binds a layout holding three edit fields, their containers and their labels to
 * FormFragmentBinding, then applies theme colors. mapBindings fills a 17-slot array, with
 * viewIndexMap placing five views in slots 12 to 16 by id. The array constructor casts those slots
 * into base-class fields, clears tags, links the root to this binding and calls invalidateAll.
 * executeBindings later clears mDirtyFlags under the lock and, if bit 0x1 was set, applies hint,
 * text and disabled-tint colors.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.presentation.customView.ObvaToEditText;
import ui.theme.ViewThemeColors;
import app.analytics2.ThemeViews;
import resources.R;

public class EditFormBinding2 extends FormFragmentBinding  {

    // View ids without binding expressions, mapped to their index in the bindings array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // For example, R.id.progressBar maps to slot 16, which the constructor casts to
        // ProgressBar. The count 17 given to mapBindings has to stay above the largest index in
        // this map.
        viewIndexMap.put(R.id.contentContainer, 12);
        viewIndexMap.put(R.id.formLabelOne, 13);
        viewIndexMap.put(R.id.formLabelTwo, 14);
        viewIndexMap.put(R.id.formLabelThree, 15);
        viewIndexMap.put(R.id.progressBar, 16);
    }


    /**
     * Starts with all bits set, so the binding reports pending work until the first
     * executeBindings. Only bit 0x1 is tested there.
     */
    public long mDirtyFlags = -1L;

    public EditFormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIndexMap));
    }

    /**
     * Slot 0 is passed as the first view to the base class. A cast that does not match the widget
     * in the layout throws ClassCastException.
     */
    public EditFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ObvaToEditText) bindings[9]
                , (ObvaToEditText) bindings[3]
                , (ObvaToEditText) bindings[6]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[5]
                , (ProgressBar) bindings[16]
                , (ConstraintLayout) bindings[12]
                , (ObvaToRegularTextView) bindings[15]
                , (ObvaToRegularTextView) bindings[7]
                , (ObvaToRegularTextView) bindings[13]
                , (ObvaToRegularTextView) bindings[1]
                , (ObvaToRegularTextView) bindings[10]
                , (ObvaToRegularTextView) bindings[14]
                , (ObvaToRegularTextView) bindings[4]
                , (ObvaToMediumTextView) bindings[11]);
        // this.root is the base-class field filled from slot 0, not the constructor's root
        // parameter.
        this.root.setTag(null);
        this.editTextFirst.setTag(null);
        this.editTextSecond.setTag(null);
        this.editTextThird.setTag(null);
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutThird.setTag(null);
        this.textTwo.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSeven.setTag(null);
        this.mediumTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true whenever mDirtyFlags is nonzero; it reads the flags under the same lock that
     * invalidateAll and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the flags and resets them to 0 under the lock, then themes outside it, so a concurrent
     * invalidateAll schedules another pass. A value of 1L, set by invalidateAll, passes the 0x1
     * test.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each edit field gets two calls in turn: a disabled hint color, then the primary text
            // color.
            ViewThemeColors.applyDisabledHintColor(this.editTextFirst, 1);
            ThemeViews.applyTextPrimaryColor(this.editTextFirst, 1);
            ViewThemeColors.applyDisabledHintColor(this.editTextSecond, 1);
            ThemeViews.applyTextPrimaryColor(this.editTextSecond, 1);
            ViewThemeColors.applyDisabledHintColor(this.editTextThird, 1);
            ThemeViews.applyTextPrimaryColor(this.editTextThird, 1);
            // The three containers that hold the edit fields get a disabled tint in the same pass.
            ViewThemeColors.applyDisabledTint(this.layoutFirst, 1);
            ViewThemeColors.applyDisabledTint(this.layoutSecond, 1);
            ViewThemeColors.applyDisabledTint(this.layoutThird, 1);
            ThemeViews.applyTextPrimaryColor(this.textTwo, 1);
            ThemeViews.applyTextPrimaryColor(this.textFour, 1);
            ThemeViews.applyTextPrimaryColor(this.textFive, 1);
            ThemeViews.applyTextPrimaryColor(this.textSeven, 1);
            ThemeViews.applyDefaultTextColor(this.mediumTitle, 1);
        }
    }
}
