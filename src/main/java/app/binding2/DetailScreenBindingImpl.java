/*
 * Fills SearchResultsBinding from a mapped layout root and keeps one extra view, a progress bar,
 * that the base class lacks. The one-argument constructor maps the root into a 22-slot array,
 * using the ID table for views looked up by id. The second constructor casts each slot into the
 * base fields, binds included sub-layouts, clears mapping tags, stores the binding on the root and
 * requests a first bind. After that, each invalidateAll sets dirty bit 0x1, and the scheduled
 * executeBindings applies theme colours and tints to the progress bar, three images, the search
 * field and the title.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

public class DetailScreenBindingImpl extends SearchResultsBinding  {

    /**
     * Slots reached by view id are slot 10 and slots 13 to 21; the remaining slots come from
     * binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(res.ViewIds.sectionsInclude, 10);
        sViewsWithIds.put(res.ViewIds.imageOne, 13);
        sViewsWithIds.put(res.ViewIds.cardView, 14);
        sViewsWithIds.put(res.ViewIds.divider, 15);
        sViewsWithIds.put(res.ViewIds.containerLayout, 16);
        sViewsWithIds.put(res.ViewIds.sectionRecyclerView, 17);
        sViewsWithIds.put(res.ViewIds.footerLayout, 18);
        sViewsWithIds.put(res.ViewIds.shimmerTwo, 19);
        sViewsWithIds.put(res.ViewIds.layoutTwo, 20);
        sViewsWithIds.put(res.ViewIds.mainLayout, 21);
    }
    public final android.widget.ProgressBar progressBar;
    public long mDirtyFlags = -1L;
    /**
     * Creates an instance with the provided binding component.
     *
     * @param bindingComponent The binding component into which to register the binding.
     * @param root The root view that this binding represents.
     */
    public DetailScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 is the array size, so indexes 0 to 21 are valid; a slot stays null when mapBindings
        // finds no matching view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    public DetailScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order; for example, the first
        // argument, mainLayout, comes from slot 21, and layoutOne comes from slot 0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[1]
            , bindings[10] != null ? SectionsBinding.bind((android.view.View) bindings[10]) : null
            , (android.widget.TextView) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            );
        // The progress bar exists only in this subclass, so it is assigned after the super call
        // and themed in executeBindings below.
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        ((ConstraintLayout) bindings[6]).setTag(null);
        if (bindings[11] != null) {
            SectionsThreeCardsBinding.bind((View) bindings[11]);
        }
        if (bindings[12] != null) {
            SectionsListBinding.bind((View) bindings[12]);
        }
        // Tags are cleared on slots 0 to 9 only; views reached through the ID table keep theirs.
        this.shimmerOne.setTag(null);
        this.imageTwo.setTag(null);
        this.layoutOne.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.searchField.setTag(null);
        this.titleText.setTag(null);
        this.shimmerThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate function
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations before the next pass lead to a single bind.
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
        // The local field count is 0, so there are no observed fields; every change callback
        // returns false and leaves the dirty flags unchanged.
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
        // Copies and clears the flags under the lock, so an invalidateAll that arrives during the
        // pass sets the bit again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ThemeViews.tintProgressBar(this.progressBar, 1);
            ViewThemeColors.applyPrimaryImageFilter(this.imageTwo, 1);
            ViewThemeColors.applyTabBarTint(this.imageThree, 1);
            ViewThemeColors.applyTabBarImageFilter(this.imageFour, 1);
            ViewThemeColors.applyPrimaryHintColor(this.searchField, 1);
            ThemeViews.applyTextPrimaryColor(this.searchField, 1);
            ThemeViews.applyTextPrimaryColor(this.titleText, 1);
        }
    }
}
