/*
 * Concrete ListTextBinding. mapBindings fills a five-slot array, with slots 3 and 4 found by id
 * and the others from the layout's tags, and the constructor casts the slots into the parent's
 * fields. After clearing tags and registering on the root, it calls invalidateAll. The next
 * executeBindings then colors and styles the title and styles the subtitle.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.ViewIds;
import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

public class ListTextItemBinding extends ListTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 3, from ViewIds.container, becomes rootLayout. Slot 4, from ViewIds.recyclerView,
        // becomes itemList.
        sViewsWithIds.put(ViewIds.container, 3);
        sViewsWithIds.put(ViewIds.recyclerView,4);
    }

    public long mDirtyFlags = -1L; // all marked

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Constructors
    public ListTextItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 5, null, sViewsWithIds));
    }
    public ListTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters: slot 2 goes to titleText and slot 1 to subtitleText. Both are
        // ObvaToRegularTextView, so a swap would compile unnoticed.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[2]
                , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Only the tag-located views are cleared here. rootLayout and itemList, which are found by
        // id, are left untouched.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Binds Views
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the flags under the lock, so an invalidateAll after this point starts
            // a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewThemeColors.applyToText(this.titleText, 1);
            ThemeViews.applyStyle(this.titleText, 1);
            ThemeViews.applyStyle(this.subtitleText, 1);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
