/*
 * Binds a layout with a collapsing header, tabs and a ViewPager2 to TabbedMainBinding, then colors
 * its header and texts. mapBindings fills a 16-slot array, with viewIndexMap supplying slots 7 to
 * 15 by id. The array constructor casts those slots into base-class fields, binds the search bar
 * include in slot 6 if it is present, clears tags and calls invalidateAll. executeBindings then
 * clears mDirtyFlags under the lock and, if bit 0x1 was set, themes four of the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import ui.theme.ViewThemeColors;
import app.analytics2.ThemeViews;
import resources.R;

public class ViewPagerBinding extends TabbedMainBinding  {

    // View ids without binding expressions, mapped to their index in the bindings array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // For example, R.id.viewPager maps to slot 15 and is cast to ViewPager2. The count 16 in
        // the constructor must stay above the highest index here.
        viewIndexMap.put(R.id.coordinatorLayout, 7);
        viewIndexMap.put(R.id.appBarLayout, 8);
        viewIndexMap.put(R.id.headerLayout, 9);
        viewIndexMap.put(R.id.headerIcon, 10);
        viewIndexMap.put(R.id.tabLayout, 11);
        viewIndexMap.put(R.id.pagerToolbar, 12);
        viewIndexMap.put(R.id.pagerToolbarIcon, 13);
        viewIndexMap.put(R.id.pagerImage, 14);
        viewIndexMap.put(R.id.viewPager, 15);
    }


    /**
     * The initial -1L makes hasPendingBindings report true until the first executeBindings;
     * invalidateAll narrows it to 1L.
     */
    public long mDirtyFlags = -1L;

    public ViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIndexMap));
    }

    /**
     * The casts follow TabbedMainBinding's parameter order. A widget in the layout that does not
     * match its cast throws ClassCastException before any tag is cleared.
     */
    public ViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[8]
                , (CollapsingToolbarLayout) bindings[1]
                , (ConstraintLayout) bindings[9]
                , (ImageView) bindings[10]
                , (SimpleDraweeView) bindings[14]
                , (SimpleDraweeView) bindings[2]
                , (ViewPager2) bindings[15]
                , (TabLayout) bindings[11]
                , (ObvaToRegularTextView) bindings[3]
                , (CoordinatorLayout) bindings[7]
                , (ShimmerFrameLayout) bindings[5]
                , (Toolbar) bindings[12]
                , (ImageView) bindings[13]
                , (ObvaToRegularTextView) bindings[4]);
        this.collapsingToolbar.setTag(null);
        this.imageAvatar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 6 holds an included search bar layout. It is bound only when present, and the
        // returned binding is not kept in a field.
        Object backArrowRootBinding = bindings[6];
        if (backArrowRootBinding != null) {
            SearchBarBinding.bind((View) backArrowRootBinding);
        }
        this.titleText.setTag(null);
        this.shimmerLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true while mDirtyFlags is nonzero, reading it under the lock that invalidateAll and
     * executeBindings also take.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores 1L under the lock and calls requestRebind after releasing it.
     */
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
     * Takes the flags and zeroes them inside the lock, then applies colors outside it, so an
     * invalidateAll made during a pass triggers another pass. The toolbar scrim and avatar tint
     * come from ViewThemeColors; the two text colors come from ThemeViews.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewThemeColors.applyToolbarScrimColor(this.collapsingToolbar, 1);
            ViewThemeColors.applyTabBarTintOrList(this.imageAvatar, 1);
            ThemeViews.applyDefaultTextColor(this.titleText, 1);
            ThemeViews.applyDefaultTextColor(this.subtitleText, 1);
        }
    }
}
