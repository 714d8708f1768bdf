/*
 * Holds final references to the views of a match card (a CardView, images, text views and a
 * RelativeLayout for the score), plus a protected HomeMatches field. Subclasses set that field and
 * read it during binding. The single constructor fixes every view reference, so they cannot change
 * afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.HomeMatches;

public abstract class MatchItemBindingBase2 extends ViewDataBinding {
    @NonNull
    public final CardView matchCard;

    @NonNull
    public final ImageView teamALogo;

    @NonNull
    public final ImageView teamBLogo;

    @NonNull
    public final ImageView leftBadge;

    @NonNull
    public final TextView matchDateText;

    @NonNull
    public final TextView matchStatusText;

    @NonNull
    public final TextView teamANameText;

    @NonNull
    public final TextView teamBNameText;

    @NonNull
    public final TextView venueText;

    @NonNull
    public final TextView groundText;

    @NonNull
    public final RelativeLayout scoreLayout;

    @NonNull
    public final TextView matchDayText;

    @NonNull
    public final TextView tossText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView teamAOversText;

    @NonNull
    public final TextView teamBOversText;

    @NonNull
    public final TextView teamAScoreText;

    @NonNull
    public final TextView teamBScoreText;

    /**
     * This field is protected and never assigned here, so it is null until a subclass sets it.
     * Binding code therefore has to handle a null match.
     */
    protected HomeMatches match;

    /**
     * Most parameters are TextViews and share one type, so a subclass must pass them in the
     * declared order. Swapping two still compiles but binds data to the wrong view.
     */
    protected MatchItemBindingBase2(Object _bindingComponent, View _root, int _localFieldCount
        , CardView matchCard, ImageView teamALogo, ImageView teamBLogo, ImageView leftBadge
        , TextView matchDateText, TextView matchStatusText, TextView teamANameText
        , TextView teamBNameText, TextView venueText, TextView groundText, RelativeLayout scoreLayout
        , TextView matchDayText, TextView tossText, TextView timeText, TextView teamAOversText
        , TextView teamBOversText, TextView teamAScoreText, TextView teamBScoreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.matchCard = matchCard;
        this.teamALogo = teamALogo;
        this.teamBLogo = teamBLogo;
        this.leftBadge = leftBadge;
        this.matchDateText = matchDateText;
        this.matchStatusText = matchStatusText;
        this.teamANameText = teamANameText;
        this.teamBNameText = teamBNameText;
        this.venueText = venueText;
        this.groundText = groundText;
        this.scoreLayout = scoreLayout;
        this.matchDayText = matchDayText;
        this.tossText = tossText;
        this.timeText = timeText;
        this.teamAOversText = teamAOversText;
        this.teamBOversText = teamBOversText;
        this.teamAScoreText = teamAScoreText;
        this.teamBScoreText = teamBScoreText;
    }

}
