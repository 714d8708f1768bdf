/*
 * Binds one match item to a card showing team names, flags, scores, overs, date, time, venue and
 * status, and routes clicks on the card and a call-to-action button back to the match. The match
 * has no observed fields, so only setMatch and invalidateAll mark work. executeBindings takes the
 * flags, reads every match property once, picks colors and a background drawable from them, and
 * writes all views in one pass. Listeners are attached only when the listener bit is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.Matches;

import callback.ClickHandler;
import app.di.main.ImageBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.appcompat.content.res.AppCompatResources;

public class MatchItemBinding2 extends RecentMatchBindingBase implements ClickHandler.ClickCallback {

    private static final SparseIntArray viewsWithIds;
    static {
        // Four views are found by view id rather than binding tag and placed at indices 18 to 21
        // of the binding array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131231539, 18);
        viewsWithIds.put(2131231540, 19);
        viewsWithIds.put(2131231253, 20);
        viewsWithIds.put(2131231676, 21);
    }
    // views
    private final Button ctaButton;
    // listeners
    private final View.OnClickListener ctaClickListener;
    private final View.OnClickListener itemClickListener;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 49 is the match; any other id is refused with false.
        if (49 == variableId) {
            setMatch((Matches) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public MatchItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The array has 22 slots, indices 0 to 21, matching the highest index used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewsWithIds));
    }
    private MatchItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An observed-field count of 0 means no field listeners are registered, which is why
        // onFieldChange always reports no change.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            );
        // Binding tags on the stored views are cleared once each view is held in a field.
        this.matchCard.setTag(null);
        this.backgroundImage.setTag(null);
        this.teamAFlag.setTag(null);
        this.teamBFlag.setTag(null);
        this.matchStatusText.setTag(null);
        this.eventNameText.setTag(null);
        this.matchDateText.setTag(null);
        this.matchDayText.setTag(null);
        this.matchResultText.setTag(null);
        // The call-to-action button at slot 17 is kept only in this class, not passed to the base.
        this.ctaButton = (android.widget.Button) bindings[17];
        this.ctaButton.setTag(null);
        this.venueText.setTag(null);
        this.teamANameText.setTag(null);
        this.teamBNameText.setTag(null);
        this.teamAOversText.setTag(null);
        this.teamBOversText.setTag(null);
        this.teamAScoreText.setTag(null);
        this.teamBScoreText.setTag(null);
        this.matchTimeText.setTag(null);
        this.setRootTag(root);
        // listeners
        ctaClickListener = new ClickHandler(this, 2);
        // Source id 2 marks the button listener and 1 the card listener; onClick switches on these
        // numbers.
        itemClickListener = new ClickHandler(this, 1);
        // Replaces the all-ones start value of the flag field with the listener bit, so the first
        // pass both fills the views and attaches listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, and 0x3 includes it, so the first pass writes every view
                // and also attaches the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change inside a match object shows only after setMatch or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags together under the lock leaves a setMatch made during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String matchMatchDate = null;
        java.lang.String matchTeamBOvers = null;
        int darkElement = 0;
        int matchDarkElementColor = 0;
        int teamAScoreColor = 0;
        int teamAOversColor = 0;
        int teamBScoreColor = 0;
        int teamBOversColor = 0;
        java.lang.String matchTeamBScore = null;
        boolean highLightTeamA = false;
        boolean matchHomeMatch = false;
        java.lang.String matchEventName = null;
        java.lang.String matchVenue = null;
        java.lang.String matchTeamBName = null;
        java.lang.String matchMatchResult = null;
        // mMatch is read once into a local, so the whole pass works from one match even if
        // setMatch runs meanwhile.
        com.telvora.repository.models.mapped.Matches match = mMatch;
        java.lang.String matchTeamAName = null;
        boolean highlightTeamB = false;
        java.lang.String matchTeamAImageUrl = null;
        java.lang.String matchTeamAOvers = null;
        java.lang.String matchTeamBImageUrl = null;
        java.lang.String matchMatchDay = null;
        java.lang.String matchStatus = null;
        java.lang.String matchTime = null;
        Drawable matchHomeMatchBackground = null;
        java.lang.String matchTeamAScore = null;

        // 0x3 covers the match bit 0x1 and the listener bit 0x2; either one rebuilds every
        // displayed value.
        long dirtyFlagsForCondition0 = dirtyFlags & 0x3L;
        if (dirtyFlagsForCondition0 != 0) {
            // With a null match all strings stay null and all booleans false, so texts are
            // cleared, both teams get their plain colors, the card gets its non-dark color and the
            // background uses the non-home drawable.
            if (match != null) {
                // read match.teamBName
                matchTeamBName = match.getTeamBName();
                // read match.eventName
                matchEventName = match.getEventName();
                // read match.teamAFlagUrl
                matchTeamAImageUrl = match.getTeamAFlagUrl();
                // read match.teamBFlagUrl
                matchTeamBImageUrl = match.getTeamBFlagUrl();
                // read match.teamBOvers
                matchTeamBOvers = match.getTeamBOvers();
                // read match.matchDate
                matchMatchDate = match.getMatchDate();
                // read match.isDarkElement()
                darkElement = match.isDarkElement() ? 1 : 0;
                // read match.highLightTeamA
                highLightTeamA = match.getHighLightTeamA();
                // read match.matchStatus
                matchStatus = match.getMatchStatus();
                // read match.highlightTeamB
                highlightTeamB = match.getHighlightTeamB();
                // read match.matchTime
                matchTime = match.getMatchTime();
                // read match.venue
                matchVenue = match.getVenue();
                // read match.matchResult
                matchMatchResult = match.getMatchResult();
                // read match.matchDay
                matchMatchDay = match.getMatchDay();
                // read match.isHomeMatch()
                matchHomeMatch = match.isHomeMatch();
                // read match.teamAScore
                matchTeamAScore = match.getTeamAScore();
                // read match.teamBScore
                matchTeamBScore = match.getTeamBScore();
                // read match.teamAName
                matchTeamAName = match.getTeamAName();
                // read match.teamAOvers
                matchTeamAOvers = match.getTeamAOvers();
            }
            if((dirtyFlagsForCondition0) != 0) {
                dirtyFlags |= (darkElement != 0) ? 0x80L : 0x40L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (highLightTeamA) ? 0x2200L : 0x1100L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (highlightTeamB) ? 0x28L : 0x14L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (matchHomeMatch) ? 0x800L : 0x400L;
            }

            // darkElement is 1 or 0 and selects one of two color resources for the card
            // background.
            matchDarkElementColor = ViewDataBinding.getColorFromResource(this.matchCard, darkElement != 0 ? 2131034225 : 2131034228);
            // A highlighted team gets the same color resource for score and overs; otherwise score
            // and overs take two different plain colors. For example, highLightTeamA true and
            // highlightTeamB false gives team A the highlight color on both fields and team B its
            // plain score and overs colors.
            teamAScoreColor = highLightTeamA ? ViewDataBinding.getColorFromResource(this.teamAScoreText, 2131034230) : ViewDataBinding.getColorFromResource(this.teamAScoreText, 2131034226);
            teamAOversColor = highLightTeamA ? ViewDataBinding.getColorFromResource(this.teamAOversText, 2131034230) : ViewDataBinding.getColorFromResource(this.teamAOversText, 2131034229);
            teamBScoreColor = highlightTeamB ? ViewDataBinding.getColorFromResource(this.teamBScoreText, 2131034230) : ViewDataBinding.getColorFromResource(this.teamBScoreText, 2131034226);
            teamBOversColor = highlightTeamB ? ViewDataBinding.getColorFromResource(this.teamBOversText, 2131034230) : ViewDataBinding.getColorFromResource(this.teamBOversText, 2131034229);
            // The drawable is loaded through the background image view's context; a home match
            // picks one resource and any other match the second.
            if(matchHomeMatch) {
                    matchHomeMatchBackground = AppCompatResources.getDrawable(this.backgroundImage.getContext(), 2131165392);
            }
            else {
                    matchHomeMatchBackground = AppCompatResources.getDrawable(this.backgroundImage.getContext(), 2131165275);
            }
        }
        // Set only on the listener bit, because the listener objects are fixed and a new match
        // does not need them reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.matchCard.setOnClickListener(this.itemClickListener);
            this.ctaButton.setOnClickListener(this.ctaClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The resolved color is wrapped in a drawable so it can replace the card's whole
            // background.
            ViewBindingAdapter.setBackground(this.matchCard, Converters.convertColorToDrawable(matchDarkElementColor));
            ImageViewBindingAdapter.setImageDrawable(this.backgroundImage, matchHomeMatchBackground);
            // Flag URLs go to ImageBindings.loadImage as read, including null when there is no
            // match.
            ImageBindings.loadImage(this.teamAFlag, matchTeamAImageUrl);
            ImageBindings.loadImage(this.teamBFlag, matchTeamBImageUrl);
            // Every text is rewritten on each pass with bit 0x1 or 0x2, even if only one match
            // property changed.
            TextViewBindingAdapter.setText(this.matchStatusText, matchStatus);
            TextViewBindingAdapter.setText(this.eventNameText, matchEventName);
            TextViewBindingAdapter.setText(this.matchDateText, matchMatchDate);
            TextViewBindingAdapter.setText(this.matchDayText, matchMatchDay);
            TextViewBindingAdapter.setText(this.matchResultText, matchMatchResult);
            TextViewBindingAdapter.setText(this.venueText, matchVenue);
            TextViewBindingAdapter.setText(this.teamANameText, matchTeamAName);
            TextViewBindingAdapter.setText(this.teamBNameText, matchTeamBName);
            TextViewBindingAdapter.setText(this.teamAOversText, matchTeamAOvers);
            // Text color is applied right after each overs or score text, using the colors chosen
            // above.
            this.teamAOversText.setTextColor(teamAOversColor);
            TextViewBindingAdapter.setText(this.teamBOversText, matchTeamBOvers);
            this.teamBOversText.setTextColor(teamBOversColor);
            TextViewBindingAdapter.setText(this.teamAScoreText, matchTeamAScore);
            this.teamAScoreText.setTextColor(teamAScoreColor);
            TextViewBindingAdapter.setText(this.teamBScoreText, matchTeamBScore);
            this.teamBScoreText.setTextColor(teamBScoreColor);
            TextViewBindingAdapter.setText(this.matchTimeText, matchTime);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View view) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                boolean matchJavaLangObjectNull = false;
                // The match is read once into a local, so a concurrent setMatch cannot null it
                // between the check and the call; with no match the click is ignored.
                com.telvora.repository.models.mapped.Matches match = mMatch;

                matchJavaLangObjectNull = (match) != (null);
                if (matchJavaLangObjectNull) {
                    match.onItemClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                boolean matchJavaLangObjectNull = false;
                // A card click takes the same path as the button and also calls onItemClicked on
                // the current match.
                com.telvora.repository.models.mapped.Matches match = mMatch;

                matchJavaLangObjectNull = (match) != (null);
                if (matchJavaLangObjectNull) {
                    match.onItemClicked();
                }
                break;
            }
        }
    }
    public void setMatch(com.telvora.repository.models.mapped.Matches Match) {
        // Sets bit 0x1, notifies listeners on property id 49 and schedules a pass that rewrites
        // every view but leaves the listeners alone.
        this.mMatch = Match;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    // dirty flags: 0x1 match, 0x2 listeners
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
