/*
 * Binds a ConstraintLayout that must contain four child views found by id, keeping them as plain
 * View references. bind checks them in order from first to fourth. The first absent view ends the
 * search and is reported in a NullPointerException built from its resource name, so later views
 * are not looked up.
 */
package app.binding2;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class QuadViewBinding {
  public final ConstraintLayout rootView;

  public final View firstView;

  public final View secondView;

  public final View thirdView;

  public final View fourthView;

  public QuadViewBinding(ConstraintLayout rootView, View firstView,
      View secondView, View thirdView, View fourthView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
  }

  /**
   * There is no inflate method here; rootView must already be inflated and be a ConstraintLayout,
   * or the cast in the return throws.
   */
  public static QuadViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = res.ViewIds.firstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = res.ViewIds.secondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = res.ViewIds.thirdView;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = res.ViewIds.fourthView;
      View fourthView = ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      return new QuadViewBinding((ConstraintLayout) rootView, firstView, secondView, thirdView,
          fourthView);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
