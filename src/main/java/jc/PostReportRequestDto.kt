package jc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Reports a video for a reason.
 */
@Keep
data class PostReportRequestDto(
    @SerializedName("assetId")
    val assetId: String,
    @SerializedName("reason")
    val reason: String
)
