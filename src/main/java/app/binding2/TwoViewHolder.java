/*
 * Binds a constraint-layout root to two required children found by ID. It returns them in a holder
 * or throws a NullPointerException naming the first missing one. It serves as the footer part
 * nested in ContentViewsHolder and ThreeCardsHolder.
 */
package app.binding2;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TwoViewHolder {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View first;

  @NonNull
  public final View second;

  public TwoViewHolder(@NonNull ConstraintLayout rootView, @NonNull View first,
      @NonNull View second) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
  }

  @NonNull
  public static TwoViewHolder bind(@NonNull View rootView) {
    // If footerFirst is absent, footerSecond is never looked up and the message reports
    // footerFirst.
    int id = res.ViewIds.footerFirst;
    View firstView = ViewBindings.findChildViewById(rootView, id);
    if (firstView != null) {
      id = res.ViewIds.footerSecond;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView != null) {
        return new TwoViewHolder((ConstraintLayout) rootView, firstView, secondView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
