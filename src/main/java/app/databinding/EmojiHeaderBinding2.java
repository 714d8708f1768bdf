/*
 * Binds a header row: setting an EmojiItem, by setItem or through setVariable with id 49, stores
 * it in the inherited item field, marks it dirty and requests a rebind, and executeBindings later
 * copies the item's header title into the TextView. Dirty state lives in a bit mask guarded by
 * synchronizing on the binding, and executeBindings takes and clears it in one step. Nothing here
 * is observed, so a changed title shows only after setItem is called again or the binding is
 * invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.EmojiItem;

public class EmojiHeaderBinding2 extends EmojiItemBinding6  {
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; mapBindings fills both slots without an id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView headerText;
    // variables
    private long mDirtyFlags = -1L;

    public EmojiHeaderBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout goes to slot 0 and the header text to slot 1, as the private
        // constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private EmojiHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, now that the view is held in a field.
        this.rootLayout.setTag(null);
        this.headerText = (TextView) bindings[1];
        this.headerText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the header text is set even if setItem is never
        // called; in that case it is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        boolean variableSet = true;
        switch(variableId) {
            // 49 is the variable id this layout uses for item; any other id returns false so
            // callers can tell the variable was not taken.
            case 49:
                setItem((EmojiItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(@Nullable EmojiItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so there is never a field change to
        // handle.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemHeaderTitle = null;
        EmojiItem item = this.item;
        synchronized(this) {
            // Copying and clearing under the lock means a setItem racing with a pass sets its bit
            // again afterwards and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // read item != null
        boolean itemNotNull = (item) != (null);

        // 0x3 covers both the item bit and the full-rebind bit; with a null item the title stays
        // null and setText receives null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemNotNull) {
                // read item.getHeaderTitle()
                itemHeaderTitle = item.getHeaderTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, itemHeaderTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
