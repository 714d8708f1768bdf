/*
 * Callback for a tap on a comment, passing the comment and its view.
 */
package app.base

import android.view.View
import com.telvora.repository.models.mapped.Comments

interface CommentClickListener {
    fun onCommentClick(comment: Comments, view: View)
}
