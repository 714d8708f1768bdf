/*
 * Declares the fields of the toolbar variant of the discover shimmer binding: a nested toolbar
 * binding, a ShimmerFrameLayout, six nested card bindings and a RecyclerView, all set once in the
 * constructor. It offers no inflate method; DiscoverToolbarBinding extends it and fills the fields
 * from its mapped slots.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import ui.databinding.ToolbarBinding;

public abstract class DiscoverToolbarShimmerBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;

    public final ShimmerFrameLayout shimmerView;

    public final DiscoverCardShimmerBinding cardOne;

    public final DiscoverCardShimmerBinding cardTwo;

    public final DiscoverCardShimmerBinding cardThree;

    public final DiscoverCardShimmerBinding cardFour;

    public final DiscoverCardShimmerBinding cardFive;

    public final DiscoverCardShimmerBinding cardSix;

    public final RecyclerView recyclerView;

    /**
     * _localFieldCount comes from the subclass; DiscoverToolbarBinding passes 7, covering the
     * toolbar and the six cards.
     */
    public DiscoverToolbarShimmerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ToolbarBinding toolbar, ShimmerFrameLayout shimmerView,
        DiscoverCardShimmerBinding cardOne, DiscoverCardShimmerBinding cardTwo,
        DiscoverCardShimmerBinding cardThree, DiscoverCardShimmerBinding cardFour,
        DiscoverCardShimmerBinding cardFive, DiscoverCardShimmerBinding cardSix,
        RecyclerView recyclerView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.toolbar = toolbar;
      this.shimmerView = shimmerView;
      this.cardOne = cardOne;
      this.cardTwo = cardTwo;
      this.cardThree = cardThree;
      this.cardFour = cardFour;
      this.cardFive = cardFive;
      this.cardSix = cardSix;
      this.recyclerView = recyclerView;
    }

}
