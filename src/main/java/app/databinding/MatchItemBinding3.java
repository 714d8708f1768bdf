/*
 * Binds one HomeMatches object to a match card. Text views show names, date, day, status, scores
 * and overs, and two images are loaded from URL strings. One logo drawable is chosen by whether
 * the match is a home match, and text colors are chosen by each team's highlight flag. The match
 * is treated as a plain value with no observables registered, so the card refreshes only when
 * setMatch is called again or invalidateAll runs. A tap on the card goes through ClickHandler to
 * onClick and then to the match's onItemClicked.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.di.main.ImageBindings;

import com.telvora.repository.models.mapped.HomeMatches;

public class MatchItemBinding3 extends MatchItemBindingBase2 implements callback.ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;

    static {
        // Five view ids map to slots 13 to 17. Those views reach the base class but
        // executeBindings never writes to them.
        sViewIds = new SparseIntArray();
        sViewIds.put(2131231539, 13);
        sViewIds.put(2131231252, 14);
        sViewIds.put(2131231251, 15);
        sViewIds.put(2131231253, 16);
        sViewIds.put(2131231676, 17);
    }

    /**
     * Bit 1 means the match was replaced and bit 2 means a full invalidate; the mask 3 covers
     * both. The field starts with all bits set until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mClickListener;

    public MatchItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone runs both the listener branch and the data branch, because the data mask
            // 3 includes it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change callback
        // can reach this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 49 is accepted. Any other id is left unhandled and returns false.
        if (49 == variableId) {
            this.setMatch((HomeMatches)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * A null match is accepted. The next pass then sets every text and URL to null, uses the
     * non-highlighted colors and picks the non-home drawable.
     */
    public void setMatch(@Nullable HomeMatches match) {
        this.match = match;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * sourceView is not checked, because the only listener, built with id 1, sits on matchCard.
     * this.match is read at tap time, so the match bound at that moment receives the click. A null
     * match ignores the tap.
     */
    @Override
    public final void onClick(int sourceView, View callbackArg_0) {
		HomeMatches match = this.match;
		if (match != null) {
			match.onItemClicked();
		}
		return;
	}
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setMatch call during binding
            // sets a fresh bit for another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HomeMatches match = this.match;
        boolean matchHighlightTeamB = false;
        boolean matchIsHomeMatch = false;
        boolean matchHighLightTeamA = false;
        String matchMatchStatus = null;
        String matchMatchDate = null;
        String matchMatchDay = null;
        String matchTeamBName = null;
        String matchTeamAName = null;
        String matchTeamBFlagUrl = null;
        String matchTeamAFlag = null;
        String matchTeamAScore = null;
        String matchTeamAOvers = null;
        String matchTeamBScore = null;
        String matchTeamBOvers = null;
        int teamAOversTextColor = 0;
        int teamBOversTextColor = 0;
        int teamAScoreTextColor = 0;
        int teamBScoreTextColor = 0;
        Drawable teamALogoDrawable = null;

        // Every property is read in one pass, because a single bit stands for the whole match
        // object.
        if ((dirtyFlags & 3L) != 0L) {
            if (match != null) {
                // read match.teamBName
                matchTeamBName = match.getTeamBName();
                // read match.teamAFlagUrl
                matchTeamAFlag = match.getTeamAFlagUrl();
                // read match.teamBFlagUrl
                matchTeamBFlagUrl = match.getTeamBFlagUrl();
                // read match.teamBOvers
                matchTeamBOvers = match.getTeamBOvers();
                // read match.matchDate
                matchMatchDate = match.getMatchDate();
                // read match.highLightTeamA
                matchHighLightTeamA = match.getHighLightTeamA();
                // read match.matchStatus
                matchMatchStatus = match.getMatchStatus();
                // read match.highlightTeamB
                matchHighlightTeamB = match.getHighlightTeamB();
                // read match.matchDay
                matchMatchDay = match.getMatchDay();
                // read match.isHomeMatch()
                matchIsHomeMatch = match.isHomeMatch();
                // read match.teamAScore
                matchTeamAScore = match.getTeamAScore();
                // read match.teamBScore
                matchTeamBScore = match.getTeamBScore();
                // read match.teamAName
                matchTeamAName = match.getTeamAName();
                // read match.teamAOvers
                matchTeamAOvers = match.getTeamAOvers();
            }
            if((dirtyFlags & 3L) != 0) {
                if(matchHighLightTeamA) {
                        dirtyFlags |= 2560L;
                }
                else {
                        dirtyFlags |= 1280L;
                }
            }
            if((dirtyFlags & 3L) != 0) {
                if(matchHighlightTeamB) {
                        dirtyFlags |= 40L;
                }
                else {
                        dirtyFlags |= 20L;
                }
            }
            if((dirtyFlags & 3L) != 0) {
                if(matchIsHomeMatch) {
                        dirtyFlags |= 128L;
                }
                else {
                        dirtyFlags |= 64L;
                }
            }

            // Example: if highLightTeamA is true and highlightTeamB is false, both team A texts
            // get the first of the two color resources and both team B texts get the second. Each
            // color is resolved through its own view's context.
            teamAScoreTextColor = matchHighLightTeamA ? getColorFromResource(this.teamAScoreText, 2131034230) : getColorFromResource(this.teamAScoreText, 2131034229);
            teamAOversTextColor = matchHighLightTeamA ? getColorFromResource(this.teamAOversText, 2131034230) : getColorFromResource(this.teamAOversText, 2131034229);
            teamBOversTextColor = matchHighlightTeamB ? getColorFromResource(this.teamBOversText, 2131034230) : getColorFromResource(this.teamBOversText, 2131034229);
            teamBScoreTextColor = matchHighlightTeamB ? getColorFromResource(this.teamBScoreText, 2131034230) : getColorFromResource(this.teamBScoreText, 2131034229);

            // home matches get their own logo drawable
            teamALogoDrawable = AppCompatResources.getDrawable(this.teamALogo.getContext(), matchIsHomeMatch ? 2131165392 : 2131165275);
        }
        // The listener is attached only on a full invalidate. onClick reads this.match when fired,
        // so a new match needs no reattaching.
        if ((dirtyFlags & 2L) != 0L) {
            this.matchCard.setOnClickListener(this.mClickListener);
        }
        if ((dirtyFlags & 3L) != 0L) {
            // The drawable is set directly. The other two images go through
            // ImageBindings.loadImage with URL strings, which are null when no match is bound.
            ImageViewBindingAdapter.setImageDrawable(this.teamALogo, teamALogoDrawable);
            ImageBindings.loadImage(this.teamBLogo, matchTeamAFlag);
            ImageBindings.loadImage(this.leftBadge, matchTeamBFlagUrl);
            TextViewBindingAdapter.setText(this.matchDateText, matchMatchDate);
            TextViewBindingAdapter.setText(this.matchStatusText, matchMatchStatus);
            TextViewBindingAdapter.setText(this.teamANameText, matchTeamAName);
            TextViewBindingAdapter.setText(this.teamBNameText, matchTeamBName);
            TextViewBindingAdapter.setText(this.matchDayText, matchMatchDay);
            TextViewBindingAdapter.setText(this.teamAOversText, matchTeamAOvers);
            // Each color is set next to its text in the same mask-3 branch, so highlight changes
            // show only after a new setMatch or invalidateAll.
            this.teamAOversText.setTextColor(teamAOversTextColor);
            TextViewBindingAdapter.setText(this.teamBOversText, matchTeamBOvers);
            this.teamBOversText.setTextColor(teamBOversTextColor);
            TextViewBindingAdapter.setText(this.teamAScoreText, matchTeamAScore);
            this.teamAScoreText.setTextColor(teamAScoreTextColor);
            TextViewBindingAdapter.setText(this.teamBScoreText, matchTeamBScore);
            this.teamBScoreText.setTextColor(teamBScoreTextColor);
        }
    }

    /**
     * Slots 0 to 12 are the views that executeBindings writes to. Slots 13 to 17 come from
     * sViewIds and fill tossText, groundText, venueText, scoreLayout and timeText. The 0 means no
     * observable slots.
     */
    private MatchItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[7], (ImageView) bindings[3], (ImageView) bindings[10], (TextView) bindings[1], (TextView) bindings[12], (TextView) bindings[4], (TextView) bindings[11], (TextView) bindings[15], (TextView) bindings[14], (RelativeLayout) bindings[16], (TextView) bindings[2], (TextView) bindings[13], (TextView) bindings[17], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[8]);
        this.matchCard.setTag(null);
        this.teamALogo.setTag(null);
        this.teamBLogo.setTag(null);
        this.leftBadge.setTag(null);
        this.matchDateText.setTag(null);
        this.matchStatusText.setTag(null);
        this.teamANameText.setTag(null);
        this.teamBNameText.setTag(null);
        this.matchDayText.setTag(null);
        this.teamAOversText.setTag(null);
        this.teamBOversText.setTag(null);
        this.teamAScoreText.setTag(null);
        this.teamBScoreText.setTag(null);
        this.setRootTag(root);
        // The listener is created before invalidateAll, so the first pass attaches a non-null
        // listener under bit 2.
        this.mClickListener = new callback.ClickHandler(this, 1);
        this.invalidateAll();
    }
}
