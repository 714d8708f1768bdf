package com.miriria.data.network.dto.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The report reasons for a comment, a video and a user. */
@Keep
data class ReportListDto(
    @SerializedName("commentReportsOption")
    val commentReportsOption: List<String>? = null,
    @SerializedName("videoReportsOption")
    val videoReportsOption: List<String>? = null,
    @SerializedName("userReportsOption")
    val userReportsOption: List<String>? = null
)
