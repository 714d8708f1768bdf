/*
 * A mutable bean that carries one membership card's display state between screens, with value
 * equality and a Parcel round trip. Every field appears in four places that must change together:
 * equals, hashCode, writeToParcel and the Parcel constructor. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them, and with the matching type. Booleans travel as
 * ints and come back true for any nonzero value. Nested lists need their own element handling: a
 * string list for the description and a typed list of JerseyDetailsItem built through that class's
 * CREATOR. The no-arg constructor plus the setters is how callers build an item; the Parcel
 * constructor is how Android rebuilds one.
 */
package com.telvora.repository.models.mapped;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

/**
 * One membership card as the membership screens show it: names, prices and discount, the card's
 * images, the signed-in user's contact fields, the buy-now button state, the discount notes and
 * the jersey lines that come with the card. Filled by MembershipMapper and by the login flows, and
 * handed between screens as a Parcelable. Two items are equal when all their fields are equal.
 */
public final class MembershipItem implements Parcelable {
    /**
     * Android finds a Parcelable's creator through the public static field named CREATOR. The
     * nested class has a private constructor, so this field holds the only instance.
     */
    public static final CREATOR CREATOR = new CREATOR();
    private String membershipCardName;
    private String membershipCarousalCardName;
    private String membershipCardPrice;
    private String membershipDisplayPrice;
    private String membershipDiscountedPrice;
    private String membershipDiscountPercent;
    private String membershipCardUrl;
    private String membershipProductUrl;
    private String membershipDisabledMessage;
    /**
     * A boxed Integer, so it can stay null when the product id is unknown; that is why it is
     * written with writeValue rather than writeInt.
     */
    private Integer membershipProductId;
    /**
     * May be null. The Parcel round trip keeps a null list as null and a non-null list as an
     * ArrayList.
     */
    private List<String> membershipCardDescription;
    private String userFullName;
    private String userEmailId;
    private String userMobileNumber;
    private String buttonText;
    /**
     * The following is-prefixed flags keep that prefix only in the field and the getter; setters
     * drop it, for example setEnabled and setCardActive.
     */
    private boolean showBuyNowButton;
    private boolean isEnabled;
    private boolean isBuyNowButtonEnabled;
    private boolean isCardActive;
    private boolean isDiscountedMembership;
    private boolean isMembershipDisabled;
    private boolean showMembershipDiscountNote;
    private String showMembershipDiscountNoteText;
    /**
     * A colour int for the discount note text. It stays 0 until set, because nothing here gives it
     * a default.
     */
    private int showMembershipDiscountNoteColor;
    private boolean showEarlyVisibility;
    private String earlyBirdDiscountNoteText;
    /**
     * A colour int for the early-bird note. It stays 0 until set, as above.
     */
    private int earlyBirdDiscountNoteColor;
    private boolean evenColor;
    /**
     * Written as a typed list, so the element type must be Parcelable and is rebuilt with
     * JerseyDetailsItem.CREATOR on read.
     */
    private List<JerseyDetailsItem> jerseyList;

    /**
     * Leaves every reference field null, every boolean false and both colour ints 0. Callers fill
     * the item through the setters.
     */
    public MembershipItem() {
    }

    public final String getMembershipCardName() {
        return this.membershipCardName;
    }

    public final void setMembershipCardName(String membershipCardName) {
        this.membershipCardName = membershipCardName;
    }

    public final String getMembershipCarousalCardName() {
        return this.membershipCarousalCardName;
    }

    public final void setMembershipCarousalCardName(String membershipCarousalCardName) {
        this.membershipCarousalCardName = membershipCarousalCardName;
    }

    public final String getMembershipCardPrice() {
        return this.membershipCardPrice;
    }

    public final void setMembershipCardPrice(String membershipCardPrice) {
        this.membershipCardPrice = membershipCardPrice;
    }

    public final String getMembershipDisplayPrice() {
        return this.membershipDisplayPrice;
    }

    public final void setMembershipDisplayPrice(String membershipDisplayPrice) {
        this.membershipDisplayPrice = membershipDisplayPrice;
    }

    public final String getMembershipDiscountedPrice() {
        return this.membershipDiscountedPrice;
    }

    public final void setMembershipDiscountedPrice(String membershipDiscountedPrice) {
        this.membershipDiscountedPrice = membershipDiscountedPrice;
    }

    public final String getMembershipDiscountPercent() {
        return this.membershipDiscountPercent;
    }

    public final void setMembershipDiscountPercent(String membershipDiscountPercent) {
        this.membershipDiscountPercent = membershipDiscountPercent;
    }

