/*
 * Callbacks for liking a comment and for clicking its menu, with the clicked view passed along.
 */
package app.comments3

import android.view.View
import com.telvora.repository.models.mapped.Comments

interface CommentItemListener {
    fun onCommentLike(comment: Comments)
    fun onCommentMenuClicked(comment: Comments, view: View)
}
