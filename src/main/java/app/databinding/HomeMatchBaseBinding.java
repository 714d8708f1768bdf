/*
 * Abstract base of a match-card binding. It keeps public final references to the card, the match
 * icon, both teams' flag, name and score views, the date, status, time, number and venue views and
 * a score layout, plus the HomeMatches item that a subclass binds. HomeMatchItemBinding supplies
 * these from its mapped view array, so the constructor's parameter order, which differs from the
 * field order, is what subclasses must follow.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.HomeMatches;

public abstract class HomeMatchBaseBinding extends ViewDataBinding {

    // views
    public final ImageView matchIcon;
    public final CardView matchCard;
    public final ImageView teamAFlagView;
    public final TextView matchDateView;
    public final TextView matchStatusView;
    public final TextView matchTimeView;
    public final TextView teamANameView;
    public final RelativeLayout scoreLayout;
    public final TextView matchNumberView;
    public final TextView matchVenueView;
    public final ImageView teamBFlagView;
    public final TextView teamBNameView;
    public final TextView teamAScoreView;
    public final TextView teamBScoreView;
    // variables
    protected HomeMatches homeMatches;

    /**
     * Each parameter is assigned straight to its field, with no null checks.
     */
    protected HomeMatchBaseBinding(Object bindingComponent,
                                   View root,
                                   int localFieldCount,
                                   ImageView matchIcon,
                                   CardView matchCard,
                                   ImageView teamAFlagView,
                                   ImageView teamBFlagView,
                                   TextView matchDateView,
                                   TextView matchStatusView,
                                   TextView matchTimeView,
                                   TextView teamANameView,
                                   TextView teamBNameView,
                                   RelativeLayout scoreLayout,
                                   TextView matchNumberView,
                                   TextView matchVenueView,
                                   TextView teamAScoreView,
                                   TextView teamBScoreView) {
        // localFieldCount sizes ViewDataBinding's observable slots; HomeMatchItemBinding passes 0
        // because it observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.matchIcon = matchIcon;
        this.matchCard = matchCard;
        this.teamAFlagView = teamAFlagView;
        this.teamBFlagView = teamBFlagView;
        this.matchDateView = matchDateView;
        this.matchStatusView = matchStatusView;
        this.matchTimeView = matchTimeView;
        this.teamANameView = teamANameView;
        this.teamBNameView = teamBNameView;
        this.scoreLayout = scoreLayout;
        this.matchNumberView = matchNumberView;
        this.matchVenueView = matchVenueView;
        this.teamAScoreView = teamAScoreView;
        this.teamBScoreView = teamBScoreView;
    }

}// end HomeMatchBaseBinding
