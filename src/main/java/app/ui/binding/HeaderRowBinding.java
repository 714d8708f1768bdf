/*
 * Binds a header row by finding two required child views by id and keeping them with the root,
 * which must be a ConstraintLayout. Unlike the card row binding it offers only bind, with no
 * inflate.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.sheets.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class HeaderRowBinding {
  public final ConstraintLayout rootView;

  public final View firstView;

  public final View secondView;

  public HeaderRowBinding(ConstraintLayout rootView, View firstView,
      View secondView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  public static HeaderRowBinding bind(View rootView) {
    int id;
    // As in CardRowBinding, id keeps the last id searched so the exception names the child not
    // found; the root is cast only after both children exist.
    missingId: {
      id = ViewIds.firstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = ViewIds.secondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      return new HeaderRowBinding((ConstraintLayout) rootView, firstView, secondView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
