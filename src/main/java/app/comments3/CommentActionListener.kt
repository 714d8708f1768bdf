/*
 * Callbacks for the report and delete actions on a single comment.
 */
package app.comments3

import com.telvora.repository.models.mapped.Comments

interface CommentActionListener {
    fun onReportClicked(comment: Comments)
    fun onDeleteClicked(comment: Comments)
}