    public final String getMembershipCardUrl() {
        return this.membershipCardUrl;
    }

    public final void setMembershipCardUrl(String membershipCardUrl) {
        this.membershipCardUrl = membershipCardUrl;
    }

    public final String getMembershipProductUrl() {
        return this.membershipProductUrl;
    }

    public final void setMembershipProductUrl(String membershipProductUrl) {
        this.membershipProductUrl = membershipProductUrl;
    }

    public final String getMembershipDisabledMessage() {
        return this.membershipDisabledMessage;
    }

    public final void setMembershipDisabledMessage(String membershipDisabledMessage) {
        this.membershipDisabledMessage = membershipDisabledMessage;
    }

    public final Integer getMembershipProductId() {
        return this.membershipProductId;
    }

    public final void setMembershipProductId(Integer membershipProductId) {
        this.membershipProductId = membershipProductId;
    }

    public final List<String> getMembershipCardDescription() {
        return this.membershipCardDescription;
    }

    public final void setMembershipCardDescription(List<String> membershipCardDescription) {
        this.membershipCardDescription = membershipCardDescription;
    }

    public final String getUserFullName() {
        return this.userFullName;
    }

    public final void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public final String getUserEmailId() {
        return this.userEmailId;
    }

    public final void setUserEmailId(String userEmailId) {
        this.userEmailId = userEmailId;
    }

    public final String getUserMobileNumber() {
        return this.userMobileNumber;
    }

