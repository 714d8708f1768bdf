package com.miriria.data.network.curation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A creator's profile on a curated rail, as CurationMapper reads it (app.curation2.toProfile).
 */
@Keep
data class ProfileDto(
    @SerializedName("_id") val id: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("followersCount") val followersCount: Int? = null,
    @SerializedName("bannerUrl") val bannerUrl: String? = null,
    @SerializedName("profileImageUrl") val profileImageUrl: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("videoCount") val videoCount: Int? = null,
    @SerializedName("fullName") val fullName: String? = null,
    @SerializedName("userName") val userName: String? = null
)
