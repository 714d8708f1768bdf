/*
 * Builds the home feed binding. It maps the layout's views into a 17-slot array and passes most of
 * them to HomeFeedBinding2. It binds the top, bottom and footer sections only when they exist, and
 * keeps a progress bar and a title text as its own fields. The constructor ends with
 * invalidateAll(), which sets the dirty bit and requests a rebind; executeBindings() then clears
 * the bit, tints the progress bar and colours the title. With no variables or observable fields,
 * only invalidateAll() starts theming again.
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

public class HomeFeedBindingImpl extends HomeFeedBinding2 {
    /**
     * Slots 5 to 16 are found by view id through this table; mapBindings fills slots 0 to 4 from
     * the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.footer, 5);
        sViewsWithIds.put(ViewIds.top_rows, 6);
        sViewsWithIds.put(ViewIds.bottom_rows, 7);
        sViewsWithIds.put(ViewIds.app_bar, 8);
        sViewsWithIds.put(ViewIds.toolbar, 9);
        sViewsWithIds.put(ViewIds.recycler_view, 10);
        sViewsWithIds.put(ViewIds.shimmer, 11);
        sViewsWithIds.put(ViewIds.swipe_refresh, 12);
        sViewsWithIds.put(ViewIds.list_recycler_view, 13);
        sViewsWithIds.put(ViewIds.loader, 14);
        sViewsWithIds.put(ViewIds.list_shimmer, 15);
        sViewsWithIds.put(ViewIds.content_layout, 16);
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



    public HomeFeedBindingImpl(DataBindingComponent _bindingComponent,
        View _root) {
        // 17 is one past the highest slot in sViewsWithIds, 16.
        this(_bindingComponent, _root,
            ViewDataBinding.mapBindings(_bindingComponent, _root, 17, null, sViewsWithIds));
    }

    public HomeFeedBindingImpl(DataBindingComponent _bindingComponent, View _root,
        Object[] _bindings) {
        // Slots 5, 6 and 7 are wrapped by their own bind() methods only when present, giving null
        // otherwise. Slot 0, the root, becomes coordinatorLayout, and slot 14 (loader) becomes
        // loadingLayout.
        super(_bindingComponent, _root, 0
            , (com.google.android.material.appbar.AppBarLayout) _bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) _bindings[16], _bindings[6] != null ? ItemRowViews.bind((android.view.View) _bindings[6]) : null, _bindings[7] != null ? ItemRowViews.bind((android.view.View) _bindings[7]) : null, (androidx.coordinatorlayout.widget.CoordinatorLayout) _bindings[0], (androidx.recyclerview.widget.RecyclerView) _bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) _bindings[14], (com.facebook.shimmer.ShimmerFrameLayout) _bindings[11], (com.facebook.shimmer.ShimmerFrameLayout) _bindings[15], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) _bindings[12], (androidx.appcompat.widget.Toolbar) _bindings[9], _bindings[5] != null ? ContentLayoutBinding.bind((android.view.View) _bindings[5]) : null, (androidx.recyclerview.widget.RecyclerView) _bindings[13]
            );
        this.coordinatorLayout.setTag(null);
        ((ConstraintLayout) _bindings[1]).setTag(null);
        // progressBar and titleText are taken from tag slots 2 and 4 and held in this class so
        // executeBindings() can reach them.
        this.progressBar = (ProgressBar) _bindings[2];
        this.progressBar.setTag(null);
        ((ConstraintLayout) _bindings[3]).setTag(null);
        this.titleText = (TextView) _bindings[4];
        this.titleText.setTag(null);
        setRootTag(_root);
        // Runs after every field is assigned, because the rebind it schedules reads progressBar
        // and titleText.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings(), and again after each
            // invalidateAll().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, then themes outside it. A invalidateAll() that arrives
     * during theming sets the flag again, so it is not lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 0x1 is the only bit this class sets, so theming reruns after every invalidateAll().
        if ((dirtyFlags & 0x1L) != 0) {
            ThemeViews.tintProgressBar(progressBar, 1);
            ThemeViews.applyTextPrimaryColor(titleText, 1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment is enough, because 0x1 is the only bit in use.
            this.mDirtyFlags = 0x1L;
        }
        // Called after releasing the lock. The runtime then runs executeBindings() on a later
        // frame, or at once from executePendingBindings().
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing anything, since the binding declares no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so no field change ever triggers a
        // rebind.
        return false;
    }
}
