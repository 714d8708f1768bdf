/*
 * Fills IconRowBinding's fields from an inflated header layout and gives its five text views the
 * primary text color. mapBindings builds a 12-slot array: viewIndexMap places the container, the
 * four icons and rootLayout in slots 6 to 11 by id, and the text views come from slots 1 to 5. The
 * constructor then clears tags, links the root to this binding and calls invalidateAll. Once bit
 * 0x1 of mDirtyFlags is set, executeBindings applies the colors.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import app.analytics2.ThemeViews;
import resources.R;

public class ItemHeaderBinding extends IconRowBinding  {

    // View ids without binding expressions, mapped to their index in the bindings array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // For example, R.id.rootLayout maps to slot 11, which becomes the rootLayout field. Slot 0
        // goes to no field.
        viewIndexMap.put(R.id.contentContainer, 6);
        viewIndexMap.put(R.id.iconBack, 7);
        viewIndexMap.put(R.id.iconForward, 8);
        viewIndexMap.put(R.id.iconMore, 9);
        viewIndexMap.put(R.id.iconClose, 10);
        viewIndexMap.put(R.id.rootLayout, 11);
    }


    /**
     * Starts at -1L so the binding reads as pending until the first executeBindings, which tests
     * only bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public ItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIndexMap));
    }

    /**
     * The argument order follows IconRowBinding's constructor, so slot 2 becomes labelView and
     * slots 3 to 5 become subtitleView, captionView and actionView. If two casts of the same type
     * were swapped, the views would be misassigned with no error raised.
     */
    public ItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[11]
                , (ObvaToRegularTextView) bindings[1]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[10]
                , (ObvaToRegularTextView) bindings[3]
                , (ObvaToRegularTextView) bindings[4]
                , (ObvaToRegularTextView) bindings[5]
                , (ObvaToRegularTextView) bindings[2]
                , (ConstraintLayout) bindings[6]);
        // Tags are cleared on the text views and on slot 0. The icons and containers mapped by id
        // keep theirs.
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.captionView.setTag(null);
        this.actionView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock and checks the copy afterwards. If the copy has 0x1 set (for
     * example 1L after invalidateAll), the five text views get the primary text color; a copy of 0
     * leaves them untouched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ThemeViews.applyTextPrimaryColor(this.titleView, 1);
            ThemeViews.applyTextPrimaryColor(this.subtitleView, 1);
            ThemeViews.applyTextPrimaryColor(this.captionView, 1);
            ThemeViews.applyTextPrimaryColor(this.actionView, 1);
            ThemeViews.applyTextPrimaryColor(this.labelView, 1);
        }
    }
}
