// Stand-in for data-binding compiler output: the base class of layout live_fixtures_item's binding
// (MatchCardBinding, a live match's row in the fixtures list): its views in the order the binding passes them, and the
// match it binds.
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.Matches;

/**
 * Unlike the data-binding library's layout bindings, this base has no static inflate or bind
 * methods and no getter or abstract setter for the match, so only subclasses can reach that field.
 */
public abstract class MatchCardBindingBase extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView matchTypeIcon;
    public final ImageView teamAFlagView;
    public final ImageView teamBFlagView;
    public final TextView matchStatusView;
    public final TextView matchADetails;
    public final RelativeLayout matchBDetails;
    public final TextView eventNameView;
    public final TextView matchDateView;
    public final TextView matchDayView;
    public final TextView matchResultView;
    public final TextView emptyTeamb;
    public final TextView emptyTeama;
    public final TextView ugaLogo;
    public final TextView venueView;
    public final TextView teamANameView;
    public final TextView teamBNameView;
    public final TextView teamAOversView;
    public final TextView teamBOversView;
    public final TextView teamAScoreView;
    public final TextView teamBScoreView;
    public final TextView matchTimeView;
    protected Matches match;

    protected MatchCardBindingBase(Object bindingComponent, View root, int localFieldCount
            , CardView cardView
            , ImageView matchTypeIcon
            , ImageView teamAFlagView
            , ImageView teamBFlagView
            , TextView matchStatusView
            , TextView matchADetails
            , RelativeLayout matchBDetails
            , TextView eventNameView
            , TextView matchDateView
            , TextView matchDayView
            , TextView matchResultView
            , TextView emptyTeamb
            , TextView emptyTeama
            , TextView ugaLogo
            , TextView venueView
            , TextView teamANameView
            , TextView teamBNameView
            , TextView teamAOversView
            , TextView teamBOversView
            , TextView teamAScoreView
            , TextView teamBScoreView
            , TextView matchTimeView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.matchTypeIcon = matchTypeIcon;
        this.teamAFlagView = teamAFlagView;
        this.teamBFlagView = teamBFlagView;
        this.matchStatusView = matchStatusView;
        this.matchADetails = matchADetails;
        this.matchBDetails = matchBDetails;
        this.eventNameView = eventNameView;
        this.matchDateView = matchDateView;
        this.matchDayView = matchDayView;
        this.matchResultView = matchResultView;
        this.emptyTeamb = emptyTeamb;
        this.emptyTeama = emptyTeama;
        this.ugaLogo = ugaLogo;
        this.venueView = venueView;
        this.teamANameView = teamANameView;
        this.teamBNameView = teamBNameView;
        this.teamAOversView = teamAOversView;
        this.teamBOversView = teamBOversView;
        this.teamAScoreView = teamAScoreView;
        this.teamBScoreView = teamBScoreView;
        this.matchTimeView = matchTimeView;
    }
}
