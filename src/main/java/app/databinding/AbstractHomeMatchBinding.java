/*
 * Base data binding class for a match card: a subclass constructor passes in the card, flag, name,
 * score, overs, date, time and status views, which are kept in final public fields, and the
 * subclass reads homeMatch when binding values into those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.HomeMatches;

public abstract class AbstractHomeMatchBinding extends ViewDataBinding {
	public final ImageView teamABackground;

	public final CardView cardView;

	public final ImageView teamAFlag;

	public final ImageView teamBFlag;

	public final TextView matchDate;

	public final TextView matchStatus;

	public final TextView matchTime;

	public final TextView teamAName;

	public final TextView teamBName;

	public final RelativeLayout highlightLayout;

	public final TextView teamALabel;

	public final TextView teamBLabel;

	public final TextView teamAOvers;

	public final TextView teamBOvers;

	public final TextView teamAScore;

	public final TextView teamBScore;

	/**
	 * Set by the subclass's setter and read on each binding pass and on each click; it is null
	 * until a match is set.
	 */
	protected HomeMatches homeMatch;

	/**
	 * Protected, so only a subclass can build it; localFieldCount goes to ViewDataBinding as the
	 * number of observable fields tracked, which is zero in HomeMatchBinding.
	 */
	protected AbstractHomeMatchBinding(Object bindingComponent, View root, int localFieldCount, ImageView teamABackground, CardView cardView, ImageView teamAFlag, ImageView teamBFlag, TextView matchDate, TextView matchStatus, TextView matchTime, TextView teamAName, TextView teamBName, RelativeLayout highlightLayout, TextView teamALabel, TextView teamBLabel, TextView teamAOvers, TextView teamBOvers, TextView teamAScore, TextView teamBScore) {
		super(bindingComponent, root, localFieldCount);
		this.teamABackground = teamABackground;
		this.cardView = cardView;
		this.teamAFlag = teamAFlag;
		this.teamBFlag = teamBFlag;
		this.matchDate = matchDate;
		this.matchStatus = matchStatus;
		this.matchTime = matchTime;
		this.teamAName = teamAName;
		this.teamBName = teamBName;
		this.highlightLayout = highlightLayout;
		this.teamALabel = teamALabel;
		this.teamBLabel = teamBLabel;
		this.teamAOvers = teamAOvers;
		this.teamBOvers = teamBOvers;
		this.teamAScore = teamAScore;
		this.teamBScore = teamBScore;
	}
}
