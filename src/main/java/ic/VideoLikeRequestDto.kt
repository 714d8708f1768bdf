package ic

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Likes (true) or unlikes (false) a video.
 */
@Keep
data class VideoLikeRequestDto(
    @SerializedName("videoId")
    val videoId: String,
    @SerializedName("like")
    val like: Boolean
)
