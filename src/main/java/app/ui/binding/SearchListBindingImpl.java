/*
 * Places the search_list layout's views into the parent's fields, including an included header
 * binding and three filter bindings, and ties the header's pending state to its own. invalidateAll
 * and hasPendingBindings forward to the header, and onFieldChange records a header change in bit
 * 0x1. executeBindings colours the search input and left icon on a full rebind, then runs the
 * header's bindings on every pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics2.ThemeViews;
import sheets.BR;
import app.sheets.ViewIds;
import permission.HeaderLayoutIds;
import ui.databinding.TitleDividerBinding;
import ui.theme.ViewThemeColors;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.presentation.customView.ObvaToEditText;

public class SearchListBindingImpl extends SearchListBinding  {

    /**
     * The include table has 22 slots, like the binding array. Its entry for slot 1, the search
     * bar, sends the included header to slot 8, which the constructor casts to
     * TitleDividerBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1,
                new String[]{"plus_saw_presentation_bottom_header_layout"},
                new int[]{8},
                new int[]{HeaderLayoutIds.bottom_header_layout});
        // Id-mapped slots are 5 to 7 and 9 to 21. Slot 8 is the include, and slots 0 to 4 are the
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.search_filter_one, 5);
        sViewsWithIds.put(ViewIds.search_filter_two, 6);
        sViewsWithIds.put(ViewIds.search_filter_three, 7);
        sViewsWithIds.put(ViewIds.search_action_icon, 9);
        sViewsWithIds.put(ViewIds.search_close_icon, 10);
        sViewsWithIds.put(ViewIds.search_swipe_refresh, 11);
        sViewsWithIds.put(ViewIds.search_recycler_view, 12);
        sViewsWithIds.put(ViewIds.search_progress_layout, 13);
        sViewsWithIds.put(ViewIds.search_shimmer_layout, 14);
        sViewsWithIds.put(ViewIds.search_container, 15);
        sViewsWithIds.put(ViewIds.search_empty_layout, 16);
        sViewsWithIds.put(ViewIds.search_right_icon, 17);
        sViewsWithIds.put(ViewIds.search_title_text, 18);
        sViewsWithIds.put(ViewIds.search_action_layout, 19);
        sViewsWithIds.put(ViewIds.search_header_layout, 20);
        sViewsWithIds.put(ViewIds.search_list_container, 21);
    }

    public SearchListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public SearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, id 0, which onFieldChange casts to
        // the header binding. Each filter slot is wrapped with ViewHolderBinding.bind only when it
        // is non-null, so an empty slot leaves that field null instead of failing.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[15]
            , (RecyclerView) bindings[12]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[1]
            , (ObvaToEditText) bindings[3]
            , (ConstraintLayout) bindings[21]
            , bindings[5] != null ? ViewHolderBinding.bind((View) bindings[5]) : null
            , bindings[6] != null ? ViewHolderBinding.bind((View) bindings[6]) : null
            , bindings[7] != null ? ViewHolderBinding.bind((View) bindings[7]) : null
            , (ImageView) bindings[4]
            , (ImageView) bindings[17]
            , (ConstraintLayout) bindings[19]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[16]
            , (ObvaToRegularTextView) bindings[18]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[13]
            , (ShimmerFrameLayout) bindings[14]
            , (SwipeRefreshLayout) bindings[11]
            , (TitleDividerBinding) bindings[8]
            );
        this.mSearchBar.setTag(null);
        this.mSearchInput.setTag(null);
        this.mLeftIcon.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        // Links the header to this binding as its container. This runs before invalidateAll, so
        // the header is already linked when both are first invalidated.
        setContainedBinding(mHeaderBinding);
        setRootTag(root);
        invalidateAll();
    }
    // Bit 0x1: the header binding changed; bit 0x2: rebind of all views requested
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 instead of OR-ing discards a pending 0x1. That does no harm, because
            // executeBindings runs the header on every pass whatever bit 0x1 holds.
            mDirtyFlags = 2;
        }
        // The header must be non-null here, in hasPendingBindings and in executeBindings, since
        // all three call it without a check.
        mHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are 0, pending work in the header still makes this
        // return true.
        if (mHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is tracked, and any other id is reported as no change. For field 0,
        // only the whole-object id BR._all sets bit 0x1, so a change to a single property returns
        // false.
        if (localFieldId != 0) {
            return false;
        }
        TitleDividerBinding headerBinding = (TitleDividerBinding) object;
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 alone decides the theme calls. With only 0x1 set, as after a header change, they
        // are skipped while the header below still rebinds.
        if ((dirtyFlags & 0x2L) != 0) {
            ThemeViews.applyDefaultTextColor(this.mSearchInput, 1);
            ViewThemeColors.applyButtonGradient(this.mLeftIcon, 1);
        }
        ViewDataBinding.executeBindingsOn(this.mHeaderBinding);
    }

}
