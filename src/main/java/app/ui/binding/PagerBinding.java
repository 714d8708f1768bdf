/*
 * Abstract holder for six parts of one layout, where emptyState is itself a binding object rather
 * than a View. The static inflate methods build it from LayoutIds.I through
 * ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.sheets.LayoutIds;

public abstract class PagerBinding extends ViewDataBinding {

// views
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final ViewPager2 feedPager;
    public final SwipeRefreshLayout refreshLayout;
    public final ProgressBar loadingBar;
    public final AvatarInfoBinding emptyState;

    public PagerBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout topLayout
        , ConstraintLayout bottomLayout
        , ViewPager2 feedPager
        , SwipeRefreshLayout refreshLayout
        , ProgressBar loadingBar
        , AvatarInfoBinding emptyState
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.feedPager = feedPager;
        this.refreshLayout = refreshLayout;
        this.loadingBar = loadingBar;
        this.emptyState = emptyState;
    }

    /**
     * Takes the default component from DataBindingUtil and delegates to the two-argument overload.
     */
    public static PagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PagerBinding inflate(LayoutInflater inflater, Object nonNull) {
        // Inflates with a null parent and attachToParent false, so the new root is not added to
        // any view group.
        return inflateInternal(inflater, LayoutIds.I, null, false, nonNull);
    }

}
