/*
 * Supplies the concrete binding for the search screen layout. The views are collected into a
 * 10-slot array and cast into the base class fields plus one extra progress bar kept only here.
 * Their binding tags are then cleared and the binding is marked dirty. Each executeBindings pass
 * that finds the flag set applies theme calls to the progress bar, back image, input field and
 * empty-state text. The layout has no variables and no observed fields.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.ViewIds;
import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

@SuppressWarnings({"unchecked","deprecation"})
public class SearchScreenBindingImpl extends SearchScreenBinding  {

    // Index of each view with an id in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 9 are found by id; slots 0 to 4 (the root, textEmpty, searchInput, imageBack
        // and the progress bar) are found by their layout binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.searchLayoutTop, 5);
        sViewsWithIds.put(ViewIds.viewDivider, 6);
        sViewsWithIds.put(ViewIds.cardContainer, 7);
        sViewsWithIds.put(ViewIds.recyclerResults, 8);
        sViewsWithIds.put(ViewIds.layoutContent, 9);
    }
    // A view that has a binding expression but no id, so it exists only in this class and is set
    // from slot 4.
    @NonNull
    public final android.widget.ProgressBar mboundView4;

    public SearchScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    public SearchScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, passed in as layoutBottom, so layoutBottom and getRoot refer to the
        // same view; slot 5 becomes searchLayoutTop.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.miriria.presentation.customView.ObvaToEditText) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.miriria.presentation.customView.ObvaToBoldTextView) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // Clears the binding tags left on the tag-located views; the five views found by id had
        // none.
        this.layoutBottom.setTag(null);
        this.imageBack.setTag(null);
        // Assigned after the super call because the field is declared only in this subclass.
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.searchInput.setTag(null);
        this.textEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used, so any invalidation reapplies all five theme calls together.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The progress bar is reachable only through mboundView4, since the base class has no
            // field for it.
            ThemeViews.tintProgressBar(this.mboundView4, 1);
            ViewThemeColors.applyTabBarImageFilter(this.imageBack, 1);
            // searchInput receives two calls in this order, a hint colour followed by a text
            // colour.
            ViewThemeColors.applyInactiveHintColor(this.searchInput, 1);
            ThemeViews.applyTextPrimaryColor(this.searchInput, 1);
            ThemeViews.applyTextPrimaryColor(this.textEmpty, 1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
