/*
 * Binds a match row. setMatches stores a Matches model and requests a rebind, and executeBindings
 * reads every field of that model in one pass. It then pushes texts, images, colors, visibilities
 * and a background onto the row's views, and onClick routes three click listeners back to the
 * model. A single long of dirty bits, guarded by the instance lock, links these steps: 0x1 marks a
 * new model, 0x2 marks a full rebind that also attaches the listeners, and higher bits record
 * which branch each model boolean took during the pass. Clicks use the model current at click
 * time, not the one bound last.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.di.main.ImageBindings;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.appcompat.content.res.AppCompatResources;

public class MatchItemBinding extends MatchItemBindingBase implements ClickHandler.ClickCallback {

    /**
     * Five views without binding expressions are located by id into slots 20 to 24 of the 25-slot
     * bindings array; the lower slots are found through layout tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231539, 20);
        sViewsWithIds.put(2131231540, 21);
        sViewsWithIds.put(2131231253, 22);
        sViewsWithIds.put(2131231676, 23);
        sViewsWithIds.put(2131230990, 24);
    }

    @NonNull
    private final android.widget.LinearLayout bindingBase;
    /**
     * Stays -1 until invalidateAll in the constructor sets it to 0x2.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final android.widget.Button buyTicketButtton;
    @NonNull
    private final android.widget.LinearLayout postponeHiddenLayout;
    @NonNull
    private final android.widget.TextView postponeHiddenText;
    /**
     * Each listener is a ClickHandler carrying a source id (1 item, 2 calendar, 3 buy ticket) that
     * onClick switches on.
     */
    private final android.view.View.OnClickListener itemClickListener;
    private final android.view.View.OnClickListener calendarClickListener;
    private final android.view.View.OnClickListener buyTicketClickListener;

    public MatchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));

    }

    /**
     * Casts each slot to its view type and passes them to the base in its parameter order. Slot 0
     * is the CardView root. Slot 24, found by id, becomes a Button in the base, while slot 19,
     * found by tag, is kept here as buyTicketButtton.
     */
    private MatchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.Button) bindings[24]
                , (android.widget.ImageView) bindings[10]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[15]
        );
        // Clears the tags mapBindings used to find these views.
        this.calendarImage.setTag(null);
        this.img.setTag(null);
        this.layout.setTag(null);
        this.team1Img.setTag(null);
        this.team2Img.setTag(null);
        this.textEventStatus.setTag(null);
        this.textItem.setTag(null);
        this.textItemTime.setTag(null);
        this.textItemTime2.setTag(null);
        this.textSchedule.setTag(null);
        this.bindingBase = (android.widget.LinearLayout) bindings[18];
        this.bindingBase.setTag(null);
        this.buyTicketButtton = (android.widget.Button) bindings[19];
        this.buyTicketButtton.setTag(null);
        this.postponeHiddenLayout = (android.widget.LinearLayout) bindings[3];
        this.postponeHiddenLayout.setTag(null);
        this.postponeHiddenText = (android.widget.TextView) bindings[16];
        this.postponeHiddenText.setTag(null);
        this.venueText.setTag(null);
        this.teamANameText.setTag(null);
        this.teamBNameText.setTag(null);
        this.score1.setTag(null);
        this.score2.setTag(null);
        this.timeCentralrun.setTag(null);

        setRootTag(root);

        // Listeners are created once and reused; they are attached only when bit 0x2 is set, that
        // is on the first pass and on any later invalidateAll.
        this.itemClickListener = new ClickHandler(this, 1);
        this.calendarClickListener = new ClickHandler(this, 2);
        this.buyTicketClickListener = new ClickHandler(this, 3);
        // Schedules the first full pass, so every view is set even before any model arrives.
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 49 is accepted; any other id returns false and changes nothing.
        if (49 == variableId) {
            setMatches((com.telvora.repository.models.mapped.Matches) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-rebind bit 0x2 alone makes every view
            // update, so any pending finer bits need not be kept.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setMatches arriving mid-pass sets fresh bits for
        // the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.telvora.repository.models.mapped.Matches item = mMatches;
        // Nonzero when a new model (0x1) or a full rebind (0x2) is pending; either one recomputes
        // every derived value.
        long itemDirty = dirtyFlags & 0x3L;
        boolean postponed = false;
        String eventName;
        String teamAFlagUrl;
        int backgroundColor;
        Drawable statusDrawable;
        int postponeVisibility;
        String matchTime;
        String matchDay;
        String teamAScore;
        String teamBScore;
        String teamAName;
        String teamBName;
        String matchStatus;
        String matchResult;
        int teamBScoreColor;
        String teamBFlagUrl;
        int teamAScoreColor;
        String matchDate;
        int buyTicketVisibility;

        if (itemDirty != 0) {
            boolean buyTickets;
            boolean showPostPond;
            boolean matchPostponed;
            boolean darkElement;
            boolean highLightTeamA;
            boolean highlightTeamB;
            boolean homeMatch;
            // A null model reads as all-false flags and null strings. The row then gets the
            // non-dark background, the non-highlight score color, the non-home status drawable and
            // a gone ticket area, while the calendar, postpone and time views stay visible.
            if (item != null) {
                teamBName = item.getTeamBName();
                eventName = item.getEventName();
                teamAFlagUrl = item.getTeamAFlagUrl();
                teamBFlagUrl = item.getTeamBFlagUrl();
                buyTickets = item.isBuyTickets();
                showPostPond = item.isShowPostPond();
                matchPostponed = item.isMatchPostponed();
                matchDate = item.getMatchDate();
                darkElement = item.isDarkElement();
                highLightTeamA = item.getHighLightTeamA();
                matchStatus = item.getMatchStatus();
                highlightTeamB = item.getHighlightTeamB();
                matchTime = item.getMatchTime();
                matchResult = item.getMatchResult();
                matchDay = item.getMatchDay();
                homeMatch = item.isHomeMatch();
                teamAScore = item.getTeamAScore();
                teamBScore = item.getTeamBScore();
                teamAName = item.getTeamAName();
            } else {
                buyTickets = false;
                showPostPond = false;
                matchPostponed = false;
                darkElement = false;
                highLightTeamA = false;
                highlightTeamB = false;
                homeMatch = false;
                teamBName = null;
                eventName = null;
                teamAFlagUrl = null;
                teamBFlagUrl = null;
                matchDate = null;
                matchStatus = null;
                matchTime = null;
                matchResult = null;
                matchDay = null;
                teamAScore = null;
                teamBScore = null;
                teamAName = null;
            }
            // Each pair of bits records which way a boolean went, for example 0x800 or 0x400 for
            // buyTickets and 0x8000 or 0x4000 for matchPostponed; the 0x4000 bit is what later
            // lets the venue be read.
            if (itemDirty != 0) {
                dirtyFlags |= buyTickets ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showPostPond ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (matchPostponed) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= darkElement ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= highLightTeamA ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= highlightTeamB ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= homeMatch ? 0x20L : 0x10L;
            }
            // The mapping is inverted: showPostPond true gives GONE, hiding the calendar image,
            // postpone text and layout, and the time text, while false shows them.
            buyTicketVisibility = buyTickets ? View.VISIBLE : View.GONE;
            postponeVisibility = showPostPond ? View.GONE : View.VISIBLE;
            // The color is resolved on each pass from the view's context; a dark element gets the
            // first resource and any other gets the second.
            backgroundColor = ViewDataBinding.getColorFromResource(this.layout, darkElement ? 2131034225 : 2131034228);
            // Both scores share one pair of color resources and a highlighted team gets the first.
            // For example, highLightTeamA true with highlightTeamB false colors only score1
            // differently.
            teamAScoreColor = highLightTeamA ? ViewDataBinding.getColorFromResource(this.score1, 2131034230)
                    : ViewDataBinding.getColorFromResource(this.score1, 2131034229);
            teamBScoreColor = highlightTeamB ? ViewDataBinding.getColorFromResource(this.score2, 2131034230)
                    : ViewDataBinding.getColorFromResource(this.score2, 2131034229);
            statusDrawable = homeMatch ? AppCompatResources.getDrawable(this.img.getContext(), 2131165392)
                    : AppCompatResources.getDrawable(this.img.getContext(), 2131165275);
            // Copied out because matchPostponed is scoped to this block and is needed below to
            // choose between venue and status.
            postponed = matchPostponed;
        } else {
            // Nothing is dirty, so these placeholders are never applied: every text, color and
            // visibility update below sits behind the same 0x3 test.
            backgroundColor = 0;
            postponeVisibility = 0;
            teamBScoreColor = 0;
            teamAScoreColor = 0;
            buyTicketVisibility = 0;
            statusDrawable = null;
            matchDay = null;
            teamBFlagUrl = null;
            matchDate = null;
            matchStatus = null;
            eventName = null;
            teamAFlagUrl = null;
            teamBName = null;
            matchResult = null;
            matchTime = null;
            teamAScore = null;
            teamBScore = null;
            teamAName = null;
        }
        // the venue is only read for matches that are not postponed; postponed ones show the status instead
        String venueOrStatus = (dirtyFlags & 0x4000L) != 0 && item != null ? item.getVenue() : null;
        // With neither 0x1 nor 0x2 set the value is dropped. A null model gives null even though
        // 0x4000 is set, since getVenue is then never called.
        long bindDirty = dirtyFlags & 0x3L;
        if (bindDirty != 0) {
            if (postponed) {
                venueOrStatus = matchStatus;
            }
        } else {
            venueOrStatus = null;
        }
        // Every bound view is rewritten in one pass, so a reused row keeps no field from the
        // previous match.
        if (bindDirty != 0) {
            this.calendarImage.setVisibility(postponeVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.img, statusDrawable);
            ViewBindingAdapter.setBackground(this.layout, Converters.convertColorToDrawable(backgroundColor));
            // Flag images go through ImageBindings.loadImage, which also receives null URLs when
            // the model is null.
            ImageBindings.loadImage(this.team1Img, teamAFlagUrl);
            ImageBindings.loadImage(this.team2Img, teamBFlagUrl);
            TextViewBindingAdapter.setText(this.textEventStatus, matchStatus);
            TextViewBindingAdapter.setText(this.textItem, eventName);
            TextViewBindingAdapter.setText(this.textItemTime, matchDate);
            TextViewBindingAdapter.setText(this.textItemTime2, matchDay);
            TextViewBindingAdapter.setText(this.textSchedule, matchResult);
            this.postponeHiddenText.setVisibility(postponeVisibility);
            this.bindingBase.setVisibility(buyTicketVisibility);
            this.postponeHiddenLayout.setVisibility(postponeVisibility);
            TextViewBindingAdapter.setText(this.venueText, venueOrStatus);
            TextViewBindingAdapter.setText(this.teamANameText, teamAName);
            TextViewBindingAdapter.setText(this.teamBNameText, teamBName);
            TextViewBindingAdapter.setText(this.score1, teamAScore);
            this.score1.setTextColor(teamAScoreColor);
            TextViewBindingAdapter.setText(this.score2, teamBScore);
            this.score2.setTextColor(teamBScoreColor);
            this.timeCentralrun.setVisibility(postponeVisibility);
            TextViewBindingAdapter.setText(this.timeCentralrun, matchTime);
        }
        // The listeners depend on nothing in the model, so they are attached only on a full
        // rebind; setMatches alone (0x1) does not re-attach them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.calendarImage.setOnClickListener(this.calendarClickListener);
            this.layout.setOnClickListener(this.itemClickListener);
            this.buyTicketButtton.setOnClickListener(this.buyTicketClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the field, including the span before the
            // constructor's first invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the model first, then sets the flag under the lock, then notifies observers of id 49
     * and requests a rebind. Setting the same model again still schedules a full model pass.
     */
    public void setMatches(@Nullable com.telvora.repository.models.mapped.Matches Matches) {
        this.mMatches = Matches;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observables are registered and there is nothing to
        // react to.
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {

        switch (sourceId) {
            case 1: {
                // Reads the model at click time, and with no model the click is ignored instead of
                // throwing.
                com.telvora.repository.models.mapped.Matches listenerItem = mMatches;


                boolean listenerItemNullItemCallIsEmpty = false;


                listenerItemNullItemCallIsEmpty = (listenerItem) != (null);
                if (listenerItemNullItemCallIsEmpty) {


                    listenerItem.onItemClicked();
                }
                break;
            }
            case 2: {
                com.telvora.repository.models.mapped.Matches listenerItem = mMatches;


                boolean listenerItemNullItemCallIsEmpty = false;


                listenerItemNullItemCallIsEmpty = (listenerItem) != (null);
                if (listenerItemNullItemCallIsEmpty) {


                    // Forwards to the model's calendar handler; this is the listener attached to
                    // calendarImage.
                    listenerItem.onCalenderClicked();
                }
                break;
            }
            case 3: {
                com.telvora.repository.models.mapped.Matches listenerItem = mMatches;


                boolean listenerItemNullItemCallIsEmpty = false;


                listenerItemNullItemCallIsEmpty = (listenerItem) != (null);
                if (listenerItemNullItemCallIsEmpty) {


                    // This listener is bound to buyTicketButtton, the Button kept in this class,
                    // not the one passed to the base.
                    listenerItem.onBuyTicketClicked();
                }
                break;
            }
        }
    }
}
