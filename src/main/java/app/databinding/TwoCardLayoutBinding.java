package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a layout holding two included card layouts, firstCard and secondCard, each bound in turn
 * through CardItemBinding.bind. bind checks the first card before the second, and the root must be
 * a ConstraintLayout.
 */
public final class TwoCardLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardItemBinding firstCard;

  @NonNull
  public final CardItemBinding secondCard;

  public TwoCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardItemBinding firstCard, @NonNull CardItemBinding secondCard) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
  }

  @NonNull
  public static TwoCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block for the error below as soon as a required child view is missing.
    int id;
    missingId: {
      id = ViewIds.firstCard;
      View firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }
      // This nested bind throws its own error if the included card lacks its inner card view,
      // before the second card is looked up.
      CardItemBinding binding_firstCard = CardItemBinding.bind(firstCard);

      id = ViewIds.secondCard;
      View secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }
      CardItemBinding binding_secondCard = CardItemBinding.bind(secondCard);

      return new TwoCardLayoutBinding((ConstraintLayout) rootView, binding_firstCard,
          binding_secondCard);
    }
    // Only reached by a break; id then holds the id that failed, and an unknown resource id makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
