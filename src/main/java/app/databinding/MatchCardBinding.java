/*
 * Fills a match card from a Matches item: team names, scores, overs, flag images, event, venue,
 * date, day, time, status and result, with colours and an icon chosen from the item's boolean
 * getters. setMatch stores the item and sets bit 0x1, invalidateAll sets 0x2, and each requests a
 * rebind. executeBindings takes and clears the bits under the object lock and rewrites every view
 * whenever either bit is set. The card and the details button get ClickHandler listeners built
 * once in the constructor and attached only on a full rebind, and both forward to the current
 * item's onItemClicked.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telvora.R;
import com.telvora.repository.models.mapped.Matches;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.videos.ui.VideosBindingAdapters;
import app.di.main.ImageBindings;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Implements ClickHandler.ClickCallback so the two ClickHandler listeners built in the constructor
 * call back into onClick with their source id.
 */
public class MatchCardBinding extends MatchCardBindingBase implements ClickHandler.ClickCallback {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These five views get slot indices 19 to 23 so the base receives them; none of them is
        // updated in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_teamb, 19);
        sViewsWithIds.put(R.id.match_a_details, 20);
        sViewsWithIds.put(R.id.empty_teama, 21);
        sViewsWithIds.put(R.id.match_b_details, 22);
        sViewsWithIds.put(R.id.uga_logo, 23);
    }

    /**
     * Built once in the constructor and set on the card and details button only when bit 0x2 is
     * set, so a new item never replaces them.
     */
    @Nullable
    private final View.OnClickListener cardClickListener;
    @Nullable
    private final View.OnClickListener detailsClickListener;

    /**
     * These two views come from slots 17 and 18 and are kept here rather than in the base; the
     * button takes the details listener and the divider's background follows matchLive.
     */
    @NonNull
    private final Button detailsButton;
    @NonNull
    private final View divider;

    /**
     * mapBindings walks the tree from root and fills 24 slots, indices 0 to 23: the tagged views
     * by their binding index and the five id-only views by the indices in sViewsWithIds.
     */
    public MatchCardBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null,
        sViewsWithIds));
    }
    private MatchCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // The field count is 0 and onFieldChange handles no ids, so the card changes only through setMatch or
        // markDirtyAndRebind.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
, (ImageView) bindings[9]
, (ImageView) bindings[5]
, (ImageView) bindings[12]
            , (TextView) bindings[14]
, (TextView) bindings[20]
, (RelativeLayout) bindings[22]
, (TextView) bindings[1]
, (TextView) bindings[3]
, (TextView) bindings[4]
, (TextView) bindings[2]
            , (TextView) bindings[19]
, (TextView) bindings[21]
, (TextView) bindings[23]
            , (TextView) bindings[16]
