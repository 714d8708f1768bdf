/*
 * Binds a tabbed layout to the view fields of HomeTabsBinding and applies theme colors to them. A
 * static id map and mapBindings fill a 24-slot array. The constructor casts that array into the
 * superclass constructor, clears the tags on eleven views and schedules a rebind. invalidateAll
 * marks bit 0x8 in pendingFlags, and executeBindings takes and clears the flags under the object
 * lock, running the theme calls only while that bit is set. The three setters store variables in
 * inherited fields without marking anything dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.google.android.material.tabs.TabLayout;

import app.analytics2.ThemeViews;
import app.client.model.VideoInfo;
import app.permission.AppState;
import com.telvora.BR;
import app.sheets.ViewIds;
import ui.theme.ViewThemeColors;

public class FeedBinding extends HomeTabsBinding  {

    /**
     * Ids map to slots 11 to 23. Slots 0 to 10 are not in this map; the constructor clears eleven
     * tags, one for each of those unmapped slots.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    // dirty flag
    public long pendingFlags = -1L;
    static {
        // Maps view ids to their index in the bindings array
        viewIdIndexMap.put(ViewIds.dividerView, 11);
        viewIdIndexMap.put(ViewIds.emptyStateLayout, 12);
        viewIdIndexMap.put(ViewIds.viewPager, 13);
        viewIdIndexMap.put(ViewIds.tabLayout, 14);
        viewIdIndexMap.put(ViewIds.errorLayout, 15);
        viewIdIndexMap.put(ViewIds.titleText, 16);
        viewIdIndexMap.put(ViewIds.tabsRecyclerView, 17);
        viewIdIndexMap.put(ViewIds.headerTitleText, 18);
        viewIdIndexMap.put(ViewIds.tabsRootLayout, 19);
        viewIdIndexMap.put(ViewIds.headerEndIcon, 20);
        viewIdIndexMap.put(ViewIds.headerActionIcon, 21);
        viewIdIndexMap.put(ViewIds.headerExtraIcon, 22);
        viewIdIndexMap.put(ViewIds.headerStartIcon, 23);
    }

    /**
     * mapBindings walks root into a 24-slot array, one past the highest mapped index, 23. A view
     * the layout lacks leaves its slot null.
     */
    public FeedBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewIdIndexMap));
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending. The field starts at -1, with every bit set, and the
        // constructor's invalidateAll narrows it to 0x8.
        synchronized(this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets rather than ORs, so any other bits are replaced; 0x8 is the only bit
            // executeBindings tests.
            this.pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Dispatches on the BR id and returns false for an id it does not know. A null pageIndex
        // throws NullPointerException when unboxed to int, and a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
  if (BR.viewModel == variableId) {
        setViewModel((VideoInfo) variable);
    }
  else if (BR.pageIndex == variableId) {
        setPageIndex((Integer) variable);
    }
  else if (BR.clickHandler == variableId) {
        setClickHandler((AppState) variable);
    }
  else {
        variableSet = false;
    }
    return variableSet;
  }

  /**
   * These three setters only store the value. No dirty bit is set, and executeBindings never reads
   * currentPage, uiState or tabListener.
   */
  @Override
  public void setPageIndex(final int PageIndex) {
      this.currentPage = PageIndex;
  }
  @Override
  public void setViewModel(@Nullable final VideoInfo ViewModel) {
      this.uiState = ViewModel;
  }
  public void setClickHandler(@Nullable final AppState ClickHandler) {
      this.tabListener = ClickHandler;
  }

    @Override
    public void executeBindings() {
        long localPendingFlags = 0;
        // Reading and clearing the flags in one locked step means an invalidateAll that arrives
        // during the theme calls sets the bit again for a later pass instead of being erased.
        synchronized(this) {
            localPendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // Example: after construction pendingFlags is 8, and 8 & 0x8 = 8, so every theme call
        // runs. A second pass with no invalidateAll in between sees 0 and does nothing.
        if ((localPendingFlags & 0x8L) != 0) {

                ViewThemeColors.applyTabBarImageFilter(this.menuButton, 1);
                ViewThemeColors.applyButtonGradient(this.profileImage, 6);
                ThemeViews.tintProgressBar(this.progressBar, 1);
                ThemeViews.applyTextPrimaryColor(this.tabTitleOne, 1);
                ThemeViews.applyTextPrimaryColor(this.tabTitleTwo, 1);
                // The third tab title gets a stroke and the tab-bar text color instead of the
                // primary text color the other titles receive.
                ViewThemeColors.applyTabBarStroke(this.tabTitleThree, 2);
                ViewThemeColors.applyTabBarTextColor(this.tabTitleThree, 1);
                ThemeViews.applyTextPrimaryColor(this.tabTitleFour, 1);
                ThemeViews.applyTextPrimaryColor(this.tabTitleFive, 1);
                ThemeViews.applyTextPrimaryColor(this.tabTitleSix, 1);
                ThemeViews.applyTextPrimaryColor(this.tabTitleSeven, 1);
        }
    }

    @SuppressWarnings("this-escape")
    public FeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor, and 0 is the local field count,
        // since no observable fields are tracked. A null argument marks a superclass slot with no
        // view in this layout. Each cast throws ClassCastException if the layout puts a different
        // view type at that slot.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[19]
            , null
            , (ImageView) bindings[23]
            , (ImageView) bindings[21]
            , (ImageView) bindings[20]
            , (ImageView) bindings[10]
            , (View) bindings[11]
            , (ImageView) bindings[22]
            , (SimpleDraweeView) bindings[1]
            , (ConstraintLayout) bindings[12]
            , (RecyclerView) bindings[17]
            , (ViewPager2) bindings[13]
            , (ObvaToRegularTextView) bindings[16]
            , (ConstraintLayout) bindings[15]
            , (ObvaToMediumTextView) bindings[18]
            , (TabLayout) bindings[14]
            , (ProgressBar) bindings[4]
            , (ObvaToRegularTextView) bindings[9]
            , (ObvaToRegularTextView) bindings[7]
            , (ObvaToRegularTextView) bindings[3]
            , (ObvaToRegularTextView) bindings[8]
            , (ObvaToRegularTextView) bindings[5]
            , (ObvaToRegularTextView) bindings[6]
            , (ObvaToRegularTextView) bindings[2]
        );
        // Clear the tags of the eleven views in unmapped slots 0 to 10, so the tags used to locate
        // them do not stay on the views.
        this.menuButton.setTag(null);
        this.profileImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.tabTitleOne.setTag(null);
        this.tabTitleTwo.setTag(null);
        this.tabTitleThree.setTag(null);
        this.tabTitleFour.setTag(null);
        this.tabTitleFive.setTag(null);
        this.tabTitleSix.setTag(null);
        this.tabTitleSeven.setTag(null);
        // setRootTag links root to this binding. invalidateAll comes last so that every field is
        // assigned before the first themed pass is queued.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
          // No observable fields are registered, so a field change never requests a rebind.
          return false;
    }
}
