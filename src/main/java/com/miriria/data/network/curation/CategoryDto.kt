package com.miriria.data.network.curation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A category on a curated rail, as CurationMapper reads it (app.curation2.toCategory).
 */
@Keep
data class CategoryDto(
    @SerializedName("_id") val id: String? = null,
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("categoryName") val categoryName: String? = null,
    @SerializedName("coverImage") val coverImage: String? = null,
    @SerializedName("categoryVideoCount") val categoryVideoCount: Int? = null
)
