/*
 * Binds one MembershipItem onto a membership card row: its price, discount, notes, image, bullet
 * list and buy-now button. setMembershipItem or invalidateAll sets a bit in dirtyFlags and asks
 * for a rebind. The data binding runtime then calls executeBindings, which takes and clears the
 * flags under the lock, reads the item's values once, turns its booleans into visibilities,
 * colours and drawables, and writes the views in a single pass. A null item binds nulls, zeros and
 * GONE visibilities instead. mapBindings finds the views once, and they are held in fields of this
 * class and its parent.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvora.R;
import com.telvora.repository.models.mapped.MembershipItem;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.membership.ui.MembershipBindings;
import app.di.main.ImageBindings;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.appcompat.content.res.AppCompatResources;

public class MembershipItemBinding extends MembershipDetailBinding {

    /**
     * Maps the ids of two views that have no binding expressions to their slots, 11 and 12, in the
     * 13-slot array that mapBindings fills; the other slots are found through the layout's binding
     * tags.
     */
    private static final SparseIntArray VIEW_ID_INDEXES = new SparseIntArray();

    static {
        VIEW_ID_INDEXES.put(R.id.constraint_layout_amount, 11);
        VIEW_ID_INDEXES.put(R.id.membership_cancel_button, 12);
    }

    // bit 0: membership item changed, bit 1: full rebind requested
    private long dirtyFlags;

    /**
     * The views at slots 6 and 7 are held here rather than in the parent binding; executeBindings
     * writes the discount percentage and the early-bird note into them.
     */
    private final TextView discountPercentView;
    private final TextView earlyBirdNoteView;

    /**
     * Walks the inflated root once with mapBindings to collect the 13 views, then hands the array
     * to the private constructor.
     */
    public MembershipItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_ID_INDEXES));
    }

    private MembershipItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives eleven of the views by slot number, so the order of these casts must
        // match the parent constructor's parameter order.
        super(bindingComponent, root, 0, (Button) bindings[9], (Button) bindings[12], (ImageView) bindings[1], (LinearLayout) bindings[11], (LinearLayout) bindings[8], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[10]);
        this.dirtyFlags = -1L;
        // The binding tags are only needed for the lookup in mapBindings, so each bound view's tag
        // is reset to null.
        this.membershipBuyNowButton.setTag(null);
        this.membershipImage.setTag(null);
        this.discountPercentView = (TextView) bindings[6];
        this.discountPercentView.setTag(null);
        this.earlyBirdNoteView = (TextView) bindings[7];
        this.earlyBirdNoteView.setTag(null);
        this.membershipListItem.setTag(null);
        this.rootLayout.setTag(null);
        this.membershipTitleSegment.setTag(null);
        this.membershipTvAmount.setTag(null);
        this.membershipTvAmountDuration.setTag(null);
        this.membershipTvSubtitle.setTag(null);
        this.membershipTvTitle.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll sets the full-rebind
        // bit so that the first pass writes every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Called by the data binding runtime after a rebind request. It computes every view value from
     * the current item, but writes the views only when bit 0 or bit 1 is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Because the flags are read and cleared inside the lock, a setMembershipItem call that
        // lands during this pass sets bit 0 again and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reading the field once keeps the whole pass on one item, even if the item is replaced
        // while the pass runs.
        MembershipItem membershipItem = this.membership;
        long itemDirty = dirtyFlags & 3L;
        String membershipCardName;
        String discountText;
        Drawable buyNowBackground;
        int earlyBirdVisibility;
        int rootColor;
        String membershipDisplayPrice;
        String buttonText;
        int earlyBirdDiscountNoteColor;
        String showMembershipDiscountNoteText;
        String earlyBirdDiscountNoteText;
        int discountNoteVisibility;
        String membershipCardUrl;
        int showMembershipDiscountNoteColor;
        boolean discountedMembership;
        boolean enabled;
        List<String> membershipCardDescription;
        int discountedPriceVisibility;
        boolean free;
        int buyNowVisibility;
        String discountedPriceText;
        int cardActiveVisibility;
        if (itemDirty != 0L) {
            boolean cardActive;
            boolean buyNowButtonEnabled;
            boolean showMembershipDiscountNote;
            boolean evenColor;
            boolean showEarlyVisibility;
            boolean showBuyNowButton;
            String membershipDiscountPercent;
            String membershipDiscountedPrice;
            // A null item takes the else branch and binds nulls, zeros and false, so the card
            // title segment, buy-now button, discount views and notes all end up GONE.
            if (membershipItem != null) {
                membershipDisplayPrice = membershipItem.getMembershipDisplayPrice();
                cardActive = membershipItem.isCardActive();
                buttonText = membershipItem.getButtonText();
                earlyBirdDiscountNoteColor = membershipItem.getEarlyBirdDiscountNoteColor();
                membershipDiscountPercent = membershipItem.getMembershipDiscountPercent();
                showMembershipDiscountNoteText = membershipItem.getShowMembershipDiscountNoteText();
                earlyBirdDiscountNoteText = membershipItem.getEarlyBirdDiscountNoteText();
                membershipDiscountedPrice = membershipItem.getMembershipDiscountedPrice();
                buyNowButtonEnabled = membershipItem.isBuyNowButtonEnabled();
                membershipCardName = membershipItem.getMembershipCardName();
                membershipCardUrl = membershipItem.getMembershipCardUrl();
                showMembershipDiscountNoteColor = membershipItem.getShowMembershipDiscountNoteColor();
                discountedMembership = membershipItem.isDiscountedMembership();
                showMembershipDiscountNote = membershipItem.getShowMembershipDiscountNote();
                enabled = membershipItem.isEnabled();
                membershipCardDescription = membershipItem.getMembershipCardDescription();
                evenColor = membershipItem.getEvenColor();
                showEarlyVisibility = membershipItem.getShowEarlyVisibility();
                showBuyNowButton = membershipItem.getShowBuyNowButton();
            } else {
                showBuyNowButton = false;
                membershipDiscountPercent = null;
                membershipDiscountedPrice = null;
                membershipDisplayPrice = null;
                cardActive = false;
                buttonText = null;
                earlyBirdDiscountNoteColor = 0;
                showMembershipDiscountNoteText = null;
                earlyBirdDiscountNoteText = null;
                buyNowButtonEnabled = false;
                membershipCardName = null;
                membershipCardUrl = null;
                showMembershipDiscountNoteColor = 0;
                discountedMembership = false;
                showMembershipDiscountNote = false;
                enabled = false;
                membershipCardDescription = null;
                evenColor = false;
                showEarlyVisibility = false;
            }
            // Each condition also sets one of a pair of higher bits in the local flags to record
            // which branch it took: for example, 32 when the card is active and 16 when it is not.
            // The pair set by the free check gates the price text further down.
            if (itemDirty != 0L) {
                dirtyFlags |= cardActive ? 32L : 16L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= buyNowButtonEnabled ? 32768L : 16384L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= discountedMembership ? 128L : 64L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= showMembershipDiscountNote ? 8192L : 4096L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= evenColor ? 2048L : 1024L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= showEarlyVisibility ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= showBuyNowButton ? 512L : 256L;
            }
            // equals is called on the literal, so a null price counts as not free.
            free = "FREE".equals(membershipDisplayPrice);
            // Visibility ints follow the View constants, where 0 is VISIBLE and 8 is GONE. The
            // button starts GONE and becomes visible only when getShowBuyNowButton is true.
            buyNowVisibility = 8;
            if (cardActive) {
                cardActiveVisibility = 0;
            } else {
                cardActiveVisibility = 8;
            }
            discountText = membershipDiscountPercent + "% discount";
            // The discounted price gets a rupee prefix: for example, "299" becomes "₹ 299".
            discountedPriceText = "₹ " + membershipDiscountedPrice;
            // The button background follows isBuyNowButtonEnabled, while setEnabled below uses
            // isEnabled, so the look and the clickable state come from two separate values.
            buyNowBackground = AppCompatResources.getDrawable(this.membershipBuyNowButton.getContext(), buyNowButtonEnabled ? R.drawable.layout_membership_layer_list_active : R.drawable.layout_membership_layer_list_inactive);
            // One visibility value drives both the discount percentage and the discounted amount,
            // so they appear and hide together.
            discountedPriceVisibility = discountedMembership ? View.VISIBLE : View.GONE;
            if (showMembershipDiscountNote) {
                discountNoteVisibility = 0;
            } else {
                discountNoteVisibility = 8;
            }
            // When getEvenColor is true the row uses the gray_300 colour resource, otherwise
            // background_equalizer_bar; the colour is resolved through the root layout.
            rootColor = ViewDataBinding.getColorFromResource(this.rootLayout, evenColor ? R.color.gray_300 : R.color.background_equalizer_bar);
            earlyBirdVisibility = showEarlyVisibility ? View.VISIBLE : View.GONE;
            if (showBuyNowButton) {
                buyNowVisibility = 0;
            }
            // A price that is not free sets 0x10000, which tells the code below to build
            // fullPriceText; a free price sets 0x20000 instead.
            if ((dirtyFlags & 3L) != 0L) {
                if (free) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            // With no dirty bit set, every value gets a default, but none of them reaches a view
            // because the view writes below are skipped.
            earlyBirdDiscountNoteColor = 0;
            membershipCardDescription = null;
            earlyBirdVisibility = 0;
            membershipDisplayPrice = null;
            buttonText = null;
            buyNowVisibility = 0;
            discountText = null;
            discountedPriceText = null;
            buyNowBackground = null;
            free = false;
            earlyBirdDiscountNoteText = null;
            cardActiveVisibility = 0;
            membershipCardUrl = null;
            showMembershipDiscountNoteColor = 0;
            rootColor = 0;
            discountedMembership = false;
            membershipCardName = null;
            discountedPriceVisibility = 0;
            enabled = false;
            discountNoteVisibility = 0;
            showMembershipDiscountNoteText = null;
        }
        // a price that is not free is shown with the rupee sign
        String fullPriceText;
        if ((dirtyFlags & 0x10000L) != 0L) {
            fullPriceText = "₹ " + membershipDisplayPrice;
        } else {
            fullPriceText = null;
        }
        // Worked case: a price of "499" is not free, so the subtitle gets "₹ 499". A price of
        // "FREE" is kept as it is. With no dirty bit set, the price is cleared to null.
        long bindDirty = dirtyFlags & 3L;
        if (bindDirty != 0L) {
            if (!free) {
                membershipDisplayPrice = fullPriceText;
            }
        } else {
            membershipDisplayPrice = null;
        }
        if (bindDirty != 0L) {
            TextViewBindingAdapter.setText(this.membershipBuyNowButton, buttonText);
            ViewBindingAdapter.setBackground(this.membershipBuyNowButton, buyNowBackground);
            this.membershipBuyNowButton.setEnabled(enabled);
            this.membershipBuyNowButton.setVisibility(buyNowVisibility);
            // The card image is loaded from the item's URL, which is null when there is no item.
            ImageBindings.loadImage(this.membershipImage, membershipCardUrl);
            TextViewBindingAdapter.setText(this.discountPercentView, discountText);
            this.discountPercentView.setVisibility(discountedPriceVisibility);
            this.earlyBirdNoteView.setTextColor(earlyBirdDiscountNoteColor);
            this.earlyBirdNoteView.setVisibility(earlyBirdVisibility);
            TextViewBindingAdapter.setText(this.earlyBirdNoteView, earlyBirdDiscountNoteText);
            // The description list is handed to addBulletViews, which fills the list container
            // with it.
            MembershipBindings.addBulletViews(this.membershipListItem, membershipCardDescription);
            // The resolved colour int is wrapped in a ColorDrawable and used as the row
            // background.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootColor));
            this.membershipTitleSegment.setVisibility(cardActiveVisibility);
            TextViewBindingAdapter.setText(this.membershipTvAmount, discountedPriceText);
            this.membershipTvAmount.setVisibility(discountedPriceVisibility);
            TextViewBindingAdapter.setText(this.membershipTvAmountDuration, membershipCardName);
            // The original price is struck through when the item is discounted, so it reads as the
            // old price next to the discounted amount.
            MembershipBindings.setStrikeThrough(this.membershipTvSubtitle, discountedMembership);
            TextViewBindingAdapter.setText(this.membershipTvSubtitle, membershipDisplayPrice);
            // membershipTvTitle shows the show-membership discount note: its text, colour and
            // visibility all come from that note.
            this.membershipTvTitle.setTextColor(showMembershipDiscountNoteColor);
            this.membershipTvTitle.setVisibility(discountNoteVisibility);
            TextViewBindingAdapter.setText(this.membershipTvTitle, showMembershipDiscountNoteText);
        }
    }

    /**
     * Accepts only variable id 49, the same id that setMembershipItem notifies. Any other id
     * returns false, so the caller knows this layout has no such variable; a value of another type
     * makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (49 != variableId) {
            return false;
        }
        setMembershipItem((MembershipItem) variable);
        return true;
    }

    /**
     * Assigns rather than ORs: any pending item bit is replaced by the full-rebind bit, which
     * still makes executeBindings write every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set, that is, between a change and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Stores the item, marks bit 0, notifies listeners of property 49 and schedules a rebind.
     * Passing null is allowed and binds the empty defaults.
     */
    public void setMembershipItem(MembershipItem membershipItem) {
        this.membership = membershipItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the parent is given a count of 0, so there is
     * never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
