/*
 * Concrete empty-state binding with only a root view and no variables. Construction marks it
 * dirty, and executeBindings just clears the flag without touching any view.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class EmptyStateHeaderBinding extends EmptyStateBinding {
    /**
     * The initial -1 is replaced by 1 in the constructor's invalidateAll call.
     */
    public long mDirtyFlags = -1L;

    public EmptyStateHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // A one-slot array holds only index 0, and no id map is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    public EmptyStateHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        // hasPendingBindings stays true from construction until this runs once.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
