/*
 * Holds one jersey order line (price, SKU, quantity, customization text and type, category, size,
 * product id) and makes it Parcelable so it can pass between Android components. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, because a Parcel is read back
 * purely by position. CREATOR rebuilds instances through that constructor. isEnabled is never
 * written, so a restored copy always starts with it set to true.
 */
package com.telvora.repository.models.mapped

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean

class JerseyDetailsItem() : Parcelable {

    /**
     * Observable so data-bound views update when it changes; it is not parcelled.
     */
    var isEnabled = ObservableBoolean(true)

    var productPrice: Int? = null

    var productSkuId: Int? = null

    var quantity: Int? = null

    var customizeText: String? = null

    var category: String? = null

    var size: String? = null

    var productId: Int? = null

    var customizeTypeId: Int? = null

    var customizePrice: Int? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue is used for the nullable Ints because it records a type tag, so a null
        // written here reads back as null.
        parcel.writeValue(productPrice)
        parcel.writeValue(productSkuId)
        parcel.writeValue(quantity)
        parcel.writeString(customizeText)
        parcel.writeString(category)
        parcel.writeString(size)
        parcel.writeValue(productId)
        parcel.writeValue(customizeTypeId)
        parcel.writeValue(customizePrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // The safe cast turns a null or non-Int value into null instead of throwing.
        productPrice = parcel.readValue(Int::class.java.classLoader) as? Int
        productSkuId = parcel.readValue(Int::class.java.classLoader) as? Int
        quantity = parcel.readValue(Int::class.java.classLoader) as? Int
        customizeText = parcel.readString()
        category = parcel.readString()
        size = parcel.readString()
        productId = parcel.readValue(Int::class.java.classLoader) as? Int
        customizeTypeId = parcel.readValue(Int::class.java.classLoader) as? Int
        customizePrice = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    companion object CREATOR : Parcelable.Creator<JerseyDetailsItem> {
        override fun createFromParcel(parcel: Parcel): JerseyDetailsItem {
            return JerseyDetailsItem(parcel)
        }

        override fun newArray(size: Int): Array<JerseyDetailsItem?> {
            return arrayOfNulls(size)
        }
    }
}
