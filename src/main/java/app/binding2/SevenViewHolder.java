/*
 * Binds a card root to four plain child views and two nested stat cards, each required and found
 * by ID. bind checks the IDs one after another in nested ifs, wrapping the two stat views with
 * CardViewBinding.bind as it reaches them. It returns the holder only when all six are present.
 * Any miss falls through to the shared error path with id still set to the failing lookup.
 */
package app.binding2;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class SevenViewHolder {
  @NonNull
  public final CardView card;

  @NonNull
  public final View first;

  @NonNull
  public final View second;

  @NonNull
  public final View third;

  @NonNull
  public final View fourth;

  @NonNull
  public final CardViewBinding firstStat;

  @NonNull
  public final CardViewBinding secondStat;

  public SevenViewHolder(@NonNull CardView card, @NonNull View first, @NonNull View second,
      @NonNull View third, @NonNull View fourth, @NonNull CardViewBinding firstStat,
      @NonNull CardViewBinding secondStat) {
    this.card = card;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.firstStat = firstStat;
    this.secondStat = secondStat;
  }

  @NonNull
  public static SevenViewHolder bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup, so id names the first missing view. For example,
    // if rowSecond is absent, the exception reports rowSecond and later IDs are never checked.
    int id = res.ViewIds.rowFirst;
    View firstView = ViewBindings.findChildViewById(rootView, id);
    if (firstView != null) {
      id = res.ViewIds.rowSecond;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView != null) {
        id = res.ViewIds.rowThird;
        View thirdView = ViewBindings.findChildViewById(rootView, id);
        if (thirdView != null) {
          id = res.ViewIds.content;
          View content = ViewBindings.findChildViewById(rootView, id);
          if (content != null) {
            id = res.ViewIds.statFirst;
            View stat0 = ViewBindings.findChildViewById(rootView, id);
            if (stat0 != null) {
              CardViewBinding firstStat = CardViewBinding.bind(stat0);
              id = res.ViewIds.statSecond;
              View stat1 = ViewBindings.findChildViewById(rootView, id);
              if (stat1 != null) {
                CardViewBinding secondStat = CardViewBinding.bind(stat1);
                // The fourth field holds the child found by the content ID.
                return new SevenViewHolder((CardView) rootView, firstView, secondView, thirdView, content, firstStat, secondStat);
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
