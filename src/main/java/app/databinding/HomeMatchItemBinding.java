/*
 * Binds one HomeMatches item to a match card. executeBindings() copies the item's names, scores,
 * date, status, time and flag URLs into the card's views, picks score colors and the match icon
 * from its boolean flags, and shows or hides a highlight layout. The item is a plain object, not
 * an observable, so the card refreshes only when setHomeMatches() marks bit 0x1 or invalidateAll()
 * marks 0x2; changes made inside the item are not picked up on their own. A single click listener
 * on the card forwards taps to the item's onItemClicked().
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;

import com.telvora.R;
import com.telvora.repository.models.mapped.HomeMatches;
import app.di.main.ImageBindings;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class HomeMatchItemBinding extends HomeMatchBaseBinding implements ClickHandler.ClickCallback {

    /**
     * Slots 12 to 14 hold the views found by id rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.score_layout, 12);
        sViewsWithIds.put(R.id.Indicator_view, 13);
        sViewsWithIds.put(R.id.match_venue_view, 14);
    }

    // views
    private final RelativeLayout highlightLayout;
    // listeners
    private final View.OnClickListener mClickListener;
    /**
     * 0x1 means a new item was set and 0x2 means a full rebind. The initial -1 is replaced by 0x2
     * once the constructor calls invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public HomeMatchItemBinding(DataBindingComponent bindingComponent,
                                View root) {
        // 15 slots: the root card at 0, the tagged views at 1 to 11 and the id-mapped views at 12
        // to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15,
                null, sViewsWithIds));
    }

    private HomeMatchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since nothing here calls updateRegistration().
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (CardView) bindings[0]
                , (ImageView) bindings[4]
                , (ImageView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
        );
        this.matchIcon.setTag(null);
        this.matchCard.setTag(null);
        this.teamAFlagView.setTag(null);
        this.teamBFlagView.setTag(null);
        this.matchDateView.setTag(null);
        this.matchStatusView.setTag(null);
        this.matchTimeView.setTag(null);
        this.teamANameView.setTag(null);
        this.teamBNameView.setTag(null);
        // highlightLayout exists only in this subclass, and executeBindings() sets its visibility
        // from isShowPostPond().
        this.highlightLayout = (RelativeLayout) bindings[1];
        this.highlightLayout.setTag(null);
        this.teamAScoreView.setTag(null);
        this.teamBScoreView.setTag(null);
        setRootTag(root);
        // There is only one listener, so onClick() ignores the callback id.
        this.mClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 49 is the only variable id this binding accepts; any other id returns false.
        if (49 == variableId) {
            setHomeMatches((HomeMatches) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone runs everything in executeBindings(), since the 0x3 mask includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to act on.
        return false;
    }

    public void setHomeMatches(HomeMatches homeMatches) {
        // Bit 0x1 falls in the 0x3 mask, so a new item re-runs every text, color, image and
        // visibility update, but not the click listener, which needs 0x2.
        this.homeMatches = homeMatches;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View callbackView) {
        // A tap before an item is set, or after it is set to null, does nothing.
        HomeMatches model = this.homeMatches;
        if (model != null) {
            model.onItemClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock, so a setHomeMatches() that arrives during
        // binding triggers a fresh pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean homeMatchesHighlightTeamB = false;
        String homeMatchesMatchTime = null;
        boolean homeMatchesHomeMatch = false;
        String homeMatchesTeamAFlagUrl = null;
        String homeMatchesTeamAScore = null;
        String homeMatchesTeamBScore = null;
        String homeMatchesTeamBFlagUrl = null;
        String homeMatchesTeamAName = null;
        String homeMatchesMatchDate = null;
        boolean homeMatchesShowPostPond = false;
        String homeMatchesTeamBName = null;
        String homeMatchesMatchStatus = null;
        int teamBScoreViewAndroidColorGreen = 0;
        int matchTimeViewVisibility = 0;
        boolean homeMatchesHighLightTeamA = false;
        int teamAScoreViewAndroidColorGreen = 0;
        Drawable matchIconViewAndroidDrawableNorma = null;
        String matchStatusViewAndroidStringS2Prede = null;
        String matchTimeViewAndroidStringS2_00 = null;
        HomeMatches model = this.homeMatches;
        // With a null item every string stays null and every flag false, so both scores take the
        // second color, the icon takes the second drawable and the highlight layout is visible.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                homeMatchesTeamBName = model.getTeamBName();
                homeMatchesHighlightTeamB = model.getHighlightTeamB();
                homeMatchesMatchTime = model.getMatchTime();
                homeMatchesHomeMatch = model.isHomeMatch();
                homeMatchesTeamAFlagUrl = model.getTeamAFlagUrl();
                homeMatchesTeamAScore = model.getTeamAScore();
                homeMatchesTeamBScore = model.getTeamBScore();
                homeMatchesTeamBFlagUrl = model.getTeamBFlagUrl();
                homeMatchesTeamAName = model.getTeamAName();
                homeMatchesShowPostPond = model.isShowPostPond();
                homeMatchesMatchDate = model.getMatchDate();
                homeMatchesHighLightTeamA = model.getHighLightTeamA();
                homeMatchesMatchStatus = model.getMatchStatus();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= homeMatchesHighlightTeamB ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= homeMatchesHomeMatch ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= homeMatchesShowPostPond ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= homeMatchesHighLightTeamA ? 0x200L : 0x100L;
            }
            // the highlighted team's score gets the highlight color
            if (homeMatchesHighlightTeamB) {
                // Both numbers are resource ids passed straight to getColorFromResource(); the
                // flag only decides which one is used.
                teamBScoreViewAndroidColorGreen = ViewDataBinding.getColorFromResource(teamBScoreView, 2131034230);
            } else {
                teamBScoreViewAndroidColorGreen = ViewDataBinding.getColorFromResource(teamBScoreView, 2131034229);
            }
            if (homeMatchesHomeMatch) {
                matchIconViewAndroidDrawableNorma = AppCompatResources.getDrawable(this.matchIcon.getContext(), 2131165392);
            } else {
                matchIconViewAndroidDrawableNorma = AppCompatResources.getDrawable(this.matchIcon.getContext(), 2131165275);
            }
            matchStatusViewAndroidStringS2Prede = homeMatchesMatchStatus;
            // INVISIBLE, unlike GONE, keeps the layout's space, so the card's size does not change
            // when the layout is hidden.
            if (homeMatchesShowPostPond) {
                matchTimeViewVisibility = android.view.View.INVISIBLE;
            } else {
                matchTimeViewVisibility = android.view.View.VISIBLE;
            }
            matchTimeViewAndroidStringS2_00 = homeMatchesMatchTime;
            if (homeMatchesHighLightTeamA) {
                teamAScoreViewAndroidColorGreen = ViewDataBinding.getColorFromResource(teamAScoreView, 2131034230);
            } else {
                teamAScoreViewAndroidColorGreen = ViewDataBinding.getColorFromResource(teamAScoreView, 2131034229);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view update sits under one 0x3 check, so a new item refreshes all of them
            // together. Flag images go through ImageBindings.loadImage with the raw URL strings,
            // including null.
            ImageViewBindingAdapter.setImageDrawable(this.matchIcon, matchIconViewAndroidDrawableNorma);
            ImageBindings.loadImage(this.teamAFlagView, homeMatchesTeamAFlagUrl);
            ImageBindings.loadImage(this.teamBFlagView, homeMatchesTeamBFlagUrl);
            TextViewBindingAdapter.setText(this.matchDateView, homeMatchesMatchDate);
            TextViewBindingAdapter.setText(this.matchStatusView, matchStatusViewAndroidStringS2Prede);
            TextViewBindingAdapter.setText(this.matchTimeView, matchTimeViewAndroidStringS2_00);
            TextViewBindingAdapter.setText(this.teamANameView, homeMatchesTeamAName);
            TextViewBindingAdapter.setText(this.teamBNameView, homeMatchesTeamBName);
            this.highlightLayout.setVisibility(matchTimeViewVisibility);
            TextViewBindingAdapter.setText(this.teamAScoreView, homeMatchesTeamAScore);
            this.teamAScoreView.setTextColor(teamAScoreViewAndroidColorGreen);
            TextViewBindingAdapter.setText(this.teamBScoreView, homeMatchesTeamBScore);
            this.teamBScoreView.setTextColor(teamBScoreViewAndroidColorGreen);
        }
        // Only invalidateAll() sets 0x2, so the listener is attached once, from the constructor.
        // It reads this.homeMatches at tap time, so later items need no re-attach.
        if ((dirtyFlags & 0x2L) != 0) {
            this.matchCard.setOnClickListener(this.mClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}// end HomeMatchItemBinding
