/*
 * Builds the search results binding. It maps 13 view slots and passes seven views and two optional
 * row sections to SearchResultsBinding. It also keeps a progress bar and a title text, which it
 * themes itself. invalidateAll() at the end of the constructor sets the dirty bit and asks for a
 * rebind; executeBindings() then clears the bit and applies the progress tint and the title
 * colour. There are no variables or observable fields, so only invalidateAll() triggers another
 * pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.analytics2.ThemeViews;
import app.sheets.ViewIds;

public class SearchResultsBindingImpl extends SearchResultsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 12 come from these ids; mapBindings fills slots 0 to 3 from the layout's
        // binding tags.
        sViewsWithIds.put(ViewIds.top_rows, 4);
        sViewsWithIds.put(ViewIds.bottom_rows, 5);
        sViewsWithIds.put(ViewIds.search_layout, 6);
        sViewsWithIds.put(ViewIds.results_layout, 7);
        sViewsWithIds.put(ViewIds.swipe_refresh, 8);
        sViewsWithIds.put(ViewIds.list_recycler_view, 9);
        sViewsWithIds.put(ViewIds.loader, 10);
        sViewsWithIds.put(ViewIds.list_shimmer, 11);
        sViewsWithIds.put(ViewIds.content_layout, 12);
    }

    /**
     * All bits stay set until invalidateAll() at the end of the constructor narrows them to 0x1, so the first
     * executeBindings() pass applies the theme.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    public SearchResultsBindingImpl(DataBindingComponent _bindingComponent,
        View _root) {
        // 13 is one past the highest slot, 12.
        this(_bindingComponent, _root,
            ViewDataBinding.mapBindings(_bindingComponent, _root, 13, null, sViewsWithIds));
    }

    public SearchResultsBindingImpl(DataBindingComponent _bindingComponent, View _root,
        Object[] _bindings) {
        // Slot 6 (search_layout) becomes rootLayout, slot 12 becomes headerLayout, slot 10
        // (loader) becomes contentLayout, and slot 7 (results_layout) becomes bottomLayout. Slots
        // 4 and 5 become ItemRowViews only when present.
        super(_bindingComponent, _root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) _bindings[12], _bindings[4] != null ? ItemRowViews.bind((android.view.View) _bindings[4]) : null, _bindings[5] != null ? ItemRowViews.bind((android.view.View) _bindings[5]) : null, (androidx.constraintlayout.widget.ConstraintLayout) _bindings[10], (com.facebook.shimmer.ShimmerFrameLayout) _bindings[11], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) _bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) _bindings[7], (androidx.recyclerview.widget.RecyclerView) _bindings[9]
            );
        ((ConstraintLayout) _bindings[0]).setTag(null);
        // Slots 1 and 3 are held in this class so executeBindings() can theme them.
        this.progressBar = (ProgressBar) _bindings[1];
        this.progressBar.setTag(null);
        ((ConstraintLayout) _bindings[2]).setTag(null);
        this.titleText = (TextView) _bindings[3];
        this.titleText.setTag(null);
        setRootTag(_root);
        // Must come last, because the rebind it schedules reads progressBar and titleText.
        this.invalidateAll();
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
    public void executeBindings() {
        // Copies and clears the flags under the lock, then themes outside it, so a invalidateAll() that
        // arrives during theming is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 0x1 is the only bit ever set, so this runs on the first pass and after every
        // invalidateAll().
        if ((dirtyFlags & 0x1L) != 0) {
            ThemeViews.tintProgressBar(progressBar, 1);
            ThemeViews.applyTextPrimaryColor(titleText, 1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // An assignment rather than an OR is enough with a single bit in use.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing; no variables are declared.
        return true;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can change.
        return false;
    }
}
