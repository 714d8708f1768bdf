/*
 * Carries the four report fields for Gson, each under a JSON key spelled the same as its property,
 * such as userId or assetId.
 */
package data.video

import com.google.gson.annotations.SerializedName

data class PostReportRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("actingUserId")
    val actingUserId: String,
    @SerializedName("assetId")
    val assetId: String,
    @SerializedName("reason")
    val reason: String
)
