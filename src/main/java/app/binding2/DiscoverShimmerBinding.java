/*
 * Declares the views of the discover_shimmer layout (a ShimmerFrameLayout, six nested card
 * bindings, a RecyclerView and a title text) and inflates that layout as a binding of this type.
 * The three-argument inflate supplies the default component and delegates to the four-argument
 * form, which inflates through ViewDataBinding and casts. DiscoverShimmerCardBinding extends this
 * class, fills these fields from its mapped slots and drives the six cards.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class DiscoverShimmerBinding extends ViewDataBinding {

    public final ShimmerFrameLayout shimmerView;

    /**
     * The six card fields are nested bindings, not views; DiscoverShimmerCardBinding invalidates,
     * checks and executes each of them alongside itself.
     */
    public final DiscoverCardShimmerBinding cardOne;

    public final DiscoverCardShimmerBinding cardTwo;

    public final DiscoverCardShimmerBinding cardThree;

    public final DiscoverCardShimmerBinding cardFour;

    public final DiscoverCardShimmerBinding cardFive;

    public final DiscoverCardShimmerBinding cardSix;

    public final RecyclerView recyclerView;

    public final ObvaToRegularTextView titleView;

    /**
     * _localFieldCount comes from the subclass; DiscoverShimmerCardBinding passes 6, matching the
     * six card cases in its onFieldChange.
     */
    public DiscoverShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount, ShimmerFrameLayout shimmerView,
        DiscoverCardShimmerBinding cardOne, DiscoverCardShimmerBinding cardTwo,
        DiscoverCardShimmerBinding cardThree, DiscoverCardShimmerBinding cardFour,
        DiscoverCardShimmerBinding cardFive, DiscoverCardShimmerBinding cardSix,
        RecyclerView recyclerView, ObvaToRegularTextView titleView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.shimmerView = shimmerView;
      this.cardOne = cardOne;
      this.cardTwo = cardTwo;
      this.cardThree = cardThree;
      this.cardFour = cardFour;
      this.cardFive = cardFive;
      this.cardSix = cardSix;
      this.recyclerView = recyclerView;
      this.titleView = titleView;
    }

   /**
    * Inflate with default binding component
    */
    public static DiscoverShimmerBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiscoverShimmerBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
      return (DiscoverShimmerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.discover_shimmer, root, attachToRoot, bindingComponent);
    }

}
