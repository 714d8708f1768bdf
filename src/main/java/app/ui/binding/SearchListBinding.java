/*
 * Holds the search_list layout's views and inflates that layout into a binding of this type. The
 * views include a search bar with its input, three filter items kept as their own
 * ViewHolderBinding objects, icons, and a list with pull-to-refresh. They also include empty,
 * progress and shimmer layouts and an included header held as a TitleDividerBinding. Inflation
 * takes a parent and an attach flag, and the shorter overload forwards with the default binding
 * component. The constructor copies each argument into its final field and does nothing else.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.sheets.LayoutIds;
import ui.databinding.TitleDividerBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.presentation.customView.ObvaToEditText;

public abstract class SearchListBinding extends ViewDataBinding {
    /**
     * mHeaderBinding and the three filter fields hold bindings rather than views, so code that
     * needs their views must go through those objects. A subclass may pass null for any filter.
     */
    public final TitleDividerBinding mHeaderBinding;
    public final ImageView mActionIcon;
    public final ConstraintLayout mActionLayout;
    public final ImageView mCloseIcon;
    public final ViewHolderBinding mFilterOne;
    public final ViewHolderBinding mFilterThree;
    public final ViewHolderBinding mFilterTwo;
    public final ConstraintLayout mHeaderLayout;
    public final ConstraintLayout mListContainer;
    public final ImageView mLeftIcon;
    public final ConstraintLayout mProgressLayout;
    public final ImageView mRightIcon;
    public final RecyclerView mRecyclerView;
    public final ObvaToEditText mSearchInput;
    public final ShimmerFrameLayout mShimmerLayout;
    public final ConstraintLayout mSearchBar;
    public final ObvaToRegularTextView mTitleText;
    public final SwipeRefreshLayout mSwipeRefresh;
    public final ConstraintLayout mContainer;
    public final ConstraintLayout mEmptyLayout;
    /**
     * The parameter order starts with mContainer and ends with mHeaderBinding, and it differs from
     * the field declaration order above, so the field list is no guide to argument positions. With
     * seven ConstraintLayout and four ImageView parameters, a swapped argument still compiles.
     */
    public SearchListBinding(Object component, View root, int localFieldCount
            , ConstraintLayout mContainer
            , RecyclerView mRecyclerView
            , ConstraintLayout mHeaderLayout
            , ConstraintLayout mSearchBar
            , ObvaToEditText mSearchInput
            , ConstraintLayout mListContainer
            , ViewHolderBinding mFilterOne
            , ViewHolderBinding mFilterTwo
            , ViewHolderBinding mFilterThree
            , ImageView mLeftIcon
            , ImageView mRightIcon
            , ConstraintLayout mActionLayout
            , ImageView mActionIcon
            , ConstraintLayout mEmptyLayout
            , ObvaToRegularTextView mTitleText
            , ImageView mCloseIcon
            , ConstraintLayout mProgressLayout
            , ShimmerFrameLayout mShimmerLayout
            , SwipeRefreshLayout mSwipeRefresh
            , TitleDividerBinding mHeaderBinding
            ) {
        super(component, root, localFieldCount);
        this.mContainer = mContainer;
        this.mRecyclerView = mRecyclerView;
        this.mHeaderLayout = mHeaderLayout;
        this.mSearchBar = mSearchBar;
        this.mSearchInput = mSearchInput;
        this.mListContainer = mListContainer;
        this.mFilterOne = mFilterOne;
        this.mFilterTwo = mFilterTwo;
        this.mFilterThree = mFilterThree;
        this.mLeftIcon = mLeftIcon;
        this.mRightIcon = mRightIcon;
        this.mActionLayout = mActionLayout;
        this.mActionIcon = mActionIcon;
        this.mEmptyLayout = mEmptyLayout;
        this.mTitleText = mTitleText;
        this.mCloseIcon = mCloseIcon;
        this.mProgressLayout = mProgressLayout;
        this.mShimmerLayout = mShimmerLayout;
        this.mSwipeRefresh = mSwipeRefresh;
        this.mHeaderBinding = mHeaderBinding;
    }
    public static SearchListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component and casts the result to SearchListBinding, so a layout
     * bound to a different class fails here with ClassCastException.
     */
    @Deprecated
    public static SearchListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SearchListBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.search_list, root, attachToRoot, component);
    }

}
