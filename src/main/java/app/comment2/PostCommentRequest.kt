/*
 * Comment post body: asset, user and topic ids plus raw, all mutable strings.
 */
package app.comment2

data class PostCommentRequest(
    var assetId: String,
    var userId: String,
    var topicId: String,
    var raw: String
)
