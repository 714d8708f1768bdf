/*
 * Like body naming a video and a user, with a boolean status; every field is mutable.
 */
package app.comment2

data class LikeRequest(
    var videoId: String,
    var userId: String,
    var status: Boolean,
)
