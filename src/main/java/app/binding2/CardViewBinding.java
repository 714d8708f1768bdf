/*
 * Looks up the CardView child of a ConstraintLayout root by ID and wraps both in a view-binding
 * holder.
 */
package app.binding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class CardViewBinding {

    public final ConstraintLayout root;

    public final CardView cardView;

    public CardViewBinding(ConstraintLayout root, CardView cardView) {
      this.root = root;
      this.cardView = cardView;
    }

    public static CardViewBinding bind(View rootView) {
      int id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        // The resource name, in package:type/entry form, tells which required view was absent;
        // rootView must also be a ConstraintLayout, or the cast on return throws
        // ClassCastException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      return new CardViewBinding((ConstraintLayout) rootView, cardView);
    }

}
