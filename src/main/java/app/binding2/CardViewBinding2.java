/*
 * Data-binding class for a layout with a CardView at slot 0 and one inner view at slot 1, both
 * found through binding tags because no ID map is passed. Construction clears the tags and marks
 * the binding dirty. executeBindings then applies ViewThemeColors calls to the card and the inner
 * view once per invalidation, reading dirtyFlags under the instance lock.
 */
package app.binding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.theme.ViewThemeColors;

public class CardViewBinding2 extends ViewOnlyBinding{

    public long dirtyFlags = -1L;

    public final CardView cardView;

    public CardViewBinding2(DataBindingComponent bindingComponent, View root) {
        // Passing null instead of an ID map means both slots are filled from binding tags only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    public CardViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes contentView in ViewOnlyBinding; the tag clearing and executeBindings
        // below rely on that field.
        super(bindingComponent, root, 0
                , (View) bindings[1]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a rebind, so the styling in executeBindings runs at
        // least once after construction.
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
        // The read and the reset happen together under the lock. An invalidateAll that races with
        // this call either lands in this pass or leaves the flag at 1 for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1) != 0) {
            ViewThemeColors.applyCardBackground(this.cardView, 1);
            ViewThemeColors.applyInactiveBackgroundTint(this.contentView, 1);
        }
    }
}
