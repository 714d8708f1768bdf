/*
 * Binds a card layout whose root is a CardView and gives that card its theme background. The first
 * constructor maps the root's views into a six-slot array. The second passes slots 1 to 5 to
 * ProfileHeaderBinding, keeps slot 0 as the card and invalidates, so the scheduled executeBindings
 * applies the background once. dirtyFlags, guarded by the instance lock, is the state shared by
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import app.R;
import ui.theme.ViewThemeColors;

public class CardBinding extends ProfileHeaderBinding {

    /**
     * Maps view IDs to slots 1 to 5; slot 0 is absent because it holds the root, which the second
     * constructor casts to CardView.
     */
    public static final SparseIntArray VIEW_INDEXES;
    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.avatarView, 1);
        VIEW_INDEXES.put(R.id.container, 2);
        VIEW_INDEXES.put(R.id.titleView, 3);
        VIEW_INDEXES.put(R.id.subtitleView, 4);
        VIEW_INDEXES.put(R.id.imageView, 5);
    }

    // views
    public final androidx.cardview.widget.CardView cardView;
    /**
     * Bit 0x1 means the background must be reapplied; invalidateAll in the constructor replaces
     * the initial -1 with exactly 0x1.
     */
    public long dirtyFlags = -1;

    public CardBinding(androidx.databinding.DataBindingComponent component,
            View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 6, null, VIEW_INDEXES));
    }
    public CardBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slot to field mapping: 5 is imageView, 2 container, 1 avatarView, 3 titleView, 4
        // subtitleView; 0 is passed as the field count because nothing is observed.
        super(component, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[3]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[4]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under the lock before applying means an invalidateAll
            // that arrives during the pass sets the bit again and causes another pass instead of
            // being lost.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0 ) {
                    ViewThemeColors.applyCardBackground(this.cardView, 1);
        }
    }
}
