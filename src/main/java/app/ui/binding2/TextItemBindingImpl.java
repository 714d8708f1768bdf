/*
 * Concrete binding for the text item. The item layout, icon and title are found by ID, while the
 * root and subtitle are found by tag. The only binding work is giving the subtitle the primary
 * text color, done in executeBindings when the single dirty bit set by invalidateAll is consumed.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.analytics2.ThemeViews;
import resources.ViewIds;

public class TextItemBindingImpl extends TextItemBinding {

    /**
     * IDs map to slots 2–4; slot 0 is the root and slot 1 the subtitle, giving a 5-entry array.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(ViewIds.itemLayout, 2);
        viewIdToIndex.put(ViewIds.itemIcon, 3);
        viewIdToIndex.put(ViewIds.itemTitle, 4);
    }

    public TextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
    }

    public TextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments in superclass order: title from slot 4, icon 3, subtitle 1, item layout 2.
        super(bindingComponent, root, 0, (ObvaToMediumTextView) bindings[4], (AppCompatImageView) bindings[3], (ObvaToRegularTextView) bindings[1], (ConstraintLayout) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // The subtitle's tag is cleared after mapping; it is the one view executeBindings
        // restyles.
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
        // Copy-and-clear under the lock keeps an invalidation made during the pass from being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Runs only when invalidateAll set bit 1, which the constructor does, so the subtitle is
        // themed on the first pass.
        if ((dirtyFlags & 1L) != 0L) {
            ThemeViews.applyTextPrimaryColor(this.subtitleText, 1);
        }
    }
}
