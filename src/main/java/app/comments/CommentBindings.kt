/*
 * Binding helpers: one swaps the comment list held by a RecyclerView's CommentsAdapter, and the
 * other loads a URL into an ImageView through Glide, showing a placeholder until the image
 * arrives.
 */
package app.comments

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CommentsAdapter
import com.telvora.R
import com.telvora.repository.models.mapped.Comments
import com.bumptech.glide.Glide

fun updateComments(recyclerView: RecyclerView, commentList: List<Comments>) {
    (recyclerView.adapter as? CommentsAdapter)?.let {
        it.clearItems()
        it.updateItems(commentList)
    }
}

fun loadUserIcon(imageView: ImageView, url: String) {
    Glide.with(imageView.context).load(url).placeholder(R.drawable.user_icon).into(imageView)
}
