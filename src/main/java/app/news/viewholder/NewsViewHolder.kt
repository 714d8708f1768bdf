package app.news.viewholder

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.base2.BindingViewHolder
import app.base2.ClickListener
import app.databinding.NewsBinding
import app.base2.ItemActionListener
import com.telvora.repository.models.mapped.News

/**
 * Row of the news list (news_item). Gestures on the thumbnail report the row's position as a string,
 * as the other content rows do: a double tap reacts to the item (onOpen), a confirmed single tap opens
 * it (onShare); a tap on the comment row asks for its comments (ClickListener.onClick).
 */
class NewsViewHolder(private val newsBinding: NewsBinding) : BindingViewHolder(newsBinding) {

    private var itemListener: ItemActionListener? = null
    private var commentsListener: ClickListener? = null

    fun setItemListener(listener: ItemActionListener?) {
        itemListener = listener
    }

    fun setItemCommentsListener(listener: ClickListener?) {
        commentsListener = listener
    }

    /** Wires the row's gestures for the news item now bound at this position. */
    fun bindNews(news: News) {
        val detector = GestureDetector(newsBinding.imageThumb.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                position()?.let { itemListener?.onOpen(it) }
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                position()?.let { itemListener?.onShare(it) }
                return true
            }
        })
        newsBinding.imageThumb.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
        newsBinding.layoutComment.setOnClickListener {
            if (news.commets != null) position()?.let { commentsListener?.onClick(it) }
        }
    }

    private fun position(): String? {
        val position = bindingAdapterPosition
        return if (position == RecyclerView.NO_POSITION) null else position.toString()
    }
}
