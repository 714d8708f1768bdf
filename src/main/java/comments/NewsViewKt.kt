/*
 * Extension helpers that render an article's HTML body into a WebView and replace a RecyclerView's
 * comments.
 */
package comments

import app.adapter.CommentsAdapter
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.telvora.repository.models.mapped.Comments

fun WebView.loadNewsBody(newsBody: String) {
  // An empty body leaves the WebView untouched, and long presses are consumed.
  if (newsBody.isNotEmpty()) {
    settings.javaScriptEnabled = true
    loadDataWithBaseURL("", newsBody, "text/html; charset=utf-8", "UTF-8", null)
    setOnLongClickListener { true }
    isHapticFeedbackEnabled = false
  }
}

fun RecyclerView.submitComments(commentList: List<Comments>) {
  // Any other adapter type makes this a no-op.
  val commentsAdapter = adapter as? CommentsAdapter
  commentsAdapter?.clearItems()
  commentsAdapter?.updateItems(commentList)
}
