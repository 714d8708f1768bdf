// Stand-in for data-binding compiler output: the base class of layout upcoming_fixtures_item's binding
// (MatchItemBinding, an upcoming match's row in the fixtures list): its views in the order the binding passes them,
// and the match it binds.
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.Matches;

/**
 * Holds the row's views and its match, but lacks the static inflate and bind methods and the
 * getter and abstract setter for the match that a data-binding library layout binding declares.
 */
public abstract class MatchItemBindingBase extends ViewDataBinding {
    public final ImageView calendarImage;
    public final Button ticketButton;
    public final ImageView img;
    public final CardView layout;
    public final ImageView team1Img;
    public final ImageView team2Img;
    public final TextView textEventStatus;
    public final RelativeLayout scoreLayout;
    public final TextView textItem;
    public final TextView textItemTime;
    public final TextView textItemTime2;
    public final TextView textSchedule;
    public final TextView tossText;
    public final TextView resultText;
    public final TextView timeText;
    public final TextView venueText;
    public final TextView teamANameText;
    public final TextView teamBNameText;
    public final TextView score1;
    public final TextView score2;
    public final TextView timeCentralrun;
    protected Matches mMatches;

    protected MatchItemBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView calendarImage
            , Button ticketButton
            , ImageView img
            , CardView layout
            , ImageView team1Img
            , ImageView team2Img
            , TextView textEventStatus
            , RelativeLayout scoreLayout
            , TextView textItem
            , TextView textItemTime
            , TextView textItemTime2
            , TextView textSchedule
            , TextView tossText
            , TextView resultText
            , TextView timeText
            , TextView venueText
            , TextView teamANameText
            , TextView teamBNameText
            , TextView score1
            , TextView score2
            , TextView timeCentralrun) {
        super(bindingComponent, root, localFieldCount);
        this.calendarImage = calendarImage;
        this.ticketButton = ticketButton;
        this.img = img;
        this.layout = layout;
        this.team1Img = team1Img;
        this.team2Img = team2Img;
        this.textEventStatus = textEventStatus;
        this.scoreLayout = scoreLayout;
        this.textItem = textItem;
        this.textItemTime = textItemTime;
        this.textItemTime2 = textItemTime2;
        this.textSchedule = textSchedule;
        this.tossText = tossText;
        this.resultText = resultText;
        this.timeText = timeText;
        this.venueText = venueText;
        this.teamANameText = teamANameText;
        this.teamBNameText = teamBNameText;
        this.score1 = score1;
        this.score2 = score2;
        this.timeCentralrun = timeCentralrun;
    }
}
