/*
 * Binds one standings table row to a Standings value. setStandings stores the value, sets a dirty
 * bit and requests a rebind. executeBindings reads the row's strings and two booleans from the
 * value, picks text colours, a background colour and divider visibility from those booleans, and
 * applies everything in one step. The row registers no observables, so it changes only when a new
 * value is set or invalidateAll is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.standings.StandingsBindingAdapters;

import com.telvora.repository.models.mapped.Standings;

public class StandingsItemBindingImpl extends StandingsBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps one view id to slot 9 of the bindings array. The other slots come from the root and
        // the views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231400, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView teamFlag;

    public StandingsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array. Slot 0 is the root layout and slot 4 is the flag
        // image.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StandingsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means nothing is registered for observation. The casts follow
        // the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[9]
            , (LinearLayout) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[6]
            );
        this.positionView.setTag(null);
        this.teamView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The flag image is held only by this class. It is passed to
        // StandingsBindingAdapters.loadImage on each rebind.
        this.teamFlag = (ImageView) bindings[4];
        this.teamFlag.setTag(null);
        this.playedView.setTag(null);
        this.winsView.setTag(null);
        this.linearContainer.setTag(null);
        this.dividerView.setTag(null);
        this.pointsView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first pass binds every view, even with no standings set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask with 0x2, which passes the 0x3 mask used for all reads and writes.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the only variable id accepted. Any other id returns false and leaves the row
        // unchanged.
        if (49 == variableId) {
            setStandings((Standings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStandings(@Nullable Standings standings) {
        this.standings = standings;
        synchronized(this) {
            // Bit 0x1 also passes the 0x3 mask. Every view in the row is rebound on each change;
            // there is no per-field update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock. A setStandings call during binding
            // schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Standings standings = this.standings;
        java.lang.String netRunRate = null;
        java.lang.String teamFlagUrl = null;
        java.lang.String qualified = null;
        java.lang.String clubPts = null;
        java.lang.String pointsCombined = null;
        java.lang.String clubGP = null;
        boolean evenClub = false;
        boolean miClub = false;
        int backgroundColor = 0;
        int playedViewTextColor = 0;
        int pointsViewTextColor = 0;
        int teamViewTextColor = 0;
        int winsViewTextColor = 0;
        int positionViewTextColor = 0;
        int dividerVisibility = 0;

        // Example: after setStandings, dirtyFlags is 0x1. 0x1 & 0x3 is nonzero, so the values are
        // read and every view below is updated.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null standings the strings stay null and both booleans stay false. The row
                // then gets null texts, the non-highlight text colour, the second background
                // colour and a hidden divider.
                if (standings != null) {
                    // read standings.evenClub
                    evenClub = standings.getEvenClub();
                    // read standings.teamFlagUrl
                    teamFlagUrl = standings.getTeamFlagUrl();
                    // read standings.netRunRate
                    netRunRate = standings.getNetRunRate();
                    // read standings.is_qualified()
                    qualified = standings.is_qualified();
                    // read standings.clubPts
                    clubPts = standings.getClubPts();
                    // read standings.getPointsCombined()
                    pointsCombined = standings.getPointsCombined();
                    // read standings.miClub
                    miClub = standings.getMiClub();
                    // read standings.clubGP
                    clubGP = standings.getClubGP();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(evenClub) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(miClub) {
                        dirtyFlags |= 0x8aa8L;
                }
                else {
                        dirtyFlags |= 0x4554L;
                }
            }

                // even rows get a different background color
                backgroundColor = getColorFromResource(this.linearContainer, evenClub ? 2131034313 : 2131034334);
                // the club's own row uses a highlight text color
                playedViewTextColor = miClub ? getColorFromResource(this.playedView, 2131034316) : getColorFromResource(this.playedView, 2131034168);
                // Each view's colour is resolved through getColorFromResource on the view itself.
                // All five text views choose between the same two colour resources, depending on
                // miClub.
                pointsViewTextColor = miClub ? getColorFromResource(this.pointsView, 2131034316) : getColorFromResource(this.pointsView, 2131034168);
                teamViewTextColor = miClub ? getColorFromResource(this.teamView, 2131034316) : getColorFromResource(this.teamView, 2131034168);
                winsViewTextColor = miClub ? getColorFromResource(this.winsView, 2131034316) : getColorFromResource(this.winsView, 2131034168);
                positionViewTextColor = miClub ? getColorFromResource(this.positionView, 2131034316) : getColorFromResource(this.positionView, 2131034168);
                // the divider is only shown on the club's own row
                dividerVisibility = miClub ? View.VISIBLE : View.INVISIBLE;
        }

        // Uses the same 0x3 mask as the read block. The values computed above are always applied
        // together, never partly.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionView, netRunRate);
            this.positionView.setTextColor(positionViewTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamView, clubGP);
            this.teamView.setTextColor(teamViewTextColor);
            // Called even when the URL is null, so the adapter must handle a null URL.
            StandingsBindingAdapters.loadImage(this.teamFlag, teamFlagUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playedView, clubPts);
            this.playedView.setTextColor(playedViewTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.winsView, qualified);
            this.winsView.setTextColor(winsViewTextColor);
            // The background colour int is wrapped in a ColorDrawable before it is set on the
            // container.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.linearContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            // INVISIBLE keeps the divider's space in the layout, so the row height does not depend
            // on miClub.
            this.dividerView.setVisibility(dividerVisibility);
            // The points text and its colour are set last, after the background and the divider.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsView, pointsCombined);
            this.pointsView.setTextColor(pointsViewTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): standings
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
