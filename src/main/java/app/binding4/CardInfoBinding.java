/*
 * Wraps a card layout's root ConstraintLayout together with its info text, divider and card child
 * views, finding each child by id under the given root. bind checks the three children in a fixed
 * order. It either returns a holder of all four views or throws a NullPointerException naming the
 * first child it could not find.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CardInfoBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final CardView cardView;

    public CardInfoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView infoText,
            @NonNull View dividerView,
            @NonNull CardView cardView
    ) {
        this.rootView = rootView;
        this.infoText = infoText;
        this.dividerView = dividerView;
        this.cardView = cardView;
    }

    @NonNull
    public static CardInfoBinding bind(@NonNull View view) {
        int viewIdInfo = ViewIds.infoText;
        // The lookups are nested, so a later child is searched for only once every earlier one has
        // been found.
        TextView infoText = (TextView) ViewBindings.findChildViewById(view, viewIdInfo);
        if (infoText != null) {
            int viewIdDivider = ViewIds.dividerView;
            View dividerView = ViewBindings.findChildViewById(view, viewIdDivider);
            if (dividerView != null) {
                int viewIdCard = ViewIds.cardView;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, viewIdCard);
                if (cardView != null) {
                    return new CardInfoBinding(
                            (ConstraintLayout) view,
                            infoText,
                            dividerView,
                            cardView
                    );
                }
                // viewIdInfo is reused to carry the id of whichever child was missing. It holds
                // the card's id here and the divider's id in the branch below. When the very first
                // lookup failed, it still holds the info text's own id.
                viewIdInfo = viewIdCard;
            } else {
                viewIdInfo = viewIdDivider;
            }
        }

        // getResourceName turns the missing id into its resource name for the error message. On
        // success the passed view is cast to ConstraintLayout, so a root of any other type fails
        // with a cast error instead.
        String name = view.getResources().getResourceName(viewIdInfo);
        throw new NullPointerException(
                "Missing required view with ID: " + name
        );
    }
}
