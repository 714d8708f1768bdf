package kc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A user's action on a video (the action's name, the video and the user).
 */
@Keep
data class CommentRequest(
    @SerializedName("action")
    val action: String,
    @SerializedName("videoId")
    val videoId: String,
    @SerializedName("userId")
    val userId: String? = null
)
