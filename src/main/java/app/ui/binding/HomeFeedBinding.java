package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.sheets.LayoutIds;

/**
 * Holds the home feed views, including the pager and refresh layout. Subclasses pass each view in
 * a fixed argument order that must match this constructor.
 */
public abstract class HomeFeedBinding extends ViewDataBinding {

    public final ConstraintLayout topLayout;

    public final ConstraintLayout bottomLayout;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final SimpleDraweeView avatarImage;

    public final ObvaToRegularTextView titleText;

    public final ViewPager2 feedPager;

    public final SwipeRefreshLayout refreshLayout;

    public final ProgressBar loadingBar;

    public final ConstraintLayout contentLayout;

    /**
     * Ten views follow localFieldCount. A subclass mixing up two arguments of the same type, such
     * as topLayout and bottomLayout, still compiles.
     */
    public HomeFeedBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout topLayout,
                              ConstraintLayout bottomLayout, ImageView firstImage, ImageView secondImage,
                              SimpleDraweeView avatarImage, ObvaToRegularTextView titleText, ViewPager2 feedPager,
                              SwipeRefreshLayout refreshLayout, ProgressBar loadingBar, ConstraintLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.feedPager = feedPager;
        this.refreshLayout = refreshLayout;
        this.loadingBar = loadingBar;
        this.contentLayout = contentLayout;
    }

    /**
     * Inflate for this binding using the standard LayoutInflater.
     * @param inflater The LayoutInflater to use.
     * @param parent The parent ViewGroup.
     * @param attachToParent Whether to attach to parent.
     * @return The inflated binding.
     */
    public static HomeFeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Delegates with the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate for this binding using the standard LayoutInflater and a binding component.
     * @param inflater The LayoutInflater to use.
     * @param parent The parent ViewGroup.
     * @param attachToParent Whether to attach to parent.
     * @param bindingComponent The binding component for data binding.
     * @return The inflated binding.
     */
    @Deprecated
    public static HomeFeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
                                          Object bindingComponent) {
        // A non-null parent supplies layout params even when attachToParent is false. When it is
        // true, the inflated root is added to parent.
        return inflateInternal(inflater, LayoutIds.H, parent, attachToParent, bindingComponent);
    }
}
