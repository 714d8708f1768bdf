/*
 * Abstract base binding for a shimmer loading list: a shimmer frame, a RecyclerView, a container,
 * and three placeholder rows each wrapped in a ThreeViewBinding. A subclass supplies all the views
 * through the constructor. The static inflate methods inflate the layout via
 * ViewDataBinding.inflateInternal, with the short form using the default binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding3 extends ViewDataBinding {

  public final ConstraintLayout container;
  public final RecyclerView list;
  public final ShimmerFrameLayout shimmer;
  /**
   * These three can be null, because ShimmerListContentBinding passes null for any row its
   * bindings array lacks.
   */
  public final ThreeViewBinding first;
  public final ThreeViewBinding second;
  public final ThreeViewBinding third;

  /**
   * Parameter order differs from field order; the subclass fills second and third from slots 4 and
   * 3.
   */
  public ShimmerListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout shimmer, RecyclerView list, ThreeViewBinding first,
      ThreeViewBinding second, ThreeViewBinding third, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmer = shimmer;
    this.list = list;
    this.first = first;
    this.second = second;
    this.third = third;
    this.container = container;
  }

  @NonNull
  public static ShimmerListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShimmerListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, res.LayoutIds.shimmerList, root, attachToRoot, component);
  }
}
