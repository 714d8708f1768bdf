/*
 * Binds a layout to TimeBarBinding's four views and tracks a single dirty bit, but applies no
 * values: executeBindings only clears the flag. The constructor maps the tree into a five-slot
 * array, with slots 1 to 4 found by ID and slot 0 as the root. It passes slots 4, 3, 1 and 2 as
 * elapsedText, durationText, timeBar and barLayout, clears the root's tag and marks the binding
 * dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import app.sheets.ViewIds;

public class PlayerControlsBinding extends TimeBarBinding {

    public static final SparseIntArray sparseIds;
    static {
        sparseIds = new SparseIntArray();
        sparseIds.put(ViewIds.B, 1);
        sparseIds.put(ViewIds.i0, 2);
        sparseIds.put(ViewIds.A, 3);
        sparseIds.put(ViewIds.y, 4);
    }
    public PlayerControlsBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sparseIds));
    }
    public PlayerControlsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (DefaultTimeBar) bindings[1]
            , (LinearLayout) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x1, so hasPendingBindings reports true until executeBindings has run
        // once.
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
        // Nothing reads the flags before they are cleared, so a rebind changes no view.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
