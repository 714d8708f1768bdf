/*
 * Holds a card root and one required child looked up by ID. bind throws a NullPointerException
 * naming that resource when the child is missing, and casts the root itself to CardView.
 */
package app.binding2;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class CardViewHolder {
  @NonNull
  public final CardView card;

  @NonNull
  public final View content;

  public CardViewHolder(@NonNull CardView card, @NonNull View content) {
    this.card = card;
    this.content = content;
  }

  @NonNull
  public static CardViewHolder bind(@NonNull View rootView) {
    int id = res.ViewIds.avatar;
    View content = ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if rootView is not a CardView.
    return new CardViewHolder((CardView) rootView, content);
  }
}
