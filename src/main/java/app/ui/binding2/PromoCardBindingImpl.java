/*
 * Concrete binding for the promo card. Five views are found by ID through viewIdToIndex. The root
 * and the subtitle and title text views (slots 0, 1 and 2) are found through their layout tags,
 * which the constructor then clears. The single dirty bit is set by invalidateAll and consumed by
 * executeBindings, which gives the title the primary text color and the subtitle the secondary
 * one. With no variables or observed fields, that theming runs only after an invalidation.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.analytics2.ThemeViews;
import resources.ViewIds;
import ui.theme.ViewThemeColors;

public class PromoCardBindingImpl extends PromoCardBinding {

    /**
     * Slots 3–7 are found by ID; slots 0–2 come from tag lookup, so the array spans 8 entries.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(ViewIds.cardContainer, 3);
        viewIdToIndex.put(ViewIds.cardContent, 4);
        viewIdToIndex.put(ViewIds.avatarImage, 5);
        viewIdToIndex.put(ViewIds.promoIcon, 6);
        viewIdToIndex.put(ViewIds.innerLayout, 7);
    }

    public PromoCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdToIndex));
    }

    public PromoCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: icon 6, card 3, content 4, inner layout 7,
        // avatar 5, title 2, subtitle 1.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[6], (CardView) bindings[3], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[7], (SimpleDraweeView) bindings[5], (ObvaToRegularTextView) bindings[2], (ObvaToRegularTextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // The title and subtitle were found through their tags, which are cleared now that the
        // fields hold the views.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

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
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are copied and reset under the lock and the views are updated outside it, so an
        // invalidation that arrives during the pass sets the bit again and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 1 is the only bit ever set, so the colors are applied on the first pass and again
        // only after an invalidateAll.
        if ((dirtyFlags & 1L) != 0L) {
            ThemeViews.applyTextPrimaryColor(this.titleText, 1);
            ViewThemeColors.applySecondaryTextColor(this.subtitleText, 1);
        }
    }
}
