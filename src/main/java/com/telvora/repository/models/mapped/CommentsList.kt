/*
 * Flattens the first DataItem's asset reaction data into one list of Comments. Each top-level
 * comment becomes an entry with commentType 0. When present, it is followed by its first latest
 * reply as commentType 1, which points back to its parent. Asset-wide ids and counts are copied
 * onto this object, and setCommentReaction turns each entry's numeric reaction code into flags.
 * Spam-flagged entries are left out. mapFrom mutates and returns this same instance without
 * clearing commentList, so a second call appends to the earlier results.
 */
package com.telvora.repository.models.mapped

import com.telvora.repository.models.api.comments.DataItem

class CommentsList(
        val AssetTypeId: Int
) : Mapper<List<DataItem>?, CommentsList> {
    /**
     * Holds the top-level comment mapped most recently; a reply built in the same iteration takes
     * it as its parent.
     */
    var parentComments: Comments? = null
    var commentList: ArrayList<Comments>? = ArrayList()
    var assetId: Int? = 0
    var commentsCount: Int? = 0
    var reactionCount: Int? = 0
    /**
     * Spam flag of the comment being mapped; after mapFrom it holds the last comment's value, or 0
     * if there were none.
     */
    var is_spam = 0
    var assetUserReaction: Int? = 0
    var userReaction: Int? = 0

    override fun mapFrom(data: List<DataItem>?): CommentsList {
        // Only element 0 of data is read, and any later items are ignored; a null list leaves
        // these fields null.
        assetId = data?.get(0)?.assetReactionJson?.assetId
        commentsCount = data?.get(0)?.assetReactionJson?.commentsCount
        reactionCount = data?.get(0)?.assetReactionJson?.reactionsCount
        assetUserReaction = data?.get(0)?.assetReactionJson?.userReaction
        data?.get(0)?.assetReactionJson?.comments?.forEach {
            val comments = Comments()
            comments.assetId = assetId
            comments.assetTypeId = AssetTypeId
            comments.commentId = it.commentId ?: 0
            comments.commentText = it.commentText ?: ""
            comments.commentType = 0
            comments.assetUserReaction = assetUserReaction
            comments.commentImageUrl = it.profilePictureUrl ?: ""
            comments.admin = it.isAdminUser ?: 0
            comments.editDeleteAllowed = it.isEditDeleteAllowed ?: 0
            comments.totalReplies = it.totalReplies ?: 0
            comments.userReaction = it.userReaction ?: 0
            comments.reactionCount = it.reactionsCount ?: 0
            comments.userFullName = it.userFullName ?: ""
            comments.totalReplies = it.totalReplies ?: 0
            comments.set_spam(it.is_spam?: 0)
            is_spam = it.is_spam ?: 0
            comments.userReaction = it.userReaction ?: 0
            // setCommentReaction returns the object it was given, so parentComments and comments
            // are the same instance.
            parentComments = setCommentReaction(it.userReaction ?: 0, comments)
            if (is_spam == 0){
            commentList?.add(parentComments!!)
            }
            // Only the first reply in latestReply is mapped. For example, totalReplies 3 yields
            // one reply entry with viewMore set.
            if (it.latestReply != null) {
                val comment = Comments()
                comment.assetId = assetId
                comment.commentId = it.latestReply[0]?.commentId
                comment.commentText = it.latestReply[0]?.commentText ?: ""
                comment.commentType = 1
                comment.assetUserReaction = assetUserReaction
                comment.commentImageUrl = it.latestReply[0]?.profilePictureUrl ?: ""
                comment.admin = it.latestReply[0]?.isAdminUser ?: 0
                comment.editDeleteAllowed = it.latestReply[0]?.isEditDeleteAllowed ?: 0
                comment.reactionCount = it.latestReply[0]?.reactionsCount ?: 0
                comment.userReaction = it.latestReply[0]?.userReaction ?: 0
                // The reply inherits its parent's spam flag, so a spam parent suppresses its reply
                // as well.
                comment.set_spam(is_spam)
                if ((it.totalReplies ?: 0) > 1) {
                    comment.viewMore = true
                }
                comment.parentComments = parentComments
                comment.userFullName = it.latestReply[0]?.userFullName ?: ""
                val childComment = setCommentReaction(it.latestReply[0]?.userReaction ?: 0, comment)
                if (is_spam == 0) {
                    commentList?.add(childComment)
                }
            }
        }
        return this
    }

    /**
     * Maps the reaction code to exclusive flags: 1 loved, 2 disliked, 3 liked, 0 none. Any other
     * code leaves the flags unchanged.
     */
    fun setCommentReaction(count: Int, comments: Comments): Comments {
        when (count) {
            2 -> {
                comments.isLoved = false
                comments.isDisLiked = true
                comments.isLiked = false
            }
            1 -> {
                comments.isLoved = true
                comments.isDisLiked = false
                comments.isLiked = false
            }
            0 -> {
                comments.isLoved = false
                comments.isDisLiked = false
                comments.isLiked = false
            }
            3 -> {
                comments.isLoved = false
                comments.isDisLiked = false
                comments.isLiked = true
            }
        }
        return comments
    }
}
