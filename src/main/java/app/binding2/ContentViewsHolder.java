/*
 * Binds a constraint-layout root to three required children found by ID. The first two are wrapped
 * by ViewOnlyBinding.bind, and the third by TwoViewHolder.bind, which checks its own children. The
 * lookups run in order and stop at the first missing view. The id variable then still holds that
 * view's ID, which is turned into a resource name for the thrown NullPointerException.
 */
package app.binding2;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContentViewsHolder {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewOnlyBinding first;

  @NonNull
  public final ViewOnlyBinding second;

  @NonNull
  public final TwoViewHolder third;

  public ContentViewsHolder(@NonNull ConstraintLayout rootView, @NonNull ViewOnlyBinding first,
      @NonNull ViewOnlyBinding second, @NonNull TwoViewHolder third) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @NonNull
  public static ContentViewsHolder bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = res.ViewIds.contentFirst;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView != null) {
        ViewOnlyBinding first = ViewOnlyBinding.bind(firstView);
        id = res.ViewIds.contentSecond;
        View secondView = ViewBindings.findChildViewById(rootView, id);
        if (secondView != null) {
          ViewOnlyBinding second = ViewOnlyBinding.bind(secondView);
          id = res.ViewIds.footer;
          View footerView = ViewBindings.findChildViewById(rootView, id);
          if (footerView != null) {
            TwoViewHolder third = TwoViewHolder.bind(footerView);
            return new ContentViewsHolder((ConstraintLayout) rootView, first, second, third);
          }
        }
      }
      // Reached only when a lookup returned null; a complete match returns from inside the block,
      // so the error path below never runs for a full layout.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
