/*
 * Binds a layout with a content area, an item list and two medium text views. On each full rebind
 * it tints the title's drawables and gives both texts the primary text colour. mapBindings fills a
 * five-slot array: slots 0 to 2 are the root and the two text views, found by their binding tags,
 * and slots 3 and 4 come from indexMap. The array constructor hands the views to the base class
 * and schedules the first styling through invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.ThemeViews;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import ui.theme.ViewThemeColors;

public class SearchResultsBinding2 extends FooterBinding
{
    public static final SparseIntArray indexMap;
    static
    {
        indexMap = new SparseIntArray();
        indexMap.put(res.ViewIds.contentLayout, 3);
        indexMap.put(res.ViewIds.itemsRecyclerView, 4);
    }
    public long dirtyFlags = -1L;

    public SearchResultsBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, SearchResultsBinding2.indexMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0x0L) {
            // Bit 0 is set by invalidateAll, including the call the constructor makes, so the
            // first pass after construction styles the views.
            ViewThemeColors.applyDrawableTintDeferred(this.titleText, 1);
            ThemeViews.applyTextPrimaryColor(this.titleText, 1);
            ThemeViews.applyTextPrimaryColor(this.subtitleText, 1);
        }
    }

    public SearchResultsBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Slot 2 is passed before slot 1; the base constructor decides which of titleText and
        // subtitleText each one becomes.
        super(bindingComponent, root, 0, (ConstraintLayout)array[3],(RecyclerView)array[4], (ObvaToMediumTextView) array[2], (ObvaToMediumTextView) array[1]);
        ((ConstraintLayout) array[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
