/*
 * Binds a card layout whose root is a ConstraintLayout holding one required CardView, found by id.
 * bind either returns a binding holding both views or throws when the card view is absent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  public CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Leaves the block for the error below when the card view is missing.
    int id;
    missingId: {
      id = ViewIds.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      return new CardItemBinding((ConstraintLayout) rootView, cardView);
    }
    // The resource name puts a readable id in the message; if the id is not a known resource,
    // Android throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
