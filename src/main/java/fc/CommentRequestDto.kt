package fc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Edits or deletes a comment: the video, the comment's text, the post it answers (for a reply)
 * and the comment's reference.
 */
@Keep
data class CommentRequestDto(
    @SerializedName("publicationId")
    val publicationId: String,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("postId")
    val postId: String? = null,
    @SerializedName("commentRefId")
    val commentRefId: String? = null
)
