/*
 * Fills RecyclerTextBinding2 from a layout root with a header, a recycler view and two text views,
 * and themes the text views. The first constructor maps the root into a five-slot array, taking
 * the header and the recycler view by id and the rest from binding tags. The second passes them to
 * the base class, clears the tags and requests a first bind. Each invalidateAll sets bit 0x1, and
 * the scheduled executeBindings then applies a drawable tint and a text colour to firstText and a
 * text colour to secondText.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

public class MediumTextBindingImpl extends RecyclerTextBinding2  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(res.ViewIds.header, 3);
        sViewsWithIds.put(res.ViewIds.textRecyclerView, 4);
    }
    /**
     * Starts with all bits set, so a pending update is reported before the first invalidation; the
     * constructor's invalidateAll() then narrows this to 0x1.
     */
    public long mDirtyFlags = -1L;
    /**
     * Creates an instance with the provided binding component.
     *
     * @param bindingComponent The binding component into which to register the binding.
     * @param root The root view that this binding represents.
     */
    public MediumTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public MediumTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.miriria.base.presentation.customView.ObvaToMediumTextView) bindings[2]
            , (com.miriria.base.presentation.customView.ObvaToMediumTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears mapping tags only on views found by tag; the header and recycler view found
        // through the ID table are not touched.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate function
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduling instead of binding here lets the constructor finish first and lets repeated
        // invalidations share one pass.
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
        // The local field count is 0, so nothing is observed and every callback returns false.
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
        // The read and the reset happen together under the lock, so a concurrent invalidateAll is
        // either seen by this pass or sets the bit again for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewThemeColors.applyDrawableTintDeferred(this.firstText, 1);
            ThemeViews.applyTextPrimaryColor(this.firstText, 1);
            ThemeViews.applyTextPrimaryColor(this.secondText, 1);
        }
    }
}
