/*
 * Concrete binding for the discover fragment layout. Its constructor takes 24 views from a slot
 * array built by mapBindings and hands 23 of them to the base class in that class's parameter
 * order. It then clears the tags of the views that have no id mapping. setVariable routes three
 * variable ids to setters that only store values. A single dirty bit, value 8, set by
 * invalidateAll and consumed in executeBindings, makes each rebind apply theme colors, filters and
 * tints to the mute icon, thumbnail, progress bar and seven stats texts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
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

public class HomeFragmentBindingImpl extends FragmentDiscoverBinding {
    /**
     * Slots 11 to 23 are found by these ids; slots 0 to 10 are the tagged views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(ViewIds.DISCOVER_DIVIDER, 11);
        sViewsWithIds.put(ViewIds.CONTENT_LAYOUT, 12);
        sViewsWithIds.put(ViewIds.PAGER, 13);
        sViewsWithIds.put(ViewIds.TAB_LAYOUT, 14);
        sViewsWithIds.put(ViewIds.BOTTOM_LAYOUT, 15);
        sViewsWithIds.put(ViewIds.DISCOVER_TITLE_TEXT, 16);
        sViewsWithIds.put(ViewIds.RECYCLER_VIEW, 17);
        sViewsWithIds.put(ViewIds.TAB_TITLE_TEXT, 18);
        sViewsWithIds.put(ViewIds.ROOT_LAYOUT, 19);
        sViewsWithIds.put(ViewIds.OPTIONS_IMAGE, 20);
        sViewsWithIds.put(ViewIds.SHARE_IMAGE, 21);
        sViewsWithIds.put(ViewIds.CLOSE_IMAGE, 22);
        sViewsWithIds.put(ViewIds.BACK_IMAGE, 23);
    }

    public HomeFragmentBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // 24 slots, indexes 0 to 23; slot 0 is the root container, which the base class never
        // receives.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 24, null, sViewsWithIds));
    }

    public HomeFragmentBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The slot-to-parameter mapping is not sequential: rootLayout is slot 19, muteImage slot
        // 10, statsText1 slot 9 and statsText7 slot 2. A change to the id map or layout needs
        // these indexes updated together.
        super(dataBindingComponent, root, 0, (ConstraintLayout) bindings[19], (ImageView) bindings[23], (ImageView) bindings[21], (ImageView) bindings[20], (ImageView) bindings[10], (View) bindings[11], (ImageView) bindings[22], (SimpleDraweeView) bindings[1], (ConstraintLayout) bindings[12], (RecyclerView) bindings[17], (ViewPager2) bindings[13], (ObvaToRegularTextView) bindings[16], (ConstraintLayout) bindings[15], (ObvaToMediumTextView) bindings[18], (TabLayout) bindings[14], (ProgressBar) bindings[4], (ObvaToRegularTextView) bindings[9], (ObvaToRegularTextView) bindings[7], (ObvaToRegularTextView) bindings[3], (ObvaToRegularTextView) bindings[8], (ObvaToRegularTextView) bindings[5], (ObvaToRegularTextView) bindings[6], (ObvaToRegularTextView) bindings[2]);
        // The -1 is replaced by invalidateAll below, which leaves only bit 8.
        this.mDirtyFlags = -1;
        this.muteImage.setTag(null);
        this.thumbnailView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingProgress.setTag(null);
        this.statsText1.setTag(null);
        this.statsText2.setTag(null);
        this.statsText3.setTag(null);
        this.statsText4.setTag(null);
        this.statsText5.setTag(null);
        this.statsText6.setTag(null);
        this.statsText7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the only bit executeBindings tests, and no setter sets any bit, so only
            // invalidateAll leads to the theme calls.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for the three known ids and false for any other, so the caller can detect
        // an unknown variable; BR.position with Integer 2 sets mPosition to 2.
        if (BR.viewModel == variableId) {
            setViewModel((VideoInfo) variable);
        } else if (BR.position == variableId) {
            // Unboxing means a null value throws NullPointerException, and a non-Integer value
            // throws ClassCastException.
            setPosition(((Integer) variable).intValue());
        } else if (BR.listener != variableId) {
            return false;
        } else {
            setListener((AppState) variable);
        }
        return true;
    }

    @Override // app.ui.binding.FragmentDiscoverBinding
    public void setPosition(int Position) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.mPosition = Position;
    }

    @Override // app.ui.binding.FragmentDiscoverBinding
    public void setViewModel(VideoInfo ViewModel) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    public void setListener(AppState Listener) {
        this.mListener = Listener;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means an invalidateAll that races with the view
        // updates leaves bit 8 set for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // After invalidateAll the flags are 8, and 8 & 8 is nonzero, so all eleven theme calls
        // run; a later pass with flags 0 does nothing.
        if ((dirtyFlags & 8) != 0) {
            ViewThemeColors.applyTabBarImageFilter(this.muteImage, 1);
            ViewThemeColors.applyButtonGradient(this.thumbnailView, 6);
            ThemeViews.tintProgressBar(this.loadingProgress, 1);
            ThemeViews.applyTextPrimaryColor(this.statsText1, 1);
            ThemeViews.applyTextPrimaryColor(this.statsText2, 1);
            // statsText3 alone gets a stroke and a tab-bar text color, instead of the primary text
            // color the other six stats texts get.
            ViewThemeColors.applyTabBarStroke(this.statsText3, 2);
            ViewThemeColors.applyTabBarTextColor(this.statsText3, 1);
            ThemeViews.applyTextPrimaryColor(this.statsText4, 1);
            ThemeViews.applyTextPrimaryColor(this.statsText5, 1);
            ThemeViews.applyTextPrimaryColor(this.statsText6, 1);
            ThemeViews.applyTextPrimaryColor(this.statsText7, 1);
        }
    }
}
