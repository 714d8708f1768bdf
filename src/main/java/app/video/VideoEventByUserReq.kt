/*
 * Gson-mapped event payload: event name, asset id, video metadata and an optional duration.
 */
package app.video

import com.google.gson.annotations.SerializedName

data class VideoEventByUserReq(
    @SerializedName("event") val event: String,
    @SerializedName("assetId") val assetId: String,
    @SerializedName("metakeys") val metakeys: MetakeyData,
    @SerializedName("duration") val duration: Int? = null
)
