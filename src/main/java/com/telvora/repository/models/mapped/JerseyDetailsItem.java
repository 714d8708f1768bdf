/*
 * Holds one jersey order line: product id, SKU, price and quantity, size and category, plus
 * customization text, type id and two customization prices. It also carries an ObservableBoolean
 * enabled flag for data binding. The object moves between Android components as a Parcelable:
 * writeToParcel writes the ten data fields in a fixed order, the Parcel constructor reads them
 * back in that order, and CREATOR builds instances through that constructor. The enabled flag is
 * not parcelled, so every restored instance starts enabled.
 */
package com.telvora.repository.models.mapped;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;

public final class JerseyDetailsItem implements Parcelable {
    /**
     * Android finds this static field by name when it recreates instances from a Parcel.
     */
    public static final CREATOR CREATOR = new CREATOR();
    private String category;
    private Integer customizeActualPrice;
    private Integer customizePrice;
    private String customizeText;
    private Integer customizeTypeId;
    /**
     * Starts true. setEnabled swaps the whole object, so callbacks registered on the previous
     * ObservableBoolean stay on it and see no later changes. Calling set on the existing object
     * keeps observers attached.
     */
    private ObservableBoolean isEnabled = new ObservableBoolean(true);
    private Integer productId;
    private Integer productPrice;
    private Integer productSkuId;
    private Integer quantity;
    private String size;

    public JerseyDetailsItem() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final String getCategory() {
        return this.category;
    }

    public final Integer getCustomizeActualPrice() {
        return this.customizeActualPrice;
    }

    public final Integer getCustomizePrice() {
        return this.customizePrice;
    }

    public final String getCustomizeText() {
        return this.customizeText;
    }

    public final Integer getCustomizeTypeId() {
        return this.customizeTypeId;
    }

    public final Integer getProductId() {
        return this.productId;
    }

    public final Integer getProductPrice() {
        return this.productPrice;
    }

    public final Integer getProductSkuId() {
        return this.productSkuId;
    }

    public final Integer getQuantity() {
        return this.quantity;
    }

    public final String getSize() {
        return this.size;
    }

    public final ObservableBoolean isEnabled() {
        return this.isEnabled;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setCustomizeActualPrice(Integer customizeActualPrice) {
        this.customizeActualPrice = customizeActualPrice;
    }

    public final void setCustomizePrice(Integer customizePrice) {
        this.customizePrice = customizePrice;
    }

    public final void setCustomizeText(String customizeText) {
        this.customizeText = customizeText;
    }

    public final void setCustomizeTypeId(Integer customizeTypeId) {
        this.customizeTypeId = customizeTypeId;
    }

    public final void setEnabled(ObservableBoolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public final void setProductId(Integer productId) {
        this.productId = productId;
    }

    public final void setProductPrice(Integer productPrice) {
        this.productPrice = productPrice;
    }

    public final void setProductSkuId(Integer productSkuId) {
        this.productSkuId = productSkuId;
    }

    public final void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public final void setSize(String size) {
        this.size = size;
    }

    /**
     * The order is productPrice, productSkuId, quantity, customizeText, category, size, productId,
     * customizeTypeId, customizePrice, customizeActualPrice. The Parcel constructor reads the same
     * sequence, so a new field must go in the same position in both. Integers go through
     * writeValue, which records null so that it comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.productPrice);
        dest.writeValue(this.productSkuId);
        dest.writeValue(this.quantity);
        dest.writeString(this.customizeText);
        dest.writeString(this.category);
        dest.writeString(this.size);
        dest.writeValue(this.productId);
        dest.writeValue(this.customizeTypeId);
        dest.writeValue(this.customizePrice);
        dest.writeValue(this.customizeActualPrice);
    }

    /**
     * A single shared instance is held in the static CREATOR field; the private constructor
     * prevents other instances from being made.
     */
    public static final class CREATOR implements Parcelable.Creator<JerseyDetailsItem> {

        private CREATOR() {
        }


        @Override // android.os.Parcelable.Creator
        public JerseyDetailsItem[] newArray(int i) {
            return new JerseyDetailsItem[i];
        }


        @Override // android.os.Parcelable.Creator
        public JerseyDetailsItem createFromParcel(Parcel parcel) {
            return new JerseyDetailsItem(parcel);
        }
    }


    /**
     * Runs the no-arg constructor first so that isEnabled gets its default of true, then reads
     * each value in writeToParcel's order.
     */
    public JerseyDetailsItem(Parcel parcel) {
        this();

        // readValue gives back whatever writeValue stored. The instanceof checks turn a parcelled
        // null, or anything that is not an Integer, into null.
        Object value = parcel.readValue(Integer.TYPE.getClassLoader());

        this.productPrice = value instanceof Integer ? (Integer) value : null;
        Object value2 = parcel.readValue(Integer.TYPE.getClassLoader());

        this.productSkuId = value2 instanceof Integer ? (Integer) value2 : null;
        Object value3 = parcel.readValue(Integer.TYPE.getClassLoader());

        this.quantity = value3 instanceof Integer ? (Integer) value3 : null;
        this.customizeText = parcel.readString();
        this.category = parcel.readString();
        this.size = parcel.readString();
        Object value4 = parcel.readValue(Integer.TYPE.getClassLoader());

        this.productId = value4 instanceof Integer ? (Integer) value4 : null;
        Object value5 = parcel.readValue(Integer.TYPE.getClassLoader());

        this.customizeTypeId = value5 instanceof Integer ? (Integer) value5 : null;
        Object value6 = parcel.readValue(Integer.TYPE.getClassLoader());

        this.customizePrice = value6 instanceof Integer ? (Integer) value6 : null;
        Object value7 = parcel.readValue(Integer.TYPE.getClassLoader());

        this.customizeActualPrice = value7 instanceof Integer ? (Integer) value7 : null;
    }
}
