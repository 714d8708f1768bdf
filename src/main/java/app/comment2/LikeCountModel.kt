package app.comment2

/** A video's like count after a like (LikePostResponse.data). */
data class LikeCountModel(val likeCount: Int)
