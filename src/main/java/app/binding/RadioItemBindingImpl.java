/*
 * Creates the radioItem binding from an inflated root and applies one theme call to the radio
 * button and one to the label. Construction maps the views, clears their binding tags, records the
 * binding on the root and calls invalidateAll. That schedules executeBindings, which takes and
 * clears the dirty flags under the lock and runs both calls when bit 1 is set.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

public class RadioItemBindingImpl extends RadioItemBinding {
    /**
     * Rebind bits guarded by synchronized (this); only bit 1 is used.
     */
    public long dirtyFlags;
    public RadioItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All three slots come from binding tags, so no id map is passed. Slot 0 is the root, 1
        // the label and 2 the radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    public RadioItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The radio button is taken from slot 2 and the label from slot 1. The root
        // ConstraintLayout in slot 0 gets no field and only has its tag cleared.
        super(bindingComponent, root, 0, (RadioButton) bindings[2], (ObvaToRegularTextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tags so these views are no longer marked for mapping.
        this.radioButton.setTag(null);
        this.labelText.setTag(null);
        // Records this binding on the root, then marks it dirty so the theme calls run on the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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
    public boolean setVariable(int localFieldId, Object variable) {
        // Accepts any variable id without storing it, since this layout has none.
        return true;
    }
    @Override
    public boolean onFieldChange(int arg1, @Nullable Object arg2, int arg3) {
        return false;
    }
    @Override
    public void executeBindings() {
        // The flags are read and cleared under the lock; the view updates then run outside it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs after each invalidateAll and applies the radio tint and the label text color.
        if ((dirtyFlags & 1) != 0) {
            ViewThemeColors.applyRadioTint(this.radioButton, 1);
            ThemeViews.applyTextPrimaryColor(this.labelText, 1);
        }
    }
}
