/*
 * Holds one product's details as a mutable Parcelable value, so it can travel between Android
 * components inside a Bundle or Intent.
 */
package com.miriria.domain.entities.feed

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Keep preserves the class and its members through code shrinking.
 */
@Keep
@Parcelize
data class Product(
    var productName: String = "",
    var mrp: Int = 0,
    var imageUrl: String = "",
    var shoppableLink: String = "",
    var discountPrice: Int = 0,
    var discountStartDate: Long = 0,
    var discountEndDate: Long = 0,
    var id: String = "",
    var callToAction:String = ""
) :
    Parcelable
