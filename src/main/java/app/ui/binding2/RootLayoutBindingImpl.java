/*
 * Binds the one-view root layout. mapBindings is asked for a single slot with no ID table, so slot
 * 0 holds the root itself. With no variables or observed fields, the dirty flag only records that
 * a pass is pending, and executeBindings just clears it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class RootLayoutBindingImpl extends RootLayoutBinding {

    public long dirtyFlags = -1L;

    public RootLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    public RootLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters: the plain tag is cleared first, then setRootTag records this binding on
        // the root, then invalidateAll schedules the first pass.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object arg1) {
        // Reports every variable ID as handled without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int fieldId, Object arg1, int arg2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
