/*
 * Binds the main screen layout to MainScreenBinding's view fields, plus a progress bar and a
 * status text that the base class lacks, and applies theme colors. mapBindings fills a 40-slot
 * array that is cast into the superclass constructor; slots 8 to 14 are wrapped as
 * ViewHolderBinding objects when present. The constructor then sets its own two fields, clears the
 * tags of the eight views in slots 0 to 7 and calls invalidateAll, which sets bit 0x1.
 * executeBindings takes the flags under the lock and themes six views while that bit is set. No
 * variables are held.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.presentation.customView.ObvaToEditText;
import com.google.android.material.tabs.TabLayout;

import app.analytics2.ThemeViews;
import app.sheets.ViewIds;
import ui.theme.ViewThemeColors;

public class HomeBinding extends MainScreenBinding  {

    /**
     * Slots 8 to 39 are found by id. Slots 0 to 7 are absent from this map and hold the eight
     * views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    // dirty flag
    public long pendingFlags = -1L;
    /**
     * Declared here because MainScreenBinding has no such field; assigned from slot 3 after super
     * returns.
     */
    @Nullable
    public final ProgressBar progressBar;
    /**
     * Assigned from slot 7 after super returns.
     */
    @Nullable
    public final ObvaToRegularTextView statusText;
    static {
        // Maps view ids to their index in the bindings array
        viewIdIndexMap.put(ViewIds.itemOne, 8);
        viewIdIndexMap.put(ViewIds.itemTwo, 9);
        viewIdIndexMap.put(ViewIds.itemThree, 10);
        viewIdIndexMap.put(ViewIds.itemFour, 11);
        viewIdIndexMap.put(ViewIds.itemFive, 12);
        viewIdIndexMap.put(ViewIds.itemSix, 13);
        viewIdIndexMap.put(ViewIds.itemSeven, 14);
        viewIdIndexMap.put(ViewIds.searchLayout, 15);
        viewIdIndexMap.put(ViewIds.listContainer, 16);
        viewIdIndexMap.put(ViewIds.emptyStateLayout, 17);
        viewIdIndexMap.put(ViewIds.bottomBar, 18);
        viewIdIndexMap.put(ViewIds.viewPager, 19);
        viewIdIndexMap.put(ViewIds.tabLayout, 20);
        viewIdIndexMap.put(ViewIds.errorLayout, 21);
        viewIdIndexMap.put(ViewIds.titleText, 22);
        viewIdIndexMap.put(ViewIds.backButton, 23);
        viewIdIndexMap.put(ViewIds.dividerView, 24);
        viewIdIndexMap.put(ViewIds.closeButton, 25);
        viewIdIndexMap.put(ViewIds.sortButton, 26);
        viewIdIndexMap.put(ViewIds.moreButton, 27);
        viewIdIndexMap.put(ViewIds.filterButton, 28);
        viewIdIndexMap.put(ViewIds.refreshLayout, 29);
        viewIdIndexMap.put(ViewIds.recyclerView, 30);
        viewIdIndexMap.put(ViewIds.footerLayout, 31);
        viewIdIndexMap.put(ViewIds.contentLayout, 32);
        viewIdIndexMap.put(ViewIds.loadingLayout, 33);
        viewIdIndexMap.put(ViewIds.shareButton, 34);
        viewIdIndexMap.put(ViewIds.subtitleText, 35);
        viewIdIndexMap.put(ViewIds.tabContainer, 36);
        viewIdIndexMap.put(ViewIds.headerLayout, 37);
        viewIdIndexMap.put(ViewIds.shimmerLayout, 38);
        viewIdIndexMap.put(ViewIds.toolbarLayout, 39);
    }

    public HomeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 40 is one past the highest mapped index, 39.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, null, viewIdIndexMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts at -1 and is narrowed to 0x1 by the constructor's invalidateAll; any nonzero
            // value means a pass is pending.
            return this.pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any other bits with 0x1, the only bit executeBindings tests.
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long localPendingFlags = 0;
        // Reading and clearing the flags in one locked step lets a later invalidateAll mark the
        // binding again instead of being erased by this pass.
        synchronized(this) {
            localPendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // Example: right after construction pendingFlags is 1, and 1 & 0x1 = 1, so the six theme
        // calls run once. Slot 6 has its tag cleared but receives no theming.
        if ((localPendingFlags & 0x1L) != 0) {

                ThemeViews.applyTextPrimaryColor(this.searchEditText, 1);
                ViewThemeColors.applyButtonGradient(this.avatarImage, 1);
                ThemeViews.tintProgressBar(this.progressBar, 1);
                ThemeViews.applyTextPrimaryColor(this.statusText, 1);
                ViewThemeColors.applyTabBarStroke(this.menuButton, 1);
                ThemeViews.applyDefaultTextColor(this.countText, 1);
        }
    }

    @SuppressWarnings("this-escape")
    public HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match MainScreenBinding's constructor. Each item slot goes through
        // ViewHolderBinding.bind only when non-null, so a layout lacking that view gives a null
        // item field instead of a failure.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[32]
            , (RecyclerView) bindings[30]
            , (ConstraintLayout) bindings[37]
            , (ConstraintLayout) bindings[15]
            , (ObvaToEditText) bindings[4]
            , (ConstraintLayout) bindings[39]
            , (bindings[8] != null) ? ViewHolderBinding.bind((View) bindings[8]) : null
            , (bindings[9] != null) ? ViewHolderBinding.bind((View) bindings[9]) : null
            , (bindings[10] != null) ? ViewHolderBinding.bind((View) bindings[10]) : null
            , (bindings[11] != null) ? ViewHolderBinding.bind((View) bindings[11]) : null
            , (bindings[12] != null) ? ViewHolderBinding.bind((View) bindings[12]) : null
            , (bindings[13] != null) ? ViewHolderBinding.bind((View) bindings[13]) : null
            , (bindings[14] != null) ? ViewHolderBinding.bind((View) bindings[14]) : null
            , (ImageView) bindings[23]
            , (AppCompatImageView) bindings[25]
            , (View) bindings[24]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[17]
            , (ViewPager2) bindings[19]
            , (ImageView) bindings[34]
            , (ConstraintLayout) bindings[36]
            , (AppCompatImageView) bindings[28]
            , (AppCompatImageView) bindings[26]
            , (ConstraintLayout) bindings[33]
            , (ObvaToRegularTextView) bindings[22]
            , (ConstraintLayout) bindings[21]
            , (ObvaToRegularTextView) bindings[35]
            , (AppCompatImageView) bindings[27]
            , (TabLayout) bindings[20]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[31]
            , (ShimmerFrameLayout) bindings[38]
            , (SwipeRefreshLayout) bindings[29]
            , (ConstraintLayout) bindings[16]
            , (ObvaToRegularTextView) bindings[1]
            , (ConstraintLayout) bindings[18]
        );
        // Clear the tags of slots 0 to 7: searchEditText is 4, avatarImage 5, the root 0,
        // progressBar 3, an unnamed layout 6, statusText 7, menuButton 2 and countText 1.
        this.searchEditText.setTag(null);
        this.avatarImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Final fields of this class can only be assigned after super(). Both are set before
        // invalidateAll queues the pass that themes them.
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        ((ConstraintLayout) bindings[6]).setTag(null);
        this.statusText = (ObvaToRegularTextView) bindings[7];
        this.statusText.setTag(null);
        this.menuButton.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
          // No observable fields are tracked, so changes never request a rebind.
          return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set without storing anything; this binding holds no
        // variables.
        return true;
    }
}
