/*
 * Concrete binding for the toolbar screen. The constructor collects the layout's views into a
 * 39-slot array and casts them into the base constructor. It then binds the nested card layouts,
 * clears view tags and marks the binding dirty. executeBindings consumes the single dirty bit and
 * applies theme colors to twelve views through ThemeViews and ViewThemeColors. With no variables
 * and no observed fields, invalidateAll is the only way to get a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.analytics2.ThemeViews;
import res.ViewIds;
import ui.theme.ViewThemeColors;

public class ToolbarScreenBindingImpl extends ToolbarScreenBinding {

    /**
     * Maps view IDs to slots 15-17 and 19-38. Slots 0-14, 18 and 22 are not listed; they hold the
     * root, two inner ConstraintLayouts, the twelve themed views and two more card views.
     */
    public static final SparseIntArray idIndexMap;

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(ViewIds.leftAnimation, 15);
        idIndexMap.put(ViewIds.rightAnimation, 16);
        idIndexMap.put(ViewIds.centerAnimation, 17);
        idIndexMap.put(ViewIds.leftAnimationHolder, 19);
        idIndexMap.put(ViewIds.rightAnimationHolder, 20);
        idIndexMap.put(ViewIds.centerAnimationHolder, 21);
        idIndexMap.put(ViewIds.appBar, 23);
        idIndexMap.put(ViewIds.collapsingToolbar, 24);
        idIndexMap.put(ViewIds.contentLayout, 25);
        idIndexMap.put(ViewIds.coverImage, 26);
        idIndexMap.put(ViewIds.backButton, 27);
        idIndexMap.put(ViewIds.shareButton, 28);
        idIndexMap.put(ViewIds.menuIcon, 29);
        idIndexMap.put(ViewIds.toolbar, 30);
        idIndexMap.put(ViewIds.playIcon, 31);
        idIndexMap.put(ViewIds.headerImage, 32);
        idIndexMap.put(ViewIds.closeIcon, 33);
        idIndexMap.put(ViewIds.refreshLayout, 34);
        idIndexMap.put(ViewIds.rootLayout, 35);
        idIndexMap.put(ViewIds.shimmerTop, 36);
        idIndexMap.put(ViewIds.shimmerBottom, 37);
        idIndexMap.put(ViewIds.itemList, 38);
    }

    /**
     * -1 sets every bit, so a newly built binding reports pending work; invalidateAll narrows it
     * to 1, the only bit executeBindings tests.
     */
    public long mDirtyFlags = -1L;

    public ToolbarScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 39 is one more than the highest slot, 38 (itemList), so every index the constructor
        // reads is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, null, idIndexMap));
    }

    public ToolbarScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view in that slot has another type; for
        // example, slot 10 must be an AppCompatTextView for titleText and slot 1 a
        // SimpleDraweeView for thumbnailImage. Card bindings are created only for non-null slots;
        // otherwise null is passed.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[35]
                , (AppBarLayout) bindings[23]
                , (CollapsingToolbarLayout) bindings[24]
                , (ConstraintLayout) bindings[25]
                , (Toolbar) bindings[30]
                , (SimpleDraweeView) bindings[32]
                , (AppCompatTextView) bindings[10]
                , (AppCompatImageView) bindings[27]
                , (AppCompatImageView) bindings[28]
                , (SimpleDraweeView) bindings[26]
                , (ObvaToRegularTextView) bindings[6]
                , (ObvaToRegularTextView) bindings[5]
                , (ObvaToRegularTextView) bindings[4]
                , (ObvaToRegularTextView) bindings[14]
                , (ConstraintLayout) bindings[7]
                , (AppCompatImageView) bindings[9]
                , (ObvaToRegularTextView) bindings[8]
                , (AppCompatImageView) bindings[29]
                , (ObvaToRegularTextView) bindings[2]
                , (AppCompatImageView) bindings[31]
                , (AppCompatImageView) bindings[33]
                , (SimpleDraweeView) bindings[1]
                , (RecyclerView) bindings[38]
                , (ObvaToRegularTextView) bindings[11]
                , (ObvaToRegularTextView) bindings[3]
                , (SwipeRefreshLayout) bindings[34]
                , bindings[15] != null ? TwoCardLayoutBinding.bind((View) bindings[15]) : null
                , bindings[19] != null ? TwoCardRowBinding.bind((View) bindings[19]) : null
                , bindings[17] != null ? TwoCardLayoutBinding.bind((View) bindings[17]) : null
                , bindings[21] != null ? TwoCardRowBinding.bind((View) bindings[21]) : null
                , bindings[16] != null ? TwoCardLayoutBinding.bind((View) bindings[16]) : null
                , bindings[20] != null ? TwoCardRowBinding.bind((View) bindings[20]) : null
                , (ShimmerFrameLayout) bindings[36]
                , (ShimmerFrameLayout) bindings[37]
        );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[12]).setTag(null);
        // Slots 18 and 22 are bound as a TwoCardLayoutBinding and a TwoCardRowBinding only when
        // the layout has a view there.
        if (bindings[18] != null) {
            TwoCardLayoutBinding.bind((View) bindings[18]);
        }
        ((ConstraintLayout) bindings[13]).setTag(null);
        if (bindings[22] != null) {
            TwoCardRowBinding.bind((View) bindings[22]);
        }
        // Slots 1-11 and 14 are these twelve views, all themed in executeBindings. Like slots 0,
        // 12 and 13, their tags are cleared once they are mapped.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.priceText.setTag(null);
        this.ratingText.setTag(null);
        this.actionLayout.setTag(null);
        this.favoriteIcon.setTag(null);
        this.countText.setTag(null);
        this.labelText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.footerText.setTag(null);
        this.emptyText.setTag(null);
        // setRootTag links root to this binding before invalidateAll requests the first rebind.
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No variables exist, so every id is reported as accepted and variable is ignored.
     */
    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        return true;
    }

    /**
     * Returning false means no observed-field change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are read and zeroed under the lock, so a concurrent invalidateAll is either
        // consumed now or left for the next pass. For example, flags -1 or 1 both pass the 0x1
        // test, while 0 skips all theming.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ThemeViews.applyDefaultTextColor(this.titleText, 1);
            ThemeViews.applyTextPrimaryColor(this.subtitleText, 1);
            ThemeViews.applyTextPrimaryColor(this.descriptionText, 1);
            ThemeViews.applyDefaultTextColor(this.priceText, 1);
            ThemeViews.applyDefaultTextColor(this.ratingText, 1);
            // ViewThemeColors themes the action layout, favorite icon, count text and thumbnail,
            // and ThemeViews the other text views; each call passes 1.
            ViewThemeColors.applyTabBarTintOrList(this.actionLayout, 1);
            ViewThemeColors.applyTabBarImageFilter(this.favoriteIcon, 1);
            ViewThemeColors.applyTabBarTextColor(this.countText, 1);
            ThemeViews.applyDefaultTextColor(this.labelText, 1);
            ViewThemeColors.applyTabBarTintOrList(this.thumbnailImage, 1);
            ThemeViews.applyTextPrimaryColor(this.footerText, 1);
            ThemeViews.applyDefaultTextColor(this.emptyText, 1);
        }
    }
}
