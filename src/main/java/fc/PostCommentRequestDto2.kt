package fc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Posts a comment on a video, or a reply when parentId names the comment it answers. videoMeta is
 * the video's metadata as the screen builds it (sent as its JSON).
 */
@Keep
data class PostCommentRequestDto2(
    @SerializedName("videoId")
    val videoId: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("videoMeta")
    val videoMeta: Any? = null,
    @SerializedName("parentId")
    val parentId: String? = null
)
