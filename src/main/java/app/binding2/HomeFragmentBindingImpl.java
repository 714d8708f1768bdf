/*
 * Concrete binding for the home screen layout. It collects the layout's views into a 30-slot
 * array, casts each slot into the matching HomeScreenBinding field, and applies theme text colors
 * when a rebind runs. Construction clears the layout's binding tags, registers the binding on the
 * root and calls invalidateAll, which marks flag 0x1 and requests a rebind. executeBindings later
 * takes and clears the flags under the object lock and applies the colors if bit 0x1 was set. No
 * observable fields or variables are tracked, so within this class the flag is set only by its
 * initial value and by invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.ViewIds;
import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

public class HomeFragmentBindingImpl extends HomeScreenBinding  {

    /**
     * Maps view ids to slots in the bindings array. Slots not listed here (0 to 11, 13 and 14) are
     * filled by mapBindings from the layout's binding tags, which is why several of those views
     * later get setTag(null).
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.sections,12);
        sViewsWithIds.put(ViewIds.scrollContainer, 15);
        sViewsWithIds.put(ViewIds.bottomLayout, 16);
        sViewsWithIds.put(ViewIds.bottomList,17);
        sViewsWithIds.put(ViewIds.middleLayout,18);
        sViewsWithIds.put(ViewIds.middleList,19);
        sViewsWithIds.put(ViewIds.topLayout,20);
        sViewsWithIds.put(ViewIds.topList,21);
        sViewsWithIds.put(ViewIds.footerLayout, 22);
        sViewsWithIds.put(ViewIds.footerList,23);
        sViewsWithIds.put(ViewIds.shimmerBottom,24);
        sViewsWithIds.put(ViewIds.groupBottom,25);
        sViewsWithIds.put(ViewIds.groupMiddle,26);
        sViewsWithIds.put(ViewIds.groupHeader, 27);
        sViewsWithIds.put(ViewIds.groupFooter, 28);
        sViewsWithIds.put(ViewIds.subtitleText,29);
    }

    /**
     * Read and written only inside synchronized(this). Any non-zero value means a rebind is
     * pending, which is what hasPendingBindings reports.
     */
    public long mDirtyFlags = -1L; // all marked

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that executeBindings uses to snapshot and clear the
            // flags.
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
    public HomeFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 30 covers slot indices 0 to 29. The highest is subtitleText at 29 in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    public HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is bound. Arguments are positional: slot
        // 15, keyed by ViewIds.scrollContainer, becomes scrollContainer, and slot 29 becomes
        // subtitleText. Slot 12 is bound through SectionsBinding.bind, or passed as null when that
        // view is absent.
        super(bindingComponent, root, 0
                , (androidx.core.widget.NestedScrollView) bindings[15]
                , (com.miriria.base.presentation.customView.ObvaToMediumTextView) bindings[5]
                , (androidx.constraintlayout.widget.Group) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (com.miriria.base.presentation.customView.ObvaToMediumTextView) bindings[6]
                , (androidx.constraintlayout.widget.Group) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (com.miriria.base.presentation.customView.ObvaToMediumTextView) bindings[4]
                , (androidx.constraintlayout.widget.Group) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (com.miriria.base.presentation.customView.ObvaToMediumTextView) bindings[2]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[24]
                , (com.miriria.base.presentation.customView.ObvaToMediumTextView) bindings[1]
                , bindings[12] != null ? SectionsBinding.bind((View) bindings[12]) : null
                , (com.miriria.base.presentation.customView.ObvaToMediumTextView) bindings[3]
                , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[29]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
                , (androidx.constraintlayout.widget.Group) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , (com.miriria.base.presentation.customView.ObvaToMediumTextView) bindings[8]
                , (com.miriria.base.presentation.customView.ObvaToMediumTextView) bindings[7]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Included layouts are bound only for their side effects.
        if (bindings[13] != null) {
            InnerLayoutBinding.bind((View) bindings[13]);
        }
        if (bindings[14] != null) {
            NestedLayoutBinding.bind((View) bindings[14]);
        }
        ((ConstraintLayout) bindings[9]).setTag(null);
        // Clears the tags on the views that mapBindings located by tag. The id-mapped views, such
        // as the lists, layouts and groups, are left as they are.
        this.titleText.setTag(null);
        this.shimmerTop.setTag(null);
        this.topTitle.setTag(null);
        this.middleTitle.setTag(null);
        this.bottomTitle.setTag(null);
        this.errorText.setTag(null);
        this.emptyText.setTag(null);
        this.shimmerFooter.setTag(null);
        this.footerTitle.setTag(null);
        this.footerSubtitle.setTag(null);
        // Registers this binding on the root view. invalidateAll then schedules the first pass of
        // executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    // Binds Views
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, then touch the views outside it. An invalidateAll
            // that arrives after the snapshot sets the flag again and triggers another pass, so it
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set both by the initial -1L and by invalidateAll, so the first pass after
        // construction applies the colors.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewThemeColors.applyPrimaryTextColor(this.titleText, 1);
            // For topTitle, middleTitle, bottomTitle and footerTitle, the default color call runs
            // before the primary one. The second argument is 1 in every call.
            ViewThemeColors.applyDefaultTextColor(this.topTitle, 1);
            ViewThemeColors.applyPrimaryTextColor(this.topTitle, 1);
            ViewThemeColors.applyDefaultTextColor(this.middleTitle, 1);
            ViewThemeColors.applyPrimaryTextColor(this.middleTitle, 1);
            ViewThemeColors.applyDefaultTextColor(this.bottomTitle, 1);
            ViewThemeColors.applyPrimaryTextColor(this.bottomTitle, 1);
            ViewThemeColors.applyPrimaryTextColor(this.errorText, 1);
            ViewThemeColors.applyPrimaryTextColor(this.emptyText, 1);
            ViewThemeColors.applyDefaultTextColor(this.footerTitle, 1);
            ViewThemeColors.applyPrimaryTextColor(this.footerTitle, 1);
            ViewThemeColors.applyPrimaryTextColor(this.footerSubtitle, 1);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so the switch has no cases and every change is reported as
        // not handled.
        switch (localFieldId) {

        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value. Nothing is stored and no flag is set.
        boolean variableSet = true;
        return variableSet;
    }
}
