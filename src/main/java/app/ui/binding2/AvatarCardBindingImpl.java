/*
 * Concrete binding for the avatar card. It locates the card's views in an inflated hierarchy
 * through a table from view ID to slot index and hands them to AvatarCardBinding. There are no
 * variables and no observed fields, so the dirty flag only tracks whether a binding pass is still
 * due. invalidateAll raises it and schedules a rebind, and executeBindings clears it without
 * touching any view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import resources.ViewIds;

public class AvatarCardBindingImpl extends AvatarCardBinding {

    /**
     * Slot numbers for views found by ID. Slot 0 is the root, so numbering starts at 1 and the
     * mapped array needs 6 entries.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Non-zero means a pass is pending; the constructor's invalidateAll replaces the initial −1
     * with 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(ViewIds.cardContainer, 1);
        viewIdToIndex.put(ViewIds.cardContent, 2);
        viewIdToIndex.put(ViewIds.avatarSubtitle, 3);
        viewIdToIndex.put(ViewIds.avatarTitle, 4);
        viewIdToIndex.put(ViewIds.avatarImage, 5);
    }

    /* ---------------------------------------------------------
     * Binding constructor
     * ------------------------------------------------------- */
    public AvatarCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 6-element array, the root at index 0 and one entry per slot from
        // viewIdToIndex; the three-argument constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
    }

    public AvatarCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: slot 5 is the avatar image, slot
        // 4 the title and slot 3 the subtitle, as viewIdToIndex assigns them.
        super(
                bindingComponent,
                root,
                0,
                (CardView) bindings[1],
                (ConstraintLayout) bindings[2],
                (SimpleDraweeView) bindings[5],
                (ObvaToRegularTextView) bindings[4],
                (ObvaToRegularTextView) bindings[3]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Tags the root with this binding, then invalidates, so the first rebind is requested only
        // after every field is set.
        setRootTag(root);
        invalidateAll();
    }

    /* ---------------------------------------------------------
     * Required overrides
     * ------------------------------------------------------- */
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
    public boolean setVariable(int variableId, Object object) {
        // Reports any variable ID as handled, although nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; hasPendingBindings then reports false until
            // invalidateAll is called again.
            dirtyFlags = 0L;
        }
    }
}
