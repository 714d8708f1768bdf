/*
 * Request body of three flags, which Gson reads and writes under SerializedName keys identical to
 * the property names.
 */
package com.miriria.domain.entities.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MetaIdsReqDto(
    @SerializedName("blockIds")
    val blockIds : Boolean,
    @SerializedName("followingIds")
    val followingIds: Boolean,
    @SerializedName("couponIds")
    val couponIds: Boolean
)