, (TextView) bindings[6]
, (TextView) bindings[13]
, (TextView) bindings[8]
, (TextView) bindings[11]
, (TextView) bindings[7]
, (TextView) bindings[10]
            , (TextView) bindings[15]
        );
        // mapBindings has already found these views through their binding tags, so each tag is
        // cleared; the views stay reachable through the fields.
        this.cardView.setTag(null);
        this.matchTypeIcon.setTag(null);
        this.teamAFlagView.setTag(null);
        this.teamBFlagView.setTag(null);
        this.matchStatusView.setTag(null);
        this.eventNameView.setTag(null);
        this.matchDateView.setTag(null);
        this.matchDayView.setTag(null);
        this.matchResultView.setTag(null);
        this.detailsButton = (Button) bindings[17];
        this.detailsButton.setTag(null);
        this.divider = (View) bindings[18];
        this.divider.setTag(null);
        this.venueView.setTag(null);
        this.teamANameView.setTag(null);
        this.teamBNameView.setTag(null);
        this.teamAOversView.setTag(null);
        this.teamBOversView.setTag(null);
        this.teamAScoreView.setTag(null);
        this.teamBScoreView.setTag(null);
        this.matchTimeView.setTag(null);
        setRootTag(root);
        // The second argument becomes onClick's sourceId: 2 for the details button and 1 for the
        // card. Both exist before invalidateAll, so the first bind can attach them.
        detailsClickListener = new callback.ClickHandler(this, 2);
        cardClickListener = new callback.ClickHandler(this, 1);
        invalidateAll();

    }

    /**
     * Starts as all ones so an early hasPendingBindings call reports work; invalidateAll in the
     * constructor replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldChangeFlags) {
        // No observable is registered with this binding, so nothing arrives here and the method
        // reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 49 is the only variable this layout takes; other ids return false without touching the
        // item, and a value of the wrong type fails the cast with ClassCastException.
        if (49 == variableId) {
            setMatch((Matches) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        // Assigning drops a pending 0x1. This is harmless because 0x2 sits in the same 0x3 mask
        // and also rereads the item, and it adds the listener pass that 0x1 alone does not.
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setMatch(@Nullable Matches Match) {
        // The field is set before the bit, so executeBindings, which reads this.match after taking the bits,
        // sees the new item.
        this.match = Match;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Reports the change to observers of this binding under the same id 49 that setVariable
        // accepts.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the card and 2 the details button, and both do the same thing. The item is
        // read at click time, so a click right after setMatch already reaches the new item, and
        // with no item the click does nothing.
        switch(sourceId) {
            case 1: {
                Matches match = this.match;
                if (match != null) {
                    match.onItemClicked();
                }
                break;
            }
            case 2: {
                Matches match = this.match;
                if (match != null) {
                    match.onItemClicked();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setMatch that arrives while this pass runs
        // sets a fresh bit and gets its own rebind instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Matches match = this.match;
        // onFieldChange never sets bits, so matchFlags is nonzero only after setMatch (0x1) or
        // invalidateAll (0x2). With 0, neither update block below runs and no view is touched.
        long matchFlags = dirtyFlags & 0x3L;
        int cardColor = 0;
        int dividerColor = 0;
        int teamAOversColor = 0;
        int teamBOversColor = 0;
        int teamAScoreColor = 0;
        int teamBScoreColor = 0;
        Drawable matchTypeDrawable = null;
        String teamBName = null;
        String eventName = null;
        String teamAFlagUrl = null;
        String teamBFlagUrl = null;
        String teamBOvers = null;
        String matchDate = null;
        String matchStatus = null;
        String matchTime = null;
        String venue = null;
        String matchResult = null;
        String matchDay = null;
        String teamAScore = null;
        String teamBScore = null;
        String teamAName = null;
        String teamAOvers = null;

        if (matchFlags != 0) {
            boolean darkElement = false;
            boolean highLightTeamA = false;
            boolean highlightTeamB = false;
            boolean homeMatch = false;
            boolean matchLive = false;
            // A null item leaves every string null and every flag false, so the texts are cleared
            // and the views take the colours and icon of the false branches below.
            if (match != null) {
                teamBName = match.getTeamBName();
                eventName = match.getEventName();
                teamAFlagUrl = match.getTeamAFlagUrl();
                teamBFlagUrl = match.getTeamBFlagUrl();
                teamBOvers = match.getTeamBOvers();
                matchDate = match.getMatchDate();
                darkElement = match.isDarkElement();
                highLightTeamA = match.getHighLightTeamA();
                matchStatus = match.getMatchStatus();
                highlightTeamB = match.getHighlightTeamB();
                matchTime = match.getMatchTime();
                venue = match.getVenue();
                matchResult = match.getMatchResult();
                matchDay = match.getMatchDay();
                homeMatch = match.isHomeMatch();
                teamAScore = match.getTeamAScore();
                teamBScore = match.getTeamBScore();
                teamAName = match.getTeamAName();
                teamAOvers = match.getTeamAOvers();
                matchLive = match.isMatchLive();
            }
            if (matchFlags != 0) {
                dirtyFlags |= darkElement ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= highLightTeamA ? 0x2800L : 0x1400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= highlightTeamB ? 0x28L : 0x14L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= homeMatch ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= matchLive ? 0x8000L : 0x4000L;
            }

            // Each colour is resolved against the view it paints. Team A's score and overs share
            // highLightTeamA and team B's share highlightTeamB, so a highlighted team shows both
            // figures in colour id 2131034230, the same id the divider uses while matchLive is
            // true.
            cardColor = ViewDataBinding.getColorFromResource(this.cardView, darkElement ? 2131034225 : 2131034228);
            teamAScoreColor = highLightTeamA ? ViewDataBinding.getColorFromResource(this.teamAScoreView, 2131034230)
                    : ViewDataBinding.getColorFromResource(this.teamAScoreView, 2131034229);
            teamAOversColor = highLightTeamA ? ViewDataBinding.getColorFromResource(this.teamAOversView, 2131034230)
                    : ViewDataBinding.getColorFromResource(this.teamAOversView, 2131034229);
            teamBOversColor = highlightTeamB ? ViewDataBinding.getColorFromResource(this.teamBOversView, 2131034230)
                    : ViewDataBinding.getColorFromResource(this.teamBOversView, 2131034229);
            teamBScoreColor = highlightTeamB ? ViewDataBinding.getColorFromResource(this.teamBScoreView, 2131034230)
                    : ViewDataBinding.getColorFromResource(this.teamBScoreView, 2131034229);
            // homeMatch true picks the first drawable id; false, which includes the no-item case,
            // picks the second.
            if (homeMatch) {
                matchTypeDrawable = AppCompatResources.getDrawable(this.matchTypeIcon.getContext(), 2131165392);
            } else {
                matchTypeDrawable = AppCompatResources.getDrawable(this.matchTypeIcon.getContext(), 2131165275);
            }
            dividerColor = ViewDataBinding.getColorFromResource(this.divider, matchLive ? 2131034230 : 2131034224);
        }
        // Either bit leads here, so every text, image and colour is rewritten even when only one
        // value of the item changed.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.cardView, Converters.convertColorToDrawable(cardColor));
            ImageViewBindingAdapter.setImageDrawable(this.matchTypeIcon, matchTypeDrawable);
            ImageBindings.loadImage(this.teamAFlagView, teamAFlagUrl);
            VideosBindingAdapters.loadImage(this.teamBFlagView, teamBFlagUrl);
            ImageBindings.loadImage(this.teamBFlagView, teamBFlagUrl);
            TextViewBindingAdapter.setText(this.matchStatusView, matchStatus);
            TextViewBindingAdapter.setText(this.eventNameView, eventName);
            TextViewBindingAdapter.setText(this.matchDateView, matchDate);
            TextViewBindingAdapter.setText(this.matchDayView, matchDay);
            TextViewBindingAdapter.setText(this.matchResultView, matchResult);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            TextViewBindingAdapter.setText(this.venueView, venue);
            TextViewBindingAdapter.setText(this.teamANameView, teamAName);
            TextViewBindingAdapter.setText(this.teamBNameView, teamBName);
            TextViewBindingAdapter.setText(this.teamAOversView, teamAOvers);
            // Text and colour are set together for each score and overs view, so both always come
            // from the same item.
            this.teamAOversView.setTextColor(teamAOversColor);
            TextViewBindingAdapter.setText(this.teamBOversView, teamBOvers);
            this.teamBOversView.setTextColor(teamBOversColor);
            TextViewBindingAdapter.setText(this.teamAScoreView, teamAScore);
            this.teamAScoreView.setTextColor(teamAScoreColor);
            TextViewBindingAdapter.setText(this.teamBScoreView, teamBScore);
            this.teamBScoreView.setTextColor(teamBScoreColor);
            TextViewBindingAdapter.setText(this.matchTimeView, matchTime);
        }
        // Only a full rebind attaches the listeners. A setMatch alone skips this step, and the
        // listeners still act on the new item because they read this.match when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardView.setOnClickListener(cardClickListener);
            this.detailsButton.setOnClickListener(detailsClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still waiting for executeBindings, including the all-ones start
        // value.
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
