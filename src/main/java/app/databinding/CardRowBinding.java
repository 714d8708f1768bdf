/*
 * Binds a row layout whose root is a ConstraintLayout with one required CardView child, looked up
 * by id. bind either returns both views wrapped together or throws when the card view is missing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CardRowBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  public CardRowBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @NonNull
  public static CardRowBinding bind(@NonNull View rootView) {
    // Leaves the block for the error below when the card view is missing.
    int id;
    missingId: {
      id = ViewIds.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      return new CardRowBinding((ConstraintLayout) rootView, cardView);
    }
    // Turns the numeric id into its resource name so the error names the missing view; an id that
    // is not a known resource throws Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
