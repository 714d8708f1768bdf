/*
 * Declares the typed references for the home screen. These are a scroll container; top, middle,
 * bottom and footer sections, each with a layout, list and title; four Group views; three shimmer
 * placeholders; several text views; and an included sections binding. The constructor stores the
 * views after ViewDataBinding is set up. Both inflate overloads route through
 * ViewDataBinding.inflateInternal with res.LayoutIds.homeScreen. HomeFragmentBindingImpl locates
 * the views and supplies them to the constructor, and the fields are final, so each is assigned
 * once.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HomeScreenBinding extends ViewDataBinding {

    /**
     * Holds the scrollable content. In HomeFragmentBindingImpl it is slot 15, located by
     * ViewIds.scrollContainer.
     */
    @SuppressWarnings("unused")
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollContainer;
    @SuppressWarnings("unused")
    @NonNull
    public final com.miriria.base.presentation.customView.ObvaToMediumTextView titleText;
    /**
     * A ConstraintLayout Group controls the visibility of the views it references. There are four
     * here: groupHeader, groupMiddle, groupBottom and groupFooter.
     */
    @SuppressWarnings("unused")
    @NonNull
    public final androidx.constraintlayout.widget.Group groupHeader;
    @SuppressWarnings("unused")
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    /**
     * One of three shimmer placeholders, alongside shimmerBottom and shimmerFooter. This class
     * does not start or stop any of them.
     */
    @SuppressWarnings("unused")
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerTop;
    /**
     * topList, middleList, bottomList and footerList are RecyclerViews. The binding only holds
     * them and sets no adapter on them.
     */
    @SuppressWarnings("unused")
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView topList;
    @SuppressWarnings("unused")
    @NonNull
    public final com.miriria.base.presentation.customView.ObvaToMediumTextView topTitle;
    @SuppressWarnings("unused")
    @NonNull
    public final androidx.constraintlayout.widget.Group groupMiddle;
    @SuppressWarnings("unused")
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout middleLayout;
    @SuppressWarnings("unused")
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView middleList;
    @SuppressWarnings("unused")
    @NonNull
    public final com.miriria.base.presentation.customView.ObvaToMediumTextView middleTitle;
    @SuppressWarnings("unused")
    @NonNull
    public final androidx.constraintlayout.widget.Group groupBottom;
    @SuppressWarnings("unused")
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @SuppressWarnings("unused")
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bottomList;
    @SuppressWarnings("unused")
    @NonNull
    public final com.miriria.base.presentation.customView.ObvaToMediumTextView bottomTitle;
    @SuppressWarnings("unused")
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerBottom;
    /**
     * errorText and emptyText are plain references. HomeFragmentBindingImpl only clears their tags
     * and themes them, and the binding code sets neither their text nor their visibility.
     */
    @SuppressWarnings("unused")
    @NonNull
    public final com.miriria.base.presentation.customView.ObvaToMediumTextView errorText;
    /**
     * The only nullable field. HomeFragmentBindingImpl passes null when the included sections view
     * is absent from the layout, so check before use.
     */
    @SuppressWarnings("unused")
    @Nullable
    public final SectionsBinding sectionsBinding;
    @SuppressWarnings("unused")
    @NonNull
    public final com.miriria.base.presentation.customView.ObvaToMediumTextView emptyText;
    /**
     * Unlike the other text fields, this is an ObvaToRegularTextView. HomeFragmentBindingImpl
     * neither clears its tag nor themes it.
     */
    @SuppressWarnings("unused")
    @NonNull
    public final com.miriria.base.presentation.customView.ObvaToRegularTextView subtitleText;
    @SuppressWarnings("unused")
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerFooter;
    @SuppressWarnings("unused")
    @NonNull
    public final androidx.constraintlayout.widget.Group groupFooter;
    @SuppressWarnings("unused")
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @SuppressWarnings("unused")
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView footerList;
    @SuppressWarnings("unused")
    @NonNull
    public final com.miriria.base.presentation.customView.ObvaToMediumTextView footerTitle;
    @SuppressWarnings("unused")
    @NonNull
    public final com.miriria.base.presentation.customView.ObvaToMediumTextView footerSubtitle;

    /**
     * The parameter order must match the positional arguments in HomeFragmentBindingImpl. Many
     * neighbouring parameters share a type, such as the runs of ObvaToMediumTextView. A swapped
     * pair still compiles and silently binds the wrong view. Every argument except sectionsBinding
     * must be non-null.
     */
    public HomeScreenBinding(@NonNull Object _bindingComponent, @NonNull View root, int localFieldCount,
            @NonNull androidx.core.widget.NestedScrollView scrollContainer, @NonNull com.miriria.base.presentation.customView.ObvaToMediumTextView titleText,
            @NonNull androidx.constraintlayout.widget.Group groupHeader, @NonNull androidx.constraintlayout.widget.ConstraintLayout topLayout, @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerTop,
            @NonNull androidx.recyclerview.widget.RecyclerView topList, @NonNull com.miriria.base.presentation.customView.ObvaToMediumTextView topTitle, @NonNull androidx.constraintlayout.widget.Group groupMiddle,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout middleLayout, @NonNull androidx.recyclerview.widget.RecyclerView middleList, @NonNull com.miriria.base.presentation.customView.ObvaToMediumTextView middleTitle,
            @NonNull androidx.constraintlayout.widget.Group groupBottom, @NonNull androidx.constraintlayout.widget.ConstraintLayout bottomLayout, @NonNull androidx.recyclerview.widget.RecyclerView bottomList,
            @NonNull com.miriria.base.presentation.customView.ObvaToMediumTextView bottomTitle, @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerBottom, @NonNull com.miriria.base.presentation.customView.ObvaToMediumTextView errorText,
            @Nullable SectionsBinding sectionsBinding, @NonNull com.miriria.base.presentation.customView.ObvaToMediumTextView emptyText, @NonNull com.miriria.base.presentation.customView.ObvaToRegularTextView subtitleText,
            @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerFooter, @NonNull androidx.constraintlayout.widget.Group groupFooter, @NonNull androidx.constraintlayout.widget.ConstraintLayout footerLayout,
            @NonNull androidx.recyclerview.widget.RecyclerView footerList, @NonNull com.miriria.base.presentation.customView.ObvaToMediumTextView footerTitle, @NonNull com.miriria.base.presentation.customView.ObvaToMediumTextView footerSubtitle) {
        // ViewDataBinding must be initialised before any field assignment. The fields are then
        // copied in declaration order.
        super(_bindingComponent, root, localFieldCount);
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.groupHeader = groupHeader;
        this.topLayout = topLayout;
        this.shimmerTop = shimmerTop;
        this.topList = topList;
        this.topTitle = topTitle;
        this.groupMiddle = groupMiddle;
        this.middleLayout = middleLayout;
        this.middleList = middleList;
        this.middleTitle = middleTitle;
        this.groupBottom = groupBottom;
        this.bottomLayout = bottomLayout;
        this.bottomList = bottomList;
        this.bottomTitle = bottomTitle;
        this.shimmerBottom = shimmerBottom;
        this.errorText = errorText;
        this.sectionsBinding = sectionsBinding;
        this.emptyText = emptyText;
        this.subtitleText = subtitleText;
        this.shimmerFooter = shimmerFooter;
        this.groupFooter = groupFooter;
        this.footerLayout = footerLayout;
        this.footerList = footerList;
        this.footerTitle = footerTitle;
        this.footerSubtitle = footerSubtitle;
    }

    /**
     * Overload that takes an explicit binding component. The three-argument version below supplies
     * the default one instead.
     */
    @Deprecated
    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates res.LayoutIds.homeScreen into parent, attaching it when
        // attachToParent is true, and returns the binding created for that layout. The cast throws
        // ClassCastException if that binding is not a HomeScreenBinding.
        return (HomeScreenBinding) ViewDataBinding.inflateInternal(inflater, res.LayoutIds.homeScreen, parent,
                attachToParent, bindingComponent);
    }

    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Uses the process-wide default component from DataBindingUtil, which is null if none was
        // set, and forwards to the deprecated overload.
        Object bindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, bindingComponent);
    }
}
