/*
 * Data-binding base for the discover fragment layout. It declares 23 final view references, three
 * mutable binding variables (a listener, a position and a video view model), and static inflaters.
 * Inflation runs through ViewDataBinding with the default component and casts the result to this
 * type. HomeFragmentBindingImpl unpacks the views from its slot array, implements the variable
 * setters and applies theme styling on rebind. Those setters only assign the fields and set no
 * dirty bit, so changing a variable does not by itself schedule a rebind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.google.android.material.tabs.TabLayout;

import app.client.model.VideoInfo;
import app.sheets.LayoutIds;
import app.permission.AppState;

public abstract class FragmentDiscoverBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final ConstraintLayout bottomLayout;
    public final ImageView closeImage;
    public final ConstraintLayout contentLayout;
    public final View dividerView;
    public final ProgressBar loadingProgress;
    /**
     * Assigned through setListener in the subclass, usually via setVariable; null until a listener
     * is bound.
     */
    public AppState mListener;
    /**
     * Stays 0 until setPosition is called.
     */
    public int mPosition;
    /**
     * Stays null until setViewModel is called.
     */
    public VideoInfo mViewModel;
    public final ImageView muteImage;
    public final ImageView optionsImage;
    public final ViewPager2 pager;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final ImageView shareImage;
    public final ObvaToRegularTextView statsText1;
    public final ObvaToRegularTextView statsText2;
    public final ObvaToRegularTextView statsText3;
    public final ObvaToRegularTextView statsText4;
    public final ObvaToRegularTextView statsText5;
    public final ObvaToRegularTextView statsText6;
    public final ObvaToRegularTextView statsText7;
    public final TabLayout tabLayout;
    public final ObvaToMediumTextView tabTitleText;
    public final SimpleDraweeView thumbnailView;
    public final ObvaToRegularTextView titleText;

    /**
     * This parameter order is the contract the subclass follows when unpacking its slot array; it
     * differs from the alphabetical field order, for example muteImage is the fifth view parameter
     * and dividerView the sixth.
     */
    public FragmentDiscoverBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView backImage, ImageView shareImage, ImageView optionsImage, ImageView muteImage, View dividerView, ImageView closeImage, SimpleDraweeView thumbnailView, ConstraintLayout contentLayout, RecyclerView recyclerView, ViewPager2 pager, ObvaToRegularTextView titleText, ConstraintLayout bottomLayout, ObvaToMediumTextView tabTitleText, TabLayout tabLayout, ProgressBar loadingProgress, ObvaToRegularTextView statsText1, ObvaToRegularTextView statsText2, ObvaToRegularTextView statsText3, ObvaToRegularTextView statsText4, ObvaToRegularTextView statsText5, ObvaToRegularTextView statsText6, ObvaToRegularTextView statsText7) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.optionsImage = optionsImage;
        this.muteImage = muteImage;
        this.dividerView = dividerView;
        this.closeImage = closeImage;
        this.thumbnailView = thumbnailView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.pager = pager;
        this.titleText = titleText;
        this.bottomLayout = bottomLayout;
        this.tabTitleText = tabTitleText;
        this.tabLayout = tabLayout;
        this.loadingProgress = loadingProgress;
        this.statsText1 = statsText1;
        this.statsText2 = statsText2;
        this.statsText3 = statsText3;
        this.statsText4 = statsText4;
        this.statsText5 = statsText5;
        this.statsText6 = statsText6;
        this.statsText7 = statsText7;
    }

    @Deprecated
    public static FragmentDiscoverBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        // Casts the inflated binding, so a discover layout bound to an unrelated class throws
        // ClassCastException.
        return (FragmentDiscoverBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.FRAGMENT_DISCOVER, viewGroup, attachToRoot, bindingComponent);
    }

    public static FragmentDiscoverBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Passes the global default binding component from DataBindingUtil.
        return inflateInternal(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The subclass implementation only stores the value and requests no rebind.
     */
    public abstract void setPosition(int position);

    /**
     * The subclass implementation only stores the value and requests no rebind.
     */
    public abstract void setViewModel(VideoInfo videoInfo);
}
