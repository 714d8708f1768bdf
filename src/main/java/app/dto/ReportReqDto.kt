/*
 * Holds report fields that Gson maps to JSON keys matching each property name.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Only assetId and postId default to empty and are var, so they can be set after construction.
 */
data class ReportReqDto(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("actingUserId")
    val actingUserId: String,
    @SerializedName("assetId")
    var assetId: String = "",
    @SerializedName("reason")
    val reason: String,
    @SerializedName("event")
    val event: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("postId")
    var postId: String = "",
)
