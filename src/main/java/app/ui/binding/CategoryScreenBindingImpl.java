/*
 * Builds the category screen binding: it finds the layout's views, hands them to
 * CategoryScreenBinding, and applies theme colours to an image, the progress bar and the title
 * text. The static id table and mapBindings fill a 19-slot view array. The constructor casts slots
 * into fields, then calls invalidateAll(), which sets the dirty bit and asks for a rebind.
 * executeBindings() later consumes that bit and runs the theming calls, and hasPendingBindings()
 * reports whether the bit is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.analytics2.ThemeViews;
import app.sheets.ViewIds;
import ui.theme.ViewThemeColors;

public class CategoryScreenBindingImpl extends CategoryScreenBinding {
    /**
     * Maps a view id to its slot in the array built by mapBindings. Slots 7 to 18 come from here,
     * while mapBindings fills the lower slots from the layout's own binding tags, with slot 0
     * holding the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.header_layout, 7);
        sViewsWithIds.put(ViewIds.separator, 8);
        sViewsWithIds.put(ViewIds.action_text, 9);
        sViewsWithIds.put(ViewIds.main_layout, 10);
        sViewsWithIds.put(ViewIds.divider, 11);
        sViewsWithIds.put(ViewIds.items_recycler_view, 12);
        sViewsWithIds.put(ViewIds.empty_layout, 13);
        sViewsWithIds.put(ViewIds.subtitle_text, 14);
        sViewsWithIds.put(ViewIds.shimmer, 15);
        sViewsWithIds.put(ViewIds.bottom_layout, 16);
        sViewsWithIds.put(ViewIds.filter_layout, 17);
        sViewsWithIds.put(ViewIds.caption_text, 18);
    }

    /**
     * Starts with all bits set. invalidateAll() at the end of the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ImageView imageView;

    public CategoryScreenBindingImpl(DataBindingComponent _bindingComponent,
        View _root) {
        // 19 is the array length: one more than the highest slot in sViewsWithIds, 18.
        this(_bindingComponent, _root,
            ViewDataBinding.mapBindings(_bindingComponent, _root, 19, null, sViewsWithIds));
    }

    public CategoryScreenBindingImpl(DataBindingComponent _bindingComponent, View _root,
        Object[] _bindings) {
        // Slots reach fields in the parent's parameter order, not by id name. For example, slot 10
        // (main_layout) becomes rootLayout, slot 8 (separator) becomes dividerView and slot 11
        // (divider) becomes overlayView.
        super(_bindingComponent, _root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) _bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) _bindings[17], (androidx.constraintlayout.widget.ConstraintLayout) _bindings[16], (android.widget.ProgressBar) _bindings[4], (androidx.recyclerview.widget.RecyclerView) _bindings[12], (androidx.constraintlayout.widget.ConstraintLayout) _bindings[13], (com.facebook.shimmer.ShimmerFrameLayout) _bindings[15], (com.miriria.base.presentation.customView.ObvaToRegularTextView) _bindings[2], (com.miriria.base.presentation.customView.ObvaToMediumTextView) _bindings[14], (com.miriria.base.presentation.customView.ObvaToMediumTextView) _bindings[9], (com.miriria.base.presentation.customView.ObvaToRegularTextView) _bindings[18], (android.view.View) _bindings[8], (android.view.View) _bindings[11]
            );
        ((ConstraintLayout) _bindings[0]).setTag(null);
        this.imageView = (ImageView) _bindings[1];
        // Clearing the tag removes the binding marker the layout put on the view, now that it has
        // been mapped into a field.
        this.imageView.setTag(null);
        ((LinearLayout) _bindings[3]).setTag(null);
        // Slots 5 and 6 can be null, so each is passed to HeaderRowBinding.bind only when
        // mapBindings found that view.
        if (_bindings[5] != null) {
            HeaderRowBinding.bind((android.view.View) _bindings[5]);
        }
        if (_bindings[6] != null) {
            HeaderRowBinding.bind((android.view.View) _bindings[6]);
        }
        // progressBar and titleText were already assigned by the parent constructor from slots 4
        // and 2, so they can be used here.
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        // Links this binding to the root view so the runtime can find the binding from that view
        // later.
        setRootTag(_root);
        // Must stay last: it schedules executeBindings(), which reads imageView, progressBar and
        // titleText, so every field has to be assigned first.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero from construction and after each invalidateAll(); it returns to 0 only once
        // executeBindings() has consumed the bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock and themes outside it, so a invalidateAll() that arrives
     * during theming is not lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 0x1 is ever set, at construction and by each invalidateAll(). The image, progress bar and
        // title are always themed together.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewThemeColors.applyButtonGradient(imageView, 1);
            ThemeViews.tintProgressBar(progressBar, 1);
            ThemeViews.applyTextPrimaryColor(titleText, 1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment rather than an OR is enough, because 0x1 is the only bit the
            // class uses.
            this.mDirtyFlags = 0x1L;
        }
        // Called after releasing the lock. The runtime then calls executeBindings() on a later
        // frame, or at once through executePendingBindings().
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing; the class declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0, so there
        // is never a change to react to.
        return false;
    }
}
