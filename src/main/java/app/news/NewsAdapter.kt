/*
 * Shows a list of News items with one data-bound layout and routes item and comment events to two
 * optional listeners set from outside. Each bind wires the holder and the item back to this
 * adapter. The adapter then forwards comment callbacks to the news listener, the comments listener
 * or the landing page navigator. updateItems replaces the contents in place and dispatches the
 * changes from a DiffUtil result.
 */
package app.news

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.base.ActionListener
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.base.CommentsListener
import app.base.TitleListener
import app.comments3.CommentActionListener
import app.di.providers.LandingPageNavigator
import app.news.comments.NewsDiffCallback
import app.news.holders.NewsViewHolder
import com.telvora.R
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.News

/**
 * newsList is the caller's own mutable list, and updateItems clears and refills that same
 * instance.
 */
class NewsAdapter(private val newsList: MutableList<News>, private val landingPageNavigator: LandingPageNavigator) : BaseBindingAdapter<News>(),
    CommentsListener, TitleListener {
    private var newsListener: ActionListener? = null
    private var commentsListener: CommentActionListener? = null

    override fun getLayoutForViewType(position: Int): Int {
        return R.layout.news_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // viewType is used directly as the layout resource to inflate.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),viewType,parent,false)
        return NewsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return newsList.size
    }

    fun getItem(position: Int) : Any? {
        return newsList[position]
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        // The item's listener is set to this adapter, so comment events raised from the bound item
        // come back through the overrides below.
        item?.let {
            (holder as NewsViewHolder).setNewsListener(newsListener)
            holder.setTitleListener(this)
            holder.setNews(newsList[position])
            (it as News).listener = this
            // 52 is the data binding id of the viewModel variable
            if (!holder.binding.setVariable(52, it)) {
                throw IllegalStateException("Binding ${holder.binding} viewModel variable name should be 'viewModel'")
            }
            holder.binding.r()
        }
    }

    /**
     * A null value is forwarded as 0, and the whole list is then refreshed.
     */
    override fun onCommentReply(text: String, value: Int?) {
        newsListener?.onItemSelected(text, value ?: 0)
        notifyDataSetChanged()
    }

    override fun onCommentAction(value: Any) {
        // The click is forwarded 400 ms later on the calling thread's looper; value must be a
        // News, or the cast in dispatchNewsClick throws.
        Handler().postDelayed({
            dispatchNewsClick(value)
        }, 400)
    }

    private fun dispatchNewsClick(value: Any) {
        notifyDataSetChanged()
        newsListener?.onAction(value as News)
    }

    override fun onCommentLike(value: Comments?) {
        value?.let { landingPageNavigator.openRegisterUser(true, R.id.main_fragment_container, "",value) }
    }

    override fun onCommentDelete(comments: Comments) {
        commentsListener?.onReportClicked(comments)
    }

    override fun onTitle(value: String) {
        // value is the item position as text, so "3" passes newsList[3].commets; non-numeric text
        // throws NumberFormatException.
        commentsListener?.onDeleteClicked(newsList[value.toInt()].commets)
    }

    fun setCommentsListener(listener: CommentActionListener) {
        commentsListener = listener
    }


    fun setNewsListener(listener: ActionListener) {
        newsListener = listener
    }

    fun updateItems(items:List<News>){
        // The diff is computed before the list is cleared because the callback receives this same
        // list instance and would otherwise compare the new items with themselves.
        val diff = DiffUtil.calculateDiff(NewsDiffCallback(this.newsList, items))
        this.newsList.clear()
        this.newsList.addAll(items)
        diff.dispatchUpdatesTo(this)
    }
}
