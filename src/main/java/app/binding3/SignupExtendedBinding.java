/*
 * Binds the extended signup form. `mapBindings` fills twelve slots: the root at slot 0 contains
 * one included toolbar layout whose binding lands in slot 11, and the constructor passes the views
 * to `SignupFormBinding` by slot. Rebinding uses a lock-guarded flag word: `invalidateAll` sets
 * bit 2, invalidates the toolbar binding and requests a rebind, while a whole-binding toolbar
 * change sets bit 1. `executeBindings` restyles the views only when bit 2 was set, then executes
 * the toolbar binding.
 */
package app.binding3;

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
import app.res.LayoutIds;
import ui.theme.ViewThemeColors;

/**
 * Data binding implementation for the auto generated view.
 */
public class SignupExtendedBinding extends SignupFormBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // Size 12 matches the slot count given to `mapBindings`. The include sits in the root view
        // at slot 0, and its binding goes into slot 11.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(0, new String[] {"plus_saw_signup_toolbar_layout"},
                new int[] {11}, new int[] {LayoutIds.signupToolbarLayout});
    }

    public long dirtyFlags = -1L;

    public SignupExtendedBinding(DataBindingComponent bindingComponent, View rootView) {
        // No id map is passed, so slots 0 to 10 are all found by binding tag, with the include
        // filling slot 11.
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 12, includedLayouts, null));
    }

    public SignupExtendedBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // `fieldCount` 1 reserves field 0 for the toolbar binding, matching `onFieldChange`.
        super(bindingComponent,
                rootView, 1,
                (ObvaToRegularTextView) bindings[3],
                (ObvaToMediumTextView) bindings[9],
                (ObvaToEditText) bindings[8],
                (ConstraintLayout) bindings[7],
                (ObvaToRegularTextView) bindings[6],
                (ImageView) bindings[1],
                (ProgressBar) bindings[10],
                (ObvaToRegularTextView) bindings[4],
                (ObvaToRegularTextView) bindings[5],
                (ObvaToRegularTextView) bindings[2],
                (TitleImageBinding) bindings[11]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Every mapped view has its tag cleared, since none is located by id.
        headerText.setTag(null);
        subtitleText.setTag(null);
        inputField.setTag(null);
        contentLayout.setTag(null);
        labelText.setTag(null);
        iconView.setTag(null);
        progressBar.setTag(null);
        actionText.setTag(null);
        secondaryText.setTag(null);
        footerText.setTag(null);
        // Registers the toolbar binding as child field 0 so its notifications reach
        // `onFieldChange`.
        setContainedBinding(toolbarBinding);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags under the lock first, then the toolbar binding outside it.
            if (dirtyFlags != 0) return true;
        }
        if (toolbarBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so a pending toolbar bit 1 is replaced. The toolbar is
            // invalidated just below and executed on every pass anyway.
            dirtyFlags = 2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int fieldIndex, Object fieldValue) {
        // Stores nothing for any variable and still reports it as handled, so no rebind follows.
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
        // Only `BR._all` marks bit 1; a specific property id returns false and marks nothing.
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

        // Bit 1 alone skips this block. `iconView` gets an image filter here rather than a text
        // color, and every helper is passed 1.
        if ((dirty & 2L) != 0L) {
            ThemeViews.applyTextPrimaryColor(headerText, 1);
            ThemeViews.applyDefaultTextColor(subtitleText, 1);
            ViewThemeColors.applyDisabledHintColor(inputField, 1);
            ThemeViews.applyTextPrimaryColor(inputField, 1);
            ViewThemeColors.applyDisabledTint(contentLayout, 1);
            ThemeViews.applyTextPrimaryColor(labelText, 1);
            ViewThemeColors.applyTabBarImageFilter(iconView, 1);
            ThemeViews.tintProgressBar(progressBar, 1);
            ThemeViews.applyTextPrimaryColor(actionText, 1);
            ThemeViews.applyTextPrimaryColor(secondaryText, 1);
            ThemeViews.applyTextPrimaryColor(footerText, 1);
        }

        // Runs unconditionally, after this binding's own views.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
}
