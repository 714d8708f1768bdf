/*
 * Gson serializes the list of ids under the JSON key videoIds.
 */
package videolike

import com.google.gson.annotations.SerializedName

data class VideosLikeRequest(
    @SerializedName("videoIds") val videoIds: List<String>
)
