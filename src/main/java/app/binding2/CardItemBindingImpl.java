/*
 * Fills CardItemBinding from the views mapped out of a layout root and applies theme colours to
 * them. The one-argument constructor maps the root into a six-slot array, and the second casts
 * each slot into the base-class fields, clears the mapping tags and requests a first bind. A
 * single dirty bit, 0x1, ties invalidateAll to executeBindings: invalidation sets it, and the
 * scheduled pass clears it and re-runs every theme call.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

public class CardItemBindingImpl extends CardItemBinding  {

    /**
     * Maps the card image's view id to slot 5 of the bindings array; mapBindings fills the other
     * slots from the layout's binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(res.ViewIds.cardImage, 5);
    }
    /**
     * Non-zero means a bind pass is pending; the reads and writes in this class hold the object's
     * lock.
     */
    public long mDirtyFlags = -1L;
    /**
     * Creates an instance with the provided binding component.
     *
     * @param bindingComponent The binding component into which to register the binding.
     * @param root The root view that this binding represents.
     */
    public CardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public CardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[2]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, leaving those tags free for
        // other use; the image found by id is not touched.
        this.cardView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate function
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }

    }
    @Override
    public boolean setVariable(int variable, Object variableValue) {

        return true;

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll in this class, because onFieldChange accepts no
        // field changes, so the theme helpers run once after construction and again after each
        // full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewThemeColors.applyCardBackground(this.cardView, 1);
            ThemeViews.applyTabBarBackgroundTint(this.titleText, 1);
            ThemeViews.applyDefaultTextColor(this.titleText, 1);
            ThemeViews.applyTextPrimaryColor(this.subtitleText, 1);
            ThemeViews.applyTextPrimaryColor(this.priceText, 1);
            ViewThemeColors.applyDrawableTintDeferred(this.priceText, 2);
        }
    }
}
