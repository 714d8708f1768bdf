// Stand-in for data-binding compiler output: the base class of layout recent_fixtures_item's binding
// (MatchItemBinding2, a played match's row in the fixtures list): its views in the order the binding passes them, and
// the match it binds.
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.Matches;

/**
 * Keeps the played-match row's views and its match, yet has none of the static inflate or bind
 * methods, match getter or abstract match setter that data-binding library layout bindings carry.
 */
public abstract class RecentMatchBindingBase extends ViewDataBinding {
    public final CardView matchCard;
    public final ImageView backgroundImage;
    public final ImageView teamAFlag;
    public final ImageView teamBFlag;
    public final TextView matchStatusText;
    public final RelativeLayout scoreLayout;
    public final TextView eventNameText;
    public final TextView matchDateText;
    public final TextView matchDayText;
    public final TextView matchResultText;
    public final TextView tossText;
    public final TextView resultText;
    public final TextView timeText;
    public final TextView venueText;
    public final TextView teamANameText;
    public final TextView teamBNameText;
    public final TextView teamAOversText;
    public final TextView teamBOversText;
    public final TextView teamAScoreText;
    public final TextView teamBScoreText;
    public final TextView matchTimeText;
    protected Matches mMatch;

    protected RecentMatchBindingBase(Object bindingComponent, View root, int localFieldCount
            , CardView matchCard
            , ImageView backgroundImage
            , ImageView teamAFlag
            , ImageView teamBFlag
            , TextView matchStatusText
            , RelativeLayout scoreLayout
            , TextView eventNameText
            , TextView matchDateText
            , TextView matchDayText
            , TextView matchResultText
            , TextView tossText
            , TextView resultText
            , TextView timeText
            , TextView venueText
            , TextView teamANameText
            , TextView teamBNameText
            , TextView teamAOversText
            , TextView teamBOversText
            , TextView teamAScoreText
            , TextView teamBScoreText
            , TextView matchTimeText) {
        super(bindingComponent, root, localFieldCount);
        this.matchCard = matchCard;
        this.backgroundImage = backgroundImage;
        this.teamAFlag = teamAFlag;
        this.teamBFlag = teamBFlag;
        this.matchStatusText = matchStatusText;
        this.scoreLayout = scoreLayout;
        this.eventNameText = eventNameText;
        this.matchDateText = matchDateText;
        this.matchDayText = matchDayText;
        this.matchResultText = matchResultText;
        this.tossText = tossText;
        this.resultText = resultText;
        this.timeText = timeText;
        this.venueText = venueText;
        this.teamANameText = teamANameText;
        this.teamBNameText = teamBNameText;
        this.teamAOversText = teamAOversText;
        this.teamBOversText = teamBOversText;
        this.teamAScoreText = teamAScoreText;
        this.teamBScoreText = teamBScoreText;
        this.matchTimeText = matchTimeText;
    }
}
