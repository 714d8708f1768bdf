/*
 * Builds this object from a nullable list of DataItem, reading only the first item's
 * assetReactionJson. mapFrom copies the asset-level counts and reaction into the fields, then
 * flattens each comment, followed by the first entry of its latestReply, into commentList.
 * setCommentReaction turns each entry's numeric reaction into the three boolean flags. mapFrom
 * changes this object and returns it, so its result is the receiver itself. A null list leaves the
 * fields null, while an empty list makes get(0) throw.
 */
package com.telvora.repository.models.mapped

import com.telvora.repository.models.api.comments.DataItem

class NotificationDetails : Mapper<List<DataItem>?, NotificationDetails> {
    /**
     * Nothing here clears this list, so each mapFrom call appends to what earlier calls added.
     */
    var commentList: ArrayList<Comments>? = java.util.ArrayList()
    var assetId : Int? = 0
    var assetTypeId : Int? = 0
    var titleAlias : String? = ""
    var commentsCount : Int? = 0
    var reactionCount : Int? = 0
    var assetUserReaction : Int? = 0
    var userReaction : Int? = 0


    override fun mapFrom(from: List<DataItem>?): NotificationDetails {
        // Every field below is overwritten, with null when the list or assetReactionJson is null,
        // so the initial zeros and empty string do not survive a mapping.
        assetId = from?.get(0)?.assetReactionJson?.assetId
        assetTypeId = from?.get(0)?.assetReactionJson?.assetTypeId
        titleAlias = from?.get(0)?.assetReactionJson?.titleAlias
        commentsCount = from?.get(0)?.assetReactionJson?.commentsCount
        reactionCount = from?.get(0)?.assetReactionJson?.reactionsCount
        assetUserReaction = from?.get(0)?.assetReactionJson?.userReaction

        // Entries are added in order parent, then its reply, so a reply always follows the comment
        // it belongs to.
        from?.get(0)?.assetReactionJson?.comments?.forEach { cmt ->

            Comments().apply {
                assetId = this@NotificationDetails.assetId
                assetTypeId = this@NotificationDetails.assetTypeId
                commentId = cmt.commentId ?: 0
                commentText = cmt.commentText ?: ""
                // Type 0 marks a top-level comment and type 1 a reply.
                commentType = 0
                // This copies the asset's own reaction into every entry, not the comment's
                // reaction.
                assetUserReaction = this@NotificationDetails.assetUserReaction
                commentImageUrl = cmt.profilePictureUrl ?: ""
                admin = cmt.isAdminUser ?: 0
                editDeleteAllowed = cmt.isEditDeleteAllowed ?: 0
                totalReplies = cmt.totalReplies ?: 0
                userReaction = cmt.userReaction ?: 0
                reactionCount = cmt.reactionsCount ?: 0
                userFullName = cmt.userFullName ?: ""
            }.run {
                // The flags are derived from the same code stored in userReaction, for example 3
                // gives isLiked true and the other two false.
                val mapped = setCommentReaction(userReaction = cmt.userReaction ?: 0, comments = this)
                this@NotificationDetails.commentList?.add(mapped)
            }

            // Only index 0 of latestReply is mapped, and an empty reply list makes it[0] throw.
            cmt.latestReply?.let {

                Comments().apply {
                    assetId = this@NotificationDetails.assetId
                    // Unlike the parent, a null reply id is stored as null rather than 0.
                    commentId = it[0]?.commentId
                    commentText = it[0]?.commentText ?: ""
                    commentType = 1
                    assetUserReaction = this@NotificationDetails.assetUserReaction
                    commentImageUrl = it[0]?.profilePictureUrl ?: ""
                    admin = it[0]?.isAdminUser ?: 0
                    editDeleteAllowed = it[0]?.isEditDeleteAllowed ?: 0
                    reactionCount = it[0]?.reactionsCount ?: 0
                    userReaction = it[0]?.userReaction ?: 0
                    userFullName = it[0]?.userFullName ?: ""
                }.run {
                    val mapped = setCommentReaction(userReaction = it[0]?.userReaction ?: 0, comments = this)
                    this@NotificationDetails.commentList?.add(mapped)

                }
            }
        }
        return this
    }

    // Reaction codes: 0 none, 1 loved, 2 disliked, 3 liked; other codes leave the flags unchanged
    fun setCommentReaction(userReaction: Int, comments: Comments): Comments {
        // The flags are mutually exclusive, so at most one of them ends up true.
        when(userReaction){
            0 -> {
                comments.isLoved = false
                comments.isLiked = false
                comments.isDisLiked = false
            }
            1 -> {
                comments.isLoved = true
                comments.isLiked = false
                comments.isDisLiked = false
            }
            2 -> {
                comments.isLoved = false
                comments.isLiked = false
                comments.isDisLiked = true
            }
            3 -> {
                comments.isLoved = false
                comments.isLiked = true
                comments.isDisLiked = false
            }

        }
        return comments
    }
}
