/*
 * Holds final references to the views of the item layout: two side images, a RecyclerView, a
 * title, a content container, a poster image, a shimmer container and nine included sub-layouts
 * wrapped as LayoutBinding. Concrete subclasses such as ItemBinding resolve the views and pass
 * them in. The static inflate methods build one from res.LayoutIds.item. Callers reach the inner
 * views of a sub-layout through its LayoutBinding field, not through this class.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;

public abstract class BaseItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageRight;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * itemLayout1 through itemLayout9 each wrap one included sub-layout, and nothing here tells them
   * apart but the number in the name.
   */
  @NonNull
  public final LayoutBinding itemLayout1;

  @NonNull
  public final LayoutBinding itemLayout2;

  @NonNull
  public final LayoutBinding itemLayout3;

  @NonNull
  public final LayoutBinding itemLayout4;

  @NonNull
  public final LayoutBinding itemLayout5;

  @NonNull
  public final LayoutBinding itemLayout6;

  @NonNull
  public final LayoutBinding itemLayout7;

  @NonNull
  public final LayoutBinding itemLayout8;

  @NonNull
  public final LayoutBinding itemLayout9;

  @NonNull
  public final ObvaToMediumTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SimpleDraweeView posterImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Arguments are assigned in declaration order, so a subclass must pass the nine LayoutBinding
   * values in itemLayout1-to-9 order. Swapping two still compiles but points the fields at the
   * wrong sub-layouts.
   */
  public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageLeft, AppCompatImageView imageRight, RecyclerView recyclerView,
      LayoutBinding itemLayout1, LayoutBinding itemLayout2, LayoutBinding itemLayout3,
      LayoutBinding itemLayout4, LayoutBinding itemLayout5, LayoutBinding itemLayout6,
      LayoutBinding itemLayout7, LayoutBinding itemLayout8, LayoutBinding itemLayout9,
      ObvaToMediumTextView titleText, ConstraintLayout contentLayout,
      SimpleDraweeView posterImage, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.recyclerView = recyclerView;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.itemLayout4 = itemLayout4;
    this.itemLayout5 = itemLayout5;
    this.itemLayout6 = itemLayout6;
    this.itemLayout7 = itemLayout7;
    this.itemLayout8 = itemLayout8;
    this.itemLayout9 = itemLayout9;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.posterImage = posterImage;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static BaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; a caller that needs a specific component
    // uses the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated item view is added to root.
    return ViewDataBinding.inflateInternal(inflater, res.LayoutIds.item, root, attachToRoot, component);
  }
}
