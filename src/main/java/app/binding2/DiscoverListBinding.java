/*
 * Binds the discover list layout with plain view lookups rather than data binding. bind finds six
 * required child views by id in a fixed order, wraps the three group views in ThreeViewBinding,
 * and returns a holder with final fields. The first missing view stops the search and is reported
 * as a NullPointerException that carries its resource name. inflate creates the view without
 * attaching it through the inflater and then binds the root.
 */
package app.binding2;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public final class DiscoverListBinding {
  public final ConstraintLayout rootView;

  public final ShimmerFrameLayout shimmerLayout;

  public final ThreeViewBinding firstSection;

  public final ThreeViewBinding secondSection;

  public final ThreeViewBinding thirdSection;

  public final RecyclerView recyclerView;

  public final ObvaToRegularTextView titleView;

  public DiscoverListBinding(ConstraintLayout rootView,
      ShimmerFrameLayout shimmerLayout, ThreeViewBinding firstSection,
      ThreeViewBinding secondSection, ThreeViewBinding thirdSection,
      RecyclerView recyclerView, ObvaToRegularTextView titleView) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DiscoverListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the new root rather than the parent,
    // so bind gets the layout's own root while the parent still supplies layout params. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(res.LayoutIds.discoverList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DiscoverListBinding bind(View rootView) {
    int id;
    // Each lookup stores its id first, so after a break id names the missing view; for example, a
    // missing secondGroup jumps past the return with id equal to res.ViewIds.secondGroup, and the
    // already bound first section is dropped.
    missingId: {
      id = res.ViewIds.shimmerLayout;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = res.ViewIds.firstGroup;
      View firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }
      ThreeViewBinding firstSection = ThreeViewBinding.bind(firstGroup);

      id = res.ViewIds.secondGroup;
      View secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }
      ThreeViewBinding secondSection = ThreeViewBinding.bind(secondGroup);

      id = res.ViewIds.thirdGroup;
      View thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }
      ThreeViewBinding thirdSection = ThreeViewBinding.bind(thirdGroup);

      id = res.ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = res.ViewIds.titleView;
      ObvaToRegularTextView titleView = (ObvaToRegularTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new DiscoverListBinding((ConstraintLayout) rootView, shimmerLayout, firstSection,
          secondSection, thirdSection, recyclerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
