package com.miriria.data.network.dto.dm.directMessage

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A member of a direct-message room. */
@Keep
data class MemberDto(
    @SerializedName("_id") val id: String? = null,
    @SerializedName("businessId") val businessId: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("fullName") val fullName: String? = null,
    @SerializedName("profileImageUrl") val profileImageUrl: String? = null,
    @SerializedName("projectId") val projectId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("userName") val userName: String? = null
)
