/*
 * Typed handle over the shimmerList layout. Besides its plain views (a RecyclerView, a
 * ShimmerFrameLayout, three constraint layouts and a header text), it holds six nested
 * ListItemBinding fields, one for each included item layout. The inflate pair resolves
 * LayoutIds.shimmerList through ViewDataBinding.inflateInternal, optionally attaching the result
 * to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;

import resources.LayoutIds;

public abstract class ShimmerListBinding extends ViewDataBinding {
  /**
   * These nested bindings can be null, because the concrete constructor passes null for any
   * include whose view was not found.
   */
  public final ListItemBinding itemOne;

  public final ListItemBinding itemTwo;

  public final ListItemBinding itemThree;

  public final ListItemBinding itemFour;

  public final ListItemBinding itemFive;

  public final ListItemBinding itemSix;

  public final RecyclerView recyclerView;

  public final ConstraintLayout contentLayout;

  public final ObvaToMediumTextView headerText;

  public final ShimmerFrameLayout shimmerLayout;

  public final ConstraintLayout emptyLayout;

  public final ConstraintLayout loadingLayout;

  /**
   * Fields follow the parameters exactly, with the six nested bindings first, in item order.
   */
  public ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListItemBinding itemOne, ListItemBinding itemTwo, ListItemBinding itemThree,
      ListItemBinding itemFour, ListItemBinding itemFive, ListItemBinding itemSix,
      RecyclerView recyclerView, ConstraintLayout contentLayout,
      ObvaToMediumTextView headerText, ShimmerFrameLayout shimmerLayout,
      ConstraintLayout emptyLayout, ConstraintLayout loadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.shimmerLayout = shimmerLayout;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
  }

  public static ShimmerListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards the parent and attach flag
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShimmerListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, the caller must add getRoot() to its container.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.shimmerList, root, attachToRoot, component);
  }
}
