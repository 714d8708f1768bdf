/*
 * Data-binding class over ImageCardBinding2 for a card whose CardView root comes from a binding
 * tag, while its thumbnail, info layout, label and action icon come from view IDs. Construction
 * maps the views, passes them up, clears the root's tag and invalidates. executeBindings only
 * resets dirtyFlags, so a pass marks the binding clean without touching any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import res.R;

public class ProfileCardBinding extends ImageCardBinding2{

    /**
     * IDs take slots 1 to 4, leaving slot 0 for the tagged root; mapBindings is therefore given
     * five slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.thumbnail, 1);
        VIEW_IDS.put(R.id.info_layout, 2);
        VIEW_IDS.put(R.id.label_text, 3);
        VIEW_IDS.put(R.id.action_icon, 4);
    }

    public ProfileCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }
    public ProfileCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 4 (action icon), slot 2 (info layout), slot 1 (thumbnail) and slot 3
        // (label), in that order.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (ConstraintLayout) bindings[2]
                , (SimpleDraweeView) bindings[1]
                , (ObvaToRegularTextView) bindings[3]
        );
        ((CardView) bindings[0]).setTag(null);
        // Only the root's tag is cleared; the other four views were located by ID.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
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
        // hasPendingBindings reports true from construction until this runs. It then stays false
        // until invalidateAll sets the flag to 1 again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
