/*
 * Concrete binding for a shimmer list layout, built on SearchShimmerBinding. mapBindings fills a
 * 20-slot array. Eight slots hold the roots of card layouts, each wrapped with
 * CardInfoBinding.bind, and the rest are cast to views and passed positionally to the base
 * constructor. A titleText field is declared here and filled after the super call. executeBindings
 * applies theme colours and image filters to four views whenever bit 0 of dirtyFlags is set.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.ThemeViews;
import app.resources2.ViewIds;
import ui.theme.ViewThemeColors;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.presentation.customView.ObvaToEditText;

public class ShimmerListBinding extends SearchShimmerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 6 to 19 come from view IDs, while slots 1 to 5 are found without this map. The
        // eight info cards take slots 6 to 13.
        VIEWS_WITH_IDS.put(ViewIds.fourthInfoCard, 6);
        VIEWS_WITH_IDS.put(ViewIds.eighthInfoCard, 7);
        VIEWS_WITH_IDS.put(ViewIds.seventhInfoCard, 8);
        VIEWS_WITH_IDS.put(ViewIds.thirdInfoCard, 9);
        VIEWS_WITH_IDS.put(ViewIds.secondInfoCard, 10);
        VIEWS_WITH_IDS.put(ViewIds.sixthInfoCard, 11);
        VIEWS_WITH_IDS.put(ViewIds.fifthInfoCard, 12);
        VIEWS_WITH_IDS.put(ViewIds.firstInfoCard, 13);
        VIEWS_WITH_IDS.put(ViewIds.container, 14);
        VIEWS_WITH_IDS.put(ViewIds.primaryIcon, 15);
        VIEWS_WITH_IDS.put(ViewIds.primaryList, 16);
        VIEWS_WITH_IDS.put(ViewIds.secondaryList, 17);
        VIEWS_WITH_IDS.put(ViewIds.shimmerLayout, 18);
        VIEWS_WITH_IDS.put(ViewIds.secondaryIcon, 19);
    }
    /**
     * Final and declared here, so the constructor assigns it exactly once, from slot 1.
     */
    public final ObvaToMediumTextView titleText;
    public long dirtyFlags = -1L;

    public ShimmerListBinding(DataBindingComponent component, View root) {
        // 20 slots: the root at 0, five views at 1 to 5 and fourteen ID-mapped views at 6 to 19.
        this(component, root, ViewDataBinding.mapBindings(component, root, 20, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, and the themes are applied outside it,
        // so a concurrent invalidateAll still schedules a later pass.
        long dfbBits = 0;
        synchronized (this) {
            dfbBits = dirtyFlags;
            dirtyFlags = 0;
        }
        // Bit 0 is set only by invalidateAll and by the initial -1. The two calls on searchInput
        // set its text colour and then its disabled hint colour.
        if ((dfbBits & 0x1L) != 0) {
            ThemeViews.applyDefaultTextColor(this.titleText, 1);
            ViewThemeColors.applyTabBarImageFilter(this.avatarView, 1);
            ThemeViews.applyTextPrimaryColor(this.searchInput, 1);
            ViewThemeColors.applyDisabledHintColor(this.searchInput, 1);
            ViewThemeColors.applyPrimaryImageFilter(this.logoView, 1);
        }
    }

    public ShimmerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , bindings[13] != null ? CardInfoBinding.bind((View) bindings[13]) : null
                , bindings[10] != null ? CardInfoBinding.bind((View) bindings[10]) : null
                , bindings[9] != null ? CardInfoBinding.bind((View) bindings[9]) : null
                , bindings[6] != null ? CardInfoBinding.bind((View) bindings[6]) : null
                , bindings[12] != null ? CardInfoBinding.bind((View) bindings[12]) : null
                , bindings[11] != null ? CardInfoBinding.bind((View) bindings[11]) : null
                , bindings[8] != null ? CardInfoBinding.bind((View) bindings[8]) : null
                , bindings[7] != null ? CardInfoBinding.bind((View) bindings[7]) : null
                , (ConstraintLayout) bindings[14]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[15]
                , (AppCompatImageView) bindings[19]
                , (RecyclerView) bindings[16]
                , (RecyclerView) bindings[17]
                , (ObvaToEditText) bindings[2]
                , (ImageView) bindings[4]
                , (ShimmerFrameLayout) bindings[18]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Assigned after super, from slot 1, and before its tag is cleared.
        this.titleText = (ObvaToMediumTextView) bindings[1];
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[5]).setTag(null);
        this.avatarView.setTag(null);
        this.searchInput.setTag(null);
        this.logoView.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests the first pass, which applies the theme.
        invalidateAll();
    }

}
