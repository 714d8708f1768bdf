/*
 * Connects the views of a content detail layout to the fields of HomeFragmentBinding and applies
 * theme colors to them. The two-argument constructor has mapBindings fill a 63-slot array.
 * viewIndexMap supplies slots 29 to 62 by view id, and the remaining slots come from the views'
 * binding tags. The array constructor casts those slots into base-class fields, binds the included
 * layouts, clears tags and calls invalidateAll, which sets bit 0x1 of mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and, if that bit was set,
 * runs the ViewThemeColors and ThemeViews calls on the held views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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
import ui.theme.ViewThemeColors;
import app.analytics2.ThemeViews;
import resources.R;

public class ContentDetailBinding extends HomeFragmentBinding  {

    // View ids without binding expressions, mapped to their index in the bindings array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // Slot numbers begin at 29 and run without gaps to 62. For example, R.id.headerImage goes
        // to slot 37, which the constructor casts to SimpleDraweeView. If an id is not found in
        // the inflated view, its slot stays null. Slots 29 to 34 hold included layouts rather than
        // plain views.
        viewIndexMap.put(R.id.iconIncludeOne, 29);
        viewIndexMap.put(R.id.iconIncludeTwo, 30);
        viewIndexMap.put(R.id.iconIncludeThree, 31);
        viewIndexMap.put(R.id.itemIncludeOne, 32);
        viewIndexMap.put(R.id.itemIncludeTwo, 33);
        viewIndexMap.put(R.id.itemIncludeThree, 34);
        viewIndexMap.put(R.id.coordinatorLayout, 35);
        viewIndexMap.put(R.id.appBarLayout, 36);
        viewIndexMap.put(R.id.headerImage, 37);
        viewIndexMap.put(R.id.headerImageContainer, 38);
        viewIndexMap.put(R.id.headerLayout, 39);
        viewIndexMap.put(R.id.headerIcon, 40);
        viewIndexMap.put(R.id.detailLayout, 41);
        viewIndexMap.put(R.id.detailIcon, 42);
        viewIndexMap.put(R.id.actionIconOne, 43);
        viewIndexMap.put(R.id.actionIconTwo, 44);
        viewIndexMap.put(R.id.statsLayout, 45);
        viewIndexMap.put(R.id.statsRowOne, 46);
        viewIndexMap.put(R.id.statsRowTwo, 47);
        viewIndexMap.put(R.id.statsRowThree, 48);
        viewIndexMap.put(R.id.statsRowFour, 49);
        viewIndexMap.put(R.id.toolbarContainer, 50);
        viewIndexMap.put(R.id.toolbar, 51);
        viewIndexMap.put(R.id.toolbarContent, 52);
        viewIndexMap.put(R.id.toolbarImage, 53);
        viewIndexMap.put(R.id.toolbarIcon, 54);
        viewIndexMap.put(R.id.listContainer, 55);
        viewIndexMap.put(R.id.swipeRefreshLayout, 56);
        viewIndexMap.put(R.id.primaryList, 57);
        viewIndexMap.put(R.id.secondaryList, 58);
        viewIndexMap.put(R.id.footerContainer, 59);
        viewIndexMap.put(R.id.footerIcon, 60);
        viewIndexMap.put(R.id.shimmerPrimary, 61);
        viewIndexMap.put(R.id.shimmerSecondary, 62);
    }


    /**
     * Bit 0x1 is the only bit executeBindings tests. The starting value -1L has all bits set, so
     * hasPendingBindings already reports true before the constructor's invalidateAll narrows the
     * value to 1L. The methods here read and write this field only inside synchronized (this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Declared in this class instead of being passed to the base constructor. It is filled from
     * slot 11 as a plain View, so any widget type there is accepted, and executeBindings tints it
     * with applyDefaultTint.
     */
    public final View tOpTabButton;
    /**
     * Filled from slot 14 and handled the same way as tOpTabButton: its tag is cleared and it gets
     * applyDefaultTint.
     */
    public final View tempView;

    /**
     * The count 63 must exceed the largest slot used, which is 62 for shimmerSecondary. Adding a
     * higher index to viewIndexMap without raising this count would leave no room for that slot.
     */
    public ContentDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 63, null, viewIndexMap));
    }

    /**
     * Each cast must match the widget type in the layout, or a ClassCastException is thrown. The
     * include slots 29 to 34 are turned into IconBinder or ItemBinding bindings only when they are
     * non-null, so a missing include reaches the base class as null instead of causing a failure.
     */
    public ContentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[36]
                , (SimpleDraweeView) bindings[37]
                , (ConstraintLayout) bindings[38]
                , (CollapsingToolbarLayout) bindings[1]
                , (ConstraintLayout) bindings[45]
                , (LinearLayout) bindings[47]
                , (LinearLayout) bindings[48]
                , (ConstraintLayout) bindings[39]
                , (ImageView) bindings[60]
                , (ImageView) bindings[40]
                , (ImageView) bindings[44]
                , (ImageView) bindings[43]
                , (ImageView) bindings[54]
                , (SimpleDraweeView) bindings[53]
                , (SimpleDraweeView) bindings[3]
                , (ConstraintLayout) bindings[50]
                , (LinearLayout) bindings[46]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[49]
                , (ConstraintLayout) bindings[52]
                , (ObvaToRegularTextView) bindings[7]
                , (ConstraintLayout) bindings[41]
                , (RecyclerView) bindings[58]
                , (ImageView) bindings[42]
                , (ObvaToRegularTextView) bindings[23]
                , (ObvaToRegularTextView) bindings[22]
                , (ObvaToRegularTextView) bindings[2]
                , (ConstraintLayout) bindings[55]
                , (RecyclerView) bindings[57]
                , (ConstraintLayout) bindings[59]
                , (ProgressBar) bindings[8]
                , (CoordinatorLayout) bindings[35]
                , (ShimmerFrameLayout) bindings[25]
                , (ShimmerFrameLayout) bindings[61]
                , (ShimmerFrameLayout) bindings[62]
                , bindings[29] != null ? IconBinder.bind((View) bindings[29]) : null
                , bindings[32] != null ? ItemBinding.bind((View) bindings[32]) : null
                , bindings[30] != null ? IconBinder.bind((View) bindings[30]) : null
                , bindings[33] != null ? ItemBinding.bind((View) bindings[33]) : null
                , bindings[31] != null ? IconBinder.bind((View) bindings[31]) : null
                , bindings[34] != null ? ItemBinding.bind((View) bindings[34]) : null
                , (SwipeRefreshLayout) bindings[56]
                , (Toolbar) bindings[51]
                , (ObvaToRegularTextView) bindings[17]
                , (ObvaToRegularTextView) bindings[18]
                , (ObvaToRegularTextView) bindings[6]
                , (ObvaToRegularTextView) bindings[9]
                , (ObvaToRegularTextView) bindings[10]
                , (ObvaToRegularTextView) bindings[12]
                , (ObvaToRegularTextView) bindings[13]
                , (ObvaToRegularTextView) bindings[15]
                , (ObvaToRegularTextView) bindings[16]
                , (ObvaToRegularTextView) bindings[24]
                , (ObvaToRegularTextView) bindings[20]
                , (ObvaToRegularTextView) bindings[19]
                , (ObvaToRegularTextView) bindings[5]
                , (ObvaToRegularTextView) bindings[4]);
        // Resets the tag on the views that carry binding expressions, after mapBindings has used
        // those tags to find them.
        this.collapsingToolbar.setTag(null);
        this.thumbnailImage.setTag(null);
        this.topBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tOpTabButton = (View) bindings[11];
        this.tOpTabButton.setTag(null);
        this.tempView = (View) bindings[14];
        this.tempView.setTag(null);
        // Slot 28 holds an included layout. ShimmerBinder binds it only when it is present, and
        // the returned binding is not stored in a field.
        Object iconViewBinding = bindings[28];
        if (iconViewBinding != null) {
            ShimmerBinder.bind((View) iconViewBinding);
        }
        ((ConstraintLayout) bindings[26]).setTag(null);
        ((ConstraintLayout) bindings[27]).setTag(null);
        this.emptyText.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.progressBar.setTag(null);
        this.shimmerOne.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        this.textSeven.setTag(null);
        this.textEight.setTag(null);
        this.textNine.setTag(null);
        this.textTen.setTag(null);
        this.textEleven.setTag(null);
        this.textTwelve.setTag(null);
        this.textThirteen.setTag(null);
        this.textFourteen.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll must come last, once every
        // field is assigned, because it schedules the first theme pass that reads those fields.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true while any bit is set. For example, the value is 1L after invalidateAll and 0
     * once executeBindings has cleared it.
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
     * The flags are overwritten rather than ORed, which works because 0x1 is the only bit
     * executeBindings checks. requestRebind runs after the lock is released, so scheduling never
     * holds this object's monitor.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * This layout declares no variables. Nothing is stored, and true is returned for any
     * variableId, including a null variable.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are tracked here, so a field change never marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, then works on the copy outside it. An
     * invalidateAll that arrives during a pass sets the bit again and causes another pass instead
     * of being lost. Example: flags of 1L give 1 & 0x1 = 1, so the theme calls run; a repeat call
     * that reads 0 does nothing.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The integer arguments are passed unchanged to the theme helpers. topBar is the only
            // view here that receives 2 rather than 1.
            ViewThemeColors.applyToolbarScrimColor(this.collapsingToolbar, 1);
            ViewThemeColors.applyTabBarTintOrList(this.thumbnailImage, 1);
            ViewThemeColors.applyButtonGradient(this.topBar, 2);
            ViewThemeColors.applyDefaultTint(this.tOpTabButton, 1);
            ViewThemeColors.applyDefaultTint(this.tempView, 1);
            ThemeViews.applyDefaultTextColor(this.emptyText, 1);
            ViewThemeColors.applyTabBarTextColor(this.labelOne, 1);
            ThemeViews.applyDefaultTextColor(this.labelTwo, 1);
            ThemeViews.applyDefaultTextColor(this.labelThree, 1);
            ThemeViews.tintProgressBar(this.progressBar, 1);
            ThemeViews.applyTextPrimaryColor(this.textOne, 1);
            ThemeViews.applyTextPrimaryColor(this.textTwo, 1);
            ViewThemeColors.applyTabBarTextColor(this.textThree, 1);
            ThemeViews.applyDefaultTextColor(this.textFour, 1);
            ThemeViews.applyDefaultTextColor(this.textFive, 1);
            ThemeViews.applyDefaultTextColor(this.textSix, 1);
            ThemeViews.applyDefaultTextColor(this.textSeven, 1);
            ThemeViews.applyDefaultTextColor(this.textEight, 1);
            ThemeViews.applyDefaultTextColor(this.textNine, 1);
            ThemeViews.applyTextPrimaryColor(this.textTen, 1);
            ThemeViews.applyDefaultTextColor(this.textEleven, 1);
            ThemeViews.applyDefaultTextColor(this.textTwelve, 1);
            ThemeViews.applyDefaultTextColor(this.textThirteen, 1);
            ThemeViews.applyDefaultTextColor(this.textFourteen, 1);
        }
    }
}
