/*
 * Binds a constraint-layout root to three card children and a footer, each found by ID and wrapped
 * by CardViewHolder.bind or TwoViewHolder.bind. The lookups are nested, so each runs only after
 * the previous one succeeds. A nested bind can throw its own NullPointerException for a missing
 * inner view before the next ID here is checked. On any miss at this level, control breaks out of
 * the labelled block with id holding the absent view's ID.
 */
package app.binding2;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ThreeCardsHolder {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardViewHolder first;

  @NonNull
  public final CardViewHolder second;

  @NonNull
  public final CardViewHolder third;

  @NonNull
  public final TwoViewHolder footer;

  public ThreeCardsHolder(@NonNull ConstraintLayout rootView, @NonNull CardViewHolder first,
      @NonNull CardViewHolder second, @NonNull CardViewHolder third,
      @NonNull TwoViewHolder footer) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
    this.third = third;
    this.footer = footer;
  }

  @NonNull
  public static ThreeCardsHolder bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = res.ViewIds.cardFirst;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView != null) {
        CardViewHolder first = CardViewHolder.bind(firstView);
        id = res.ViewIds.cardSecond;
        View secondView = ViewBindings.findChildViewById(rootView, id);
        if (secondView != null) {
          CardViewHolder second = CardViewHolder.bind(secondView);
          id = res.ViewIds.cardThird;
          View thirdView = ViewBindings.findChildViewById(rootView, id);
          if (thirdView != null) {
            CardViewHolder third = CardViewHolder.bind(thirdView);
            id = res.ViewIds.footer;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView != null) {
              TwoViewHolder footer = TwoViewHolder.bind(footerView);
              return new ThreeCardsHolder((ConstraintLayout) rootView, first, second, third, footer);
            }
          }
        }
      }
      break missingId;
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view;
    // for example, it names the footer ID when only the footer is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
