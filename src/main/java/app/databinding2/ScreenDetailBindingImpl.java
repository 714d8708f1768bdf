/*
 * Concrete binding for the detail screen layout. mapBindings walks the root into a 34-slot array,
 * using the static id table for most views and binding tags for the rest. The constructor casts
 * each slot into the base-class fields, binds the included sections, clears binding tags and calls
 * invalidateAll. That schedules executeBindings, which passes eight views to ThemeViews and
 * ViewThemeColors helpers whenever the dirty bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import res.ViewIds;
import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

public class ScreenDetailBindingImpl extends ScreenDetailBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // Slots 0 to 10, 14 and 18 are absent here and mapBindings fills them from binding tags,
        // so each slot number must match both this table and the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.sectionOne, 11);
        sViewsWithIds.put(ViewIds.sectionFive, 12);
        sViewsWithIds.put(ViewIds.sectionThree, 13);
        sViewsWithIds.put(ViewIds.sectionTwo, 15);
        sViewsWithIds.put(ViewIds.sectionSix, 16);
        sViewsWithIds.put(ViewIds.sectionFour, 17);
        sViewsWithIds.put(ViewIds.appBar, 19);
        sViewsWithIds.put(ViewIds.collapsingToolbar, 20);
        sViewsWithIds.put(ViewIds.contentLayout, 21);
        sViewsWithIds.put(ViewIds.coverImage, 22);
        sViewsWithIds.put(ViewIds.navIcon, 23);
        sViewsWithIds.put(ViewIds.shareIcon, 24);
        sViewsWithIds.put(ViewIds.toolbar, 25);
        sViewsWithIds.put(ViewIds.favoriteIcon, 26);
        sViewsWithIds.put(ViewIds.avatarImage, 27);
        sViewsWithIds.put(ViewIds.menuIcon, 28);
        sViewsWithIds.put(ViewIds.refreshLayout, 29);
        sViewsWithIds.put(ViewIds.detailContainer, 30);
        sViewsWithIds.put(ViewIds.shimmerTop, 31);
        sViewsWithIds.put(ViewIds.shimmerBottom, 32);
        sViewsWithIds.put(ViewIds.list, 33);
    }

    public ScreenDetailBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // 34 is the array size, one past the highest slot, 33.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 34, null, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Because reading and clearing share one synchronized block, a later invalidateAll
            // sets the bit again and requests another pass.
            dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            ThemeViews.applyTextPrimaryColor(titleText, 1);
            ThemeViews.applyTextPrimaryColor(subtitleText, 1);
            ThemeViews.applyDefaultTextColor(ratingText, 1);
            ThemeViews.applyDefaultTextColor(emptyText, 1);
            ThemeViews.applyDefaultTextColor(actionText, 1);
            ViewThemeColors.applyDefaultTint(thumbnail, 1);
            ThemeViews.applyTextPrimaryColor(nameText, 1);
            ThemeViews.applyDefaultTextColor(infoText, 1);
        }
    }

    public ScreenDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tagged slots fill the text views, for example titleText from slot 5 and thumbnail from
        // slot 1. A section field is bound only when its slot is non-null and otherwise stays
        // null, while a missing child inside a present section makes bind throw
        // NullPointerException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[30], (AppBarLayout) bindings[19], (CollapsingToolbarLayout) bindings[20], (ConstraintLayout) bindings[21], (Toolbar) bindings[25], (AppCompatImageView) bindings[23], (SimpleDraweeView) bindings[22], (ObvaToRegularTextView) bindings[5], (ObvaToRegularTextView) bindings[4], (ObvaToRegularTextView) bindings[10], (AppCompatImageView) bindings[24], (TextView) bindings[2], (AppCompatImageView) bindings[26], (SimpleDraweeView) bindings[27], (AppCompatImageView) bindings[28], (AppCompatTextView) bindings[6], (SimpleDraweeView) bindings[1], (RecyclerView) bindings[33], (ObvaToRegularTextView) bindings[7], (ObvaToRegularTextView) bindings[3], (SwipeRefreshLayout) bindings[29], bindings[11] != null ? DualIncludeBinding.bind((View) bindings[11]) : null, bindings[15] != null ? DualHeaderBinding.bind((View) bindings[15]) : null, bindings[13] != null ? DualIncludeBinding.bind((View) bindings[13]) : null, bindings[17] != null ? DualHeaderBinding.bind((View) bindings[17]) : null, bindings[12] != null ? DualIncludeBinding.bind((View) bindings[12]) : null, bindings[16] != null ? DualHeaderBinding.bind((View) bindings[16]) : null, (ShimmerFrameLayout) bindings[31], (ShimmerFrameLayout) bindings[32]);
        // All bits stay set until invalidateAll below replaces them with 1.
        this.dirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[8]).setTag(null);
        // Included layouts without a field are still bound; the result is dropped.
        if (bindings[14] != null) {
            // Slot 14's include is bound as ItemSingleBinding, which only checks and casts the
            // root view.
            ItemSingleBinding.bind((View) bindings[14]);
        }
        ((ConstraintLayout) bindings[9]).setTag(null);
        if (bindings[18] != null) {
            // Unlike slot 14, this bind throws when either header child is missing, so the layout
            // must still provide both.
            DualHeaderBinding.bind((View) bindings[18]);
        }
        // Each of these views came from a binding tag, and the tag is cleared once its slot has
        // been read.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.ratingText.setTag(null);
        this.emptyText.setTag(null);
        this.actionText.setTag(null);
        this.thumbnail.setTag(null);
        this.nameText.setTag(null);
        this.infoText.setTag(null);
        // setRootTag links the root view to this binding, so DataBindingUtil can later find the
        // binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No observable fields are registered, since localFieldCount is 0, so no change is ever
     * reported.
     */
    @Override
    public boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    /**
     * Every variable id is accepted and ignored, since executeBindings reads no variables.
     */
    @Override
    public boolean setVariable(int i10, Object obj) {
        return true;
    }
}
