package com.miriria.data.network.dto.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A product a shoppable video links to. */
@Keep
data class ProductDto(
    @SerializedName("productName")
    val productName: String? = null,
    @SerializedName("mrp")
    val mrp: Int? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("shoppableLink")
    val shoppableLink: String? = null,
    @SerializedName("discountPrice")
    val discountPrice: Int? = null,
    @SerializedName("discountStartDate")
    val discountStartDate: Long? = null,
    @SerializedName("discountEndDate")
    val discountEndDate: Long? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("callToAction")
    val callToAction: String? = null
)