    public final void setUserMobileNumber(String userMobileNumber) {
        this.userMobileNumber = userMobileNumber;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public final boolean getShowBuyNowButton() {
        return this.showBuyNowButton;
    }

    public final void setShowBuyNowButton(boolean showBuyNowButton) {
        this.showBuyNowButton = showBuyNowButton;
    }

    /**
     * The getter matches the field name, isEnabled(), rather than using a get prefix.
     */
    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public final void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public final boolean isBuyNowButtonEnabled() {
        return this.isBuyNowButtonEnabled;
    }

    public final void setBuyNowButtonEnabled(boolean isBuyNowButtonEnabled) {
        this.isBuyNowButtonEnabled = isBuyNowButtonEnabled;
    }

    public final boolean isCardActive() {
        return this.isCardActive;
    }

    public final void setCardActive(boolean isCardActive) {
        this.isCardActive = isCardActive;
    }

    public final boolean isDiscountedMembership() {
        return this.isDiscountedMembership;
    }

    public final void setDiscountedMembership(boolean isDiscountedMembership) {
        this.isDiscountedMembership = isDiscountedMembership;
    }

    public final boolean isMembershipDisabled() {
        return this.isMembershipDisabled;
    }

    public final void setMembershipDisabled(boolean isMembershipDisabled) {
        this.isMembershipDisabled = isMembershipDisabled;
    }

    public final boolean getShowMembershipDiscountNote() {
        return this.showMembershipDiscountNote;
    }

    public final void setShowMembershipDiscountNote(boolean showMembershipDiscountNote) {
        this.showMembershipDiscountNote = showMembershipDiscountNote;
    }

    public final String getShowMembershipDiscountNoteText() {
        return this.showMembershipDiscountNoteText;
    }

    public final void setShowMembershipDiscountNoteText(String showMembershipDiscountNoteText) {
        this.showMembershipDiscountNoteText = showMembershipDiscountNoteText;
    }

    public final int getShowMembershipDiscountNoteColor() {
        return this.showMembershipDiscountNoteColor;
    }

    public final void setShowMembershipDiscountNoteColor(int showMembershipDiscountNoteColor) {
        this.showMembershipDiscountNoteColor = showMembershipDiscountNoteColor;
    }

    public final boolean getShowEarlyVisibility() {
        return this.showEarlyVisibility;
    }

    public final void setShowEarlyVisibility(boolean showEarlyVisibility) {
        this.showEarlyVisibility = showEarlyVisibility;
    }

    public final String getEarlyBirdDiscountNoteText() {
        return this.earlyBirdDiscountNoteText;
    }

    public final void setEarlyBirdDiscountNoteText(String earlyBirdDiscountNoteText) {
        this.earlyBirdDiscountNoteText = earlyBirdDiscountNoteText;
    }

    public final int getEarlyBirdDiscountNoteColor() {
        return this.earlyBirdDiscountNoteColor;
    }

    public final void setEarlyBirdDiscountNoteColor(int earlyBirdDiscountNoteColor) {
        this.earlyBirdDiscountNoteColor = earlyBirdDiscountNoteColor;
    }

    public final boolean getEvenColor() {
        return this.evenColor;
    }

    public final void setEvenColor(boolean evenColor) {
        this.evenColor = evenColor;
    }

    public final List<JerseyDetailsItem> getJerseyList() {
        return this.jerseyList;
    }

    public final void setJerseyList(List<JerseyDetailsItem> jerseyList) {
        this.jerseyList = jerseyList;
    }

    /**
     * Compares all 29 fields. Objects.equals treats two nulls as equal, so an empty new item
     * equals another empty new item. The two lists are compared with List.equals, element by
     * element and in order.
     */
    @Override
    public boolean equals(Object other) {
        // A fast path for the same instance; the field-by-field comparison below would also return
        // true.
        if (this == other) {
            return true;
        }
        // Also returns false for null, since null is never an instance. The class is final, so no
        // subclass can break symmetry.
        if (!(other instanceof MembershipItem)) {
            return false;
        }
        MembershipItem that = (MembershipItem) other;
        return Objects.equals(this.membershipCardName, that.membershipCardName)
                && Objects.equals(this.membershipCarousalCardName, that.membershipCarousalCardName)
                && Objects.equals(this.membershipCardPrice, that.membershipCardPrice)
                && Objects.equals(this.membershipDisplayPrice, that.membershipDisplayPrice)
                && Objects.equals(this.membershipDiscountedPrice, that.membershipDiscountedPrice)
                && Objects.equals(this.membershipDiscountPercent, that.membershipDiscountPercent)
                && Objects.equals(this.membershipCardUrl, that.membershipCardUrl)
                && Objects.equals(this.membershipProductUrl, that.membershipProductUrl)
                && Objects.equals(this.membershipDisabledMessage, that.membershipDisabledMessage)
                && Objects.equals(this.membershipProductId, that.membershipProductId)
                && Objects.equals(this.membershipCardDescription, that.membershipCardDescription)
                && Objects.equals(this.userFullName, that.userFullName)
                && Objects.equals(this.userEmailId, that.userEmailId)
                && Objects.equals(this.userMobileNumber, that.userMobileNumber)
                && Objects.equals(this.buttonText, that.buttonText)
                && this.showBuyNowButton == that.showBuyNowButton
                && this.isEnabled == that.isEnabled
                && this.isBuyNowButtonEnabled == that.isBuyNowButtonEnabled
                && this.isCardActive == that.isCardActive
                && this.isDiscountedMembership == that.isDiscountedMembership
                && this.isMembershipDisabled == that.isMembershipDisabled
                && this.showMembershipDiscountNote == that.showMembershipDiscountNote
                && Objects.equals(this.showMembershipDiscountNoteText, that.showMembershipDiscountNoteText)
                && this.showMembershipDiscountNoteColor == that.showMembershipDiscountNoteColor
                && this.showEarlyVisibility == that.showEarlyVisibility
                && Objects.equals(this.earlyBirdDiscountNoteText, that.earlyBirdDiscountNoteText)
                && this.earlyBirdDiscountNoteColor == that.earlyBirdDiscountNoteColor
                && this.evenColor == that.evenColor
                && Objects.equals(this.jerseyList, that.jerseyList);
    }

    /**
     * Hashes the same fields that equals compares, so equal items always hash alike. Because every
     * field is mutable, changing an item after it becomes a HashMap key or HashSet member makes it
     * unfindable there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(membershipCardName, membershipCarousalCardName, membershipCardPrice, membershipDisplayPrice, membershipDiscountedPrice, membershipDiscountPercent, membershipCardUrl, membershipProductUrl, membershipDisabledMessage, membershipProductId, membershipCardDescription, userFullName, userEmailId, userMobileNumber, buttonText, showBuyNowButton, isEnabled, isBuyNowButtonEnabled, isCardActive, isDiscountedMembership, isMembershipDisabled, showMembershipDiscountNote, showMembershipDiscountNoteText, showMembershipDiscountNoteColor, showEarlyVisibility, earlyBirdDiscountNoteText, earlyBirdDiscountNoteColor, evenColor, jerseyList);
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order; MembershipItem(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.membershipCardName);
        dest.writeString(this.membershipCarousalCardName);
        dest.writeString(this.membershipCardPrice);
        dest.writeString(this.membershipDisplayPrice);
        dest.writeString(this.membershipDiscountedPrice);
        dest.writeString(this.membershipDiscountPercent);
        dest.writeString(this.membershipCardUrl);
        dest.writeString(this.membershipProductUrl);
        dest.writeString(this.membershipDisabledMessage);
        // writeValue stores a type tag before the value, so a null id survives the round trip. The
        // reader must use readValue for this slot.
        dest.writeValue(this.membershipProductId);
        // Writes the list's size and then each string; a null list is written as a marker that
        // reads back as null.
        dest.writeStringList(this.membershipCardDescription);
        dest.writeString(this.userFullName);
        dest.writeString(this.userEmailId);
        dest.writeString(this.userMobileNumber);
        dest.writeString(this.buttonText);
        // Booleans go out as 1 or 0. The constructor turns any nonzero int back into true.
        dest.writeInt(this.showBuyNowButton ? 1 : 0);
        dest.writeInt(this.isEnabled ? 1 : 0);
        dest.writeInt(this.isBuyNowButtonEnabled ? 1 : 0);
        dest.writeInt(this.isCardActive ? 1 : 0);
        dest.writeInt(this.isDiscountedMembership ? 1 : 0);
        dest.writeInt(this.isMembershipDisabled ? 1 : 0);
        dest.writeInt(this.showMembershipDiscountNote ? 1 : 0);
        dest.writeString(this.showMembershipDiscountNoteText);
        // The raw colour int, not a boolean, so it is read back with plain readInt.
        dest.writeInt(this.showMembershipDiscountNoteColor);
        dest.writeInt(this.showEarlyVisibility ? 1 : 0);
        dest.writeString(this.earlyBirdDiscountNoteText);
        dest.writeInt(this.earlyBirdDiscountNoteColor);
        dest.writeInt(this.evenColor ? 1 : 0);
        // Writes the count and each element through the element's own writeToParcel, without class
        // names. That is why the reader must pass JerseyDetailsItem.CREATOR.
        dest.writeTypedList(this.jerseyList);
    }

    /**
     * Must mirror writeToParcel slot for slot. If one readString were dropped, every later read
     * would shift by one slot; the boolean flags would then be read from string data and the list
     * read would fail or return garbage.
     */
    public MembershipItem(Parcel parcel) {
        this.membershipCardName = parcel.readString();
        this.membershipCarousalCardName = parcel.readString();
        this.membershipCardPrice = parcel.readString();
        this.membershipDisplayPrice = parcel.readString();
        this.membershipDiscountedPrice = parcel.readString();
        this.membershipDiscountPercent = parcel.readString();
        this.membershipCardUrl = parcel.readString();
        this.membershipProductUrl = parcel.readString();
        this.membershipDisabledMessage = parcel.readString();
        // Integer's class loader is enough, since only a boxed Integer or null is ever written to
        // this slot.
        Object membershipProductIdValue = parcel.readValue(Integer.class.getClassLoader());
        // The instanceof test maps null, or any unexpected value type, to a null id instead of
        // throwing ClassCastException.
        this.membershipProductId = membershipProductIdValue instanceof Integer ? (Integer) membershipProductIdValue : null;
        // Returns null when writeStringList was given null, otherwise a new ArrayList.
        this.membershipCardDescription = parcel.createStringArrayList();
        this.userFullName = parcel.readString();
        this.userEmailId = parcel.readString();
        this.userMobileNumber = parcel.readString();
        this.buttonText = parcel.readString();
        // Any nonzero int reads as true, matching the 1/0 written for each flag.
        this.showBuyNowButton = parcel.readInt() != 0;
        this.isEnabled = parcel.readInt() != 0;
        this.isBuyNowButtonEnabled = parcel.readInt() != 0;
        this.isCardActive = parcel.readInt() != 0;
        this.isDiscountedMembership = parcel.readInt() != 0;
        this.isMembershipDisabled = parcel.readInt() != 0;
        this.showMembershipDiscountNote = parcel.readInt() != 0;
        this.showMembershipDiscountNoteText = parcel.readString();
        this.showMembershipDiscountNoteColor = parcel.readInt();
        this.showEarlyVisibility = parcel.readInt() != 0;
        this.earlyBirdDiscountNoteText = parcel.readString();
        this.earlyBirdDiscountNoteColor = parcel.readInt();
        this.evenColor = parcel.readInt() != 0;
        // Returns null when a null list was written, otherwise an ArrayList of rebuilt jersey
        // items.
        this.jerseyList = parcel.createTypedArrayList(JerseyDetailsItem.CREATOR);
    }

    /**
     * Rebuilds items from a Parcel.
     */
    public static final class CREATOR implements Parcelable.Creator<MembershipItem> {
        /**
         * Private, so CREATOR cannot be instantiated again outside the class.
         */
        private CREATOR() {
        }

        @Override
        public MembershipItem createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, which holds the read order.
            return new MembershipItem(parcel);
        }

        @Override
        public MembershipItem[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            return new MembershipItem[size];
        }
    }
}
