/*
 * Binds a layout with two included row layouts, firstRow and secondRow, each bound by
 * CardRowBinding.bind. The first row is found and bound before the second is looked up, and the
 * root is cast to ConstraintLayout only once both are found.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TwoCardRowBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardRowBinding firstRow;

  @NonNull
  public final CardRowBinding secondRow;

  public TwoCardRowBinding(@NonNull ConstraintLayout rootView, @NonNull CardRowBinding firstRow,
      @NonNull CardRowBinding secondRow) {
    this.rootView = rootView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
  }

  @NonNull
  public static TwoCardRowBinding bind(@NonNull View rootView) {
    // Leaves the block for the error below as soon as a required child view is missing.
    int id;
    missingId: {
      id = ViewIds.firstRow;
      View firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }
      // A row without its inner card view makes this call throw from CardRowBinding, so the second
      // row is never looked up.
      CardRowBinding binding_firstRow = CardRowBinding.bind(firstRow);

      id = ViewIds.secondRow;
      View secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }
      CardRowBinding binding_secondRow = CardRowBinding.bind(secondRow);

      return new TwoCardRowBinding((ConstraintLayout) rootView, binding_firstRow, binding_secondRow);
    }
    // Reached only by a break, with id still holding the failed lookup; the resource name makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
