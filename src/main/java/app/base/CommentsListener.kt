/*
 * Callbacks for liking, replying to, acting on and deleting comments. The reply parent id may be
 * null.
 */
package app.base

import com.telvora.repository.models.mapped.Comments

interface CommentsListener {
    fun onCommentLike( comment : Comments)
    fun onCommentReply(id : String, parentId : Int?)
    fun onCommentAction( item : Any)
    fun onCommentDelete( commentId : Comments )
}
