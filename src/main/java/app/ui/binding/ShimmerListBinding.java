package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.sheets.LayoutIds;

/**
 * Holds the list, shimmer placeholder and text views of a loading list. Subclasses pass every view
 * in this constructor's order.
 */
public abstract class ShimmerListBinding extends ViewDataBinding {

    public final ObvaToRegularTextView headerText;

    public final ConstraintLayout firstLayout;

    public final ConstraintLayout secondLayout;

    public final ObvaToRegularTextView descriptionText;

    public final ConstraintLayout thirdLayout;

    public final ProgressBar loadingBar;

    public final RecyclerView listView;

    public final ShimmerFrameLayout shimmerLayout;

    public final ObvaToMediumTextView nameText;

    public final ObvaToRegularTextView actionText;

    /**
     * There are ten views. Five of them are ConstraintLayout or ObvaToRegularTextView, so a
     * swapped argument of the same type still compiles.
     */
    public ShimmerListBinding(Object bindingComponent, View root, int localFieldCount,
                                 ObvaToRegularTextView headerText, ConstraintLayout firstLayout,
                                 ConstraintLayout secondLayout, ObvaToRegularTextView descriptionText,
                                 ConstraintLayout thirdLayout, ProgressBar loadingBar, RecyclerView listView,
                                 ShimmerFrameLayout shimmerLayout, ObvaToMediumTextView nameText,
                                 ObvaToRegularTextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.descriptionText = descriptionText;
        this.thirdLayout = thirdLayout;
        this.loadingBar = loadingBar;
        this.listView = listView;
        this.shimmerLayout = shimmerLayout;
        this.nameText = nameText;
        this.actionText = actionText;
    }

    /**
     * Inflate for this binding using the standard LayoutInflater.
     * @param inflater The LayoutInflater to use.
     * @param parent The parent ViewGroup.
     * @param attachToParent Whether to attach to parent.
     * @return The inflated binding.
     */
    public static ShimmerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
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
    public static ShimmerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
                                             Object bindingComponent) {
        // Passing parent gives the root that parent's layout params. attachToParent decides
        // whether the root is also added to it.
        return inflateInternal(inflater, LayoutIds.shimmerList, parent, attachToParent, bindingComponent);
    }
}
