package ic

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Asks which of these videos the user liked.
 */
@Keep
data class VideoLikeListRequestDto(
    @SerializedName("videoIds")
    val videoIds: List<String>
)
