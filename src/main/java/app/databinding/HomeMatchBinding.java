/*
 * Binds a HomeMatches item to a match card. Team names, flag images, scores, overs, date, time and
 * status go into their views; score and overs colours follow each team's highlight flag, and the
 * team A background drawable follows whether it is a home match. setHomeMatch and invalidateAll
 * set dirty bits and schedule a rebind, and executeBindings snapshots the bits under the lock and
 * writes every view when either bit is set. A click on the card reaches onClick through a
 * ClickHandler, and onClick forwards it to the current item.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telvora.R;
import com.telvora.repository.models.mapped.HomeMatches;

import callback.ClickHandler;
import app.di.main.ImageBindings;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class HomeMatchBinding extends AbstractHomeMatchBinding implements ClickHandler.ClickCallback {
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	// Views that have an id but no binding expression, mapped to their index in the bindings array
	static {
		sViewsWithIds.put(R.id.layoutTeamA, 13);
		sViewsWithIds.put(R.id.layoutTeamB, 14);
		sViewsWithIds.put(R.id.vImageBackground, 15);
	}

	/**
	 * Created once in the constructor and attached to the card only on full refreshes (bit 2);
	 * onClick reads homeMatch at click time, so the listener needs no reattaching when the item
	 * changes.
	 */
	private final View.OnClickListener clickListener1;
	/**
	 * Bit 1 marks a new item and bit 2 a full refresh; the constructor's final invalidateAll()
	 * replaces the initial -1 with 2.
	 */
	private long dirtyFlags = -1L;

	public HomeMatchBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, null, sViewsWithIds));
	}

	private HomeMatchBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objs) {
		// The objs indexes refer to the 16-entry bindings array built by mapBindings; a wrong
		// index here throws a ClassCastException or binds the wrong view.
		super(dataBindingComponent, view, 0, (ImageView) objs[7], (CardView) objs[0], (ImageView) objs[3], (ImageView) objs[10], (TextView) objs[1], (TextView) objs[12], (TextView) objs[2], (TextView) objs[4], (TextView) objs[11], (RelativeLayout) objs[14], (TextView) objs[13], (TextView) objs[15], (TextView) objs[6], (TextView) objs[9], (TextView) objs[5], (TextView) objs[8]);
		this.teamABackground.setTag(null);
		this.cardView.setTag(null);
		this.teamAFlag.setTag(null);
		this.teamBFlag.setTag(null);
		this.matchDate.setTag(null);
		this.matchStatus.setTag(null);
		this.matchTime.setTag(null);
		this.teamAName.setTag(null);
		this.teamBName.setTag(null);
		this.teamAOvers.setTag(null);
		this.teamBOvers.setTag(null);
		this.teamAScore.setTag(null);
		this.teamBScore.setTag(null);
		setRootTag(view);
		// Id 1 is passed back to onClick, which ignores it because the card is the only clickable
		// view.
		this.clickListener1 = new ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (49 != variableId) {
			return false;
		}
		setHomeMatch((HomeMatches) variable);
		return true;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		requestRebind();
	}

	/**
	 * Stores the item before marking bit 1, so the scheduled executeBindings reads the new value;
	 * passing null clears every text and resets the colours and background to their non-highlight,
	 * non-home choices.
	 */
	public void setHomeMatch(HomeMatches homematches) {
		this.homeMatch = homematches;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(49);
		super.requestRebind();
	}

	@Override
	public final void onClick(int i, View view) {
		// A click with no item set does nothing.
		HomeMatches homematches = this.homeMatch;
		if (homematches != null) {
			homematches.onItemClicked();
		}
	}

	@Override
	protected void executeBindings() {
		long flags;
		// Reading and clearing the bits together under the lock means a setter running after the
		// snapshot leaves its bit for the next pass instead of losing it.
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		HomeMatches homeMatches = this.homeMatch;
		Drawable drawable = null;
		String teamBName = null;
		String teamAFlagUrl = null;
		String teamBFlagUrl = null;
		String teamBOvers = null;
		String matchDate = null;
		String matchStatus = null;
		String matchTime = null;
		String teamAScore = null;
		String teamBScore = null;
		String teamAName = null;
		String teamAOvers = null;
		int teamAScoreColor = 0;
		int teamAOversColor = 0;
		int teamBScoreColor = 0;
		int teamBOversColor = 0;
		// Example: setHomeMatch on a fresh binding gives flags 1, so 1 & 3 is nonzero and every
		// value is read; with a null item all strings stay null and the three booleans stay false.
		if ((3 & flags) != 0) {
			boolean highlightTeamA;
			boolean highlightTeamB;
			boolean homeMatchFlag;
			if (homeMatches != null) {
				teamBName = homeMatches.getTeamBName();
				teamAFlagUrl = homeMatches.getTeamAFlagUrl();
				teamBFlagUrl = homeMatches.getTeamBFlagUrl();
				teamBOvers = homeMatches.getTeamBOvers();
				matchDate = homeMatches.getMatchDate();
				highlightTeamA = homeMatches.getHighLightTeamA();
				matchStatus = homeMatches.getMatchStatus();
				highlightTeamB = homeMatches.getHighlightTeamB();
				matchTime = homeMatches.getMatchTime();
				homeMatchFlag = homeMatches.isHomeMatch();
				teamAScore = homeMatches.getTeamAScore();
				teamBScore = homeMatches.getTeamBScore();
				teamAName = homeMatches.getTeamAName();
				teamAOvers = homeMatches.getTeamAOvers();
			} else {
				highlightTeamA = false;
				highlightTeamB = false;
				homeMatchFlag = false;
			}
			if ((flags & 3) != 0) {
				flags = flags | (highlightTeamA ? 2176 : 1088);
			}
			if ((flags & 3) != 0) {
				flags = flags | (highlightTeamB ? 40 : 20);
			}
			if ((3 & flags) != 0) {
				flags = flags | (homeMatchFlag ? 512 : 256);
			}
			// Highlighted scores and overs share one colour resource; when not highlighted, scores
			// and overs each use a different one.
			if (highlightTeamA) {
				teamAScoreColor = ViewDataBinding.getColorFromResource(this.teamAScore, 2131034230);
			} else {
				teamAScoreColor = ViewDataBinding.getColorFromResource(this.teamAScore, 2131034226);
			}
			if (highlightTeamA) {
				teamAOversColor = ViewDataBinding.getColorFromResource(this.teamAOvers, 2131034230);
			} else {
				teamAOversColor = ViewDataBinding.getColorFromResource(this.teamAOvers, 2131034229);
			}
			if (highlightTeamB) {
				teamBScoreColor = ViewDataBinding.getColorFromResource(this.teamBScore, 2131034230);
			} else {
				teamBScoreColor = ViewDataBinding.getColorFromResource(this.teamBScore, 2131034226);
			}
			if (highlightTeamB) {
				teamBOversColor = ViewDataBinding.getColorFromResource(this.teamBOvers, 2131034230);
			} else {
				teamBOversColor = ViewDataBinding.getColorFromResource(this.teamBOvers, 2131034229);
			}
			// A drawable is always chosen and set, so a rebind replaces the previous item's
			// background in both cases.
			if (homeMatchFlag) {
				drawable = AppCompatResources.getDrawable(this.teamABackground.getContext(), 2131165392);
			} else {
				drawable = AppCompatResources.getDrawable(this.teamABackground.getContext(), 2131165275);
			}
		}
		if ((3 & flags) != 0) {
			ViewBindingAdapter.setBackground(this.teamABackground, drawable);
			ImageBindings.loadImage(this.teamAFlag, teamAFlagUrl);
			ImageBindings.loadImage(this.teamBFlag, teamBFlagUrl);
			TextViewBindingAdapter.setText(this.matchDate, matchDate);
			TextViewBindingAdapter.setText(this.matchStatus, matchStatus);
			TextViewBindingAdapter.setText(this.matchTime, matchTime);
			TextViewBindingAdapter.setText(this.teamAName, teamAName);
			TextViewBindingAdapter.setText(this.teamBName, teamBName);
			TextViewBindingAdapter.setText(this.teamAOvers, teamAOvers);
			this.teamAOvers.setTextColor(teamAOversColor);
			TextViewBindingAdapter.setText(this.teamBOvers, teamBOvers);
			this.teamBOvers.setTextColor(teamBOversColor);
			TextViewBindingAdapter.setText(this.teamAScore, teamAScore);
			this.teamAScore.setTextColor(teamAScoreColor);
			TextViewBindingAdapter.setText(this.teamBScore, teamBScore);
			this.teamBScore.setTextColor(teamBScoreColor);
		}
		// Only full refreshes attach the listener; setHomeMatch alone (flags 1) skips this step.
		if ((flags & 2) != 0) {
			this.cardView.setOnClickListener(this.clickListener1);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	protected boolean onFieldChange(int i, Object obj, int i2) {
		// No observable fields are registered (localFieldCount 0), so no field change ever needs a
		// rebind.
		return false;
	}
}
