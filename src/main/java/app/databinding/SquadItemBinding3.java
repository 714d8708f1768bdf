/*
 * Binds one Squad to a row layout: first and last name texts, a role text, an avatar loaded
 * through AvatarBinder, two indicator texts shown by the captain and wicket-keeper flags, and one
 * click target on the root that calls Squad.onClick(). The scheme matches the other concrete
 * bindings: a dirty-bit word guarded by this, where 0x2 asks for a full refresh and 0x1 marks a
 * new item. setSquad() and invalidateAll() set a bit and request a rebind, and executeBindings()
 * snapshots and clears the bits, derives the values and writes them to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.telvora.R;
import com.telvora.repository.models.mapped.Squad;
import squad.ui.AvatarBinder;

public class SquadItemBinding3 extends SquadItemBinding2 implements ClickHandler.ClickCallback {

    /**
     * Gives slots 7 and 8 of the bindings array to the two ids listed in the static block.
     */
    private static final SparseIntArray idIndices;
    private final ConstraintLayout rootLayout;
    private final TextView titleText;
    private final TextView subtitleText;
    private final View.OnClickListener clickListener;
    private long dirtyFlags;

    public SquadItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, indices 0 to 8, which the private constructor then
        // casts to the view types the parent expects.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, null, idIndices));
    }

    private SquadItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[6]
        );
        // -1 keeps every bit pending during construction until invalidateAll() sets the word to
        // 0x2.
        this.dirtyFlags = -1;
        this.textName.setTag(null);
        this.textRole.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.imageSquad.setTag(null);
        this.textSubtitle.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 rather than ORing it is enough, since executeBindings() tests 0x3 for
            // the values and 0x2 for the listener, so 0x2 alone redoes both.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // received SquadItemBinding3.squad
        if (49 == variableId) {
            setSquad((Squad) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSquad(@Nullable  Squad squad) {

        // The field is set before the dirty bit, so the pass that the rebind triggers reads the
        // new squad; null is allowed and clears the row.
        this.mSquad = squad;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId is not checked because the only listener, made with id 1, is on the root; a
        // null squad makes the tap do nothing.
        Squad squad = mSquad;
        if (squad != null) {
            squad.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field SquadItemBinding3.squad : Squad

        Squad squad = this.mSquad;
        // Nonzero when either a new squad (0x1) or a full refresh (0x2) is pending; both cases
        // recompute every value.
        long squadDirty = dirtyFlags & 0x3L;
        String squadFirstName = null;
        String squadRole;
        String squadLastName;
        String squadPlayerImageUrl = null;
        // Starts at 0, which is View.VISIBLE, but it is only applied when the branch below has
        // replaced it.
        int captainVisibility = 0;
        int wicketKeeperVisibility;
        if (squadDirty != 0) {
            boolean squadCaptain;
            boolean squadWicketKeeper;
            if (squad != null) {
                squadPlayerImageUrl = squad.getPlayerImageUrl();
                squadRole = squad.getRole();
                squadLastName = squad.getLastName();
                squadFirstName = squad.getFirstName();
                squadCaptain = squad.getCaptain();
                squadWicketKeeper = squad.isWicketKeeper();
            } else {
                squadRole = null;
                squadLastName = null;
                squadFirstName = null;
                squadWicketKeeper = false;
                squadCaptain = false;
            }
            if (squadDirty != 0) {
                dirtyFlags |= squadCaptain ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= squadWicketKeeper ? 0x8L : 0x4L;
            }
            captainVisibility = squadCaptain ? View.VISIBLE : View.GONE;
            // INVISIBLE keeps the indicator's space while GONE removes it; for example a
            // non-captain wicket keeper shows the wicket-keeper text and has no space kept for the
            // captain text.
            wicketKeeperVisibility = squadWicketKeeper ? View.VISIBLE : View.INVISIBLE;
        } else {
            squadRole = null;
            squadLastName = null;
            // Placeholder for Java's definite-assignment rule; in this branch the 0x3 bits are
            // clear, so it is never written to a view.
            wicketKeeperVisibility = 0;
        }
        // With a null squad every text is set to null, the avatar loader gets a null url, the
        // captain text is GONE and the wicket-keeper text INVISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textName, squadFirstName);
            TextViewBindingAdapter.setText(this.textRole, squadLastName);
            titleText.setVisibility(captainVisibility);
            subtitleText.setVisibility(wicketKeeperVisibility);
            AvatarBinder.loadImage(this.imageSquad, squadPlayerImageUrl);
            TextViewBindingAdapter.setText(this.textSubtitle, squadRole);
        }
        // The click listener is attached only on a full refresh; later setSquad() passes skip this
        // because onClick() reads mSquad at tap time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    static {
        idIndices = new SparseIntArray();
        // These two views have no binding expression, so they are found by id instead; the slot
        // numbers must match the casts in the private constructor.
        idIndices.put(R.id.center, 7);
        idIndices.put(R.id.periodLayout, 8);
    }
}
