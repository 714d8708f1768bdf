/*
 * Shows a mutable list of News items as data-bound cards and relays their events outward. At bind
 * time each holder and News item is pointed back at this adapter. The adapter then forwards
 * comment, click and reaction callbacks to a CommentListener, an ItemActionListener or the
 * landing-page navigator. Events for a listener that is null are dropped.
 */
package app.news.adapter

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.base2.BindingViewHolder
import app.base2.ClickListener
import app.base2.CommentsListener
import app.base2.DataBindingAdapter
import app.base2.ItemActionListener
import app.comments.NewsDiffCallback
import app.databinding.NewsBinding
import app.di.providers.LandingPageNavigator
import app.news.viewholder.NewsViewHolder
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.News
import comments.listeners.CommentListener

class NewsAdapter(
    private val newsList: MutableList<Any>,
    private val landingPageNavigator: LandingPageNavigator
) :
    DataBindingAdapter(), CommentsListener, ClickListener {

    private var commentsListener: CommentListener? = null

    private var actionListener: ItemActionListener? = null

    override fun layoutIdFor(position: Int): Int {
        // layout resource of the news card
        return 2131427542
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {

        // The viewType is inflated as a layout resource, so it must be a layout id.
        val binding = DataBindingUtil.inflate<NewsBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return NewsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BindingViewHolder, position)
    }

    override fun getItemCount(): Int {
        return newsList.size
    }

    fun getItem(position: Int): Any? {
        return newsList[position]
    }

    /**
     * Both casts assume every entry is a News held by a NewsViewHolder; any other type throws
     * ClassCastException.
     */
    fun bindItem(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            with(holder as NewsViewHolder) {
                // The action listener is read at bind time, so holders bound before
                // setActionListener keep the old value.
                setItemListener(actionListener)
                setItemCommentsListener(this@NewsAdapter)
                bindNews(newsList[position] as News)
                (item as News).listener = this@NewsAdapter
                // 49 is the binding id of the 'viewModel' variable
                if (!binding.setVariable(49, item)) {
                    throw IllegalStateException("Binding " + holder.binding + " viewModel variable name should be 'viewModel'")
                }
                // Applies the bound values immediately instead of on the next frame.
                holder.binding.executePendingBindings()
            }
        }
    }

    fun updateItems(items: List<Any>) {

        // The diff must be computed before the clear below, because the callback is given this
        // same list object as the old list.
        val diffUtil = DiffUtil.calculateDiff(
            NewsDiffCallback(
                newsList, // Old List
                items //New List
            )
        )
        newsList.clear()
        newsList.addAll(items)
        // dispatch the changes to the adapter
        diffUtil.dispatchUpdatesTo(this)
    }

    override fun onReportClicked(comments: Comments) {
        commentsListener?.onCommentSelected(comments)
    }

    override fun onItemClick(comments: Comments?) {
        comments?.let {
            landingPageNavigator.openRegisterUser(
                true,
                2131231260,
                "",
                it
            )
        }
    }

    override fun onClick(it: String) {
        // The string is parsed as a list position; a non-numeric value throws
        // NumberFormatException.
        commentsListener?.onCommentLiked((newsList[it.toInt()] as News).commets)
    }


    override fun onReactionChanged(it: Any) {
        // Waits 400 ms on the calling thread's looper, then redraws every card and passes the
        // item, cast to News, to the action listener.
        Handler().postDelayed({
            notifyDataSetChanged()
            actionListener?.onSelect(it as News)
        }, 400)
    }

    override fun onCommentPosted(key: String, mode: Int?, action: Any) {
        // A null mode is forwarded as 0.
        actionListener?.onAction(key, mode ?: 0, action)
        notifyDataSetChanged()
    }


    fun setCommentsListener(listener: CommentListener?) {
        this.commentsListener = listener
    }

    fun setActionListener(listener: ItemActionListener?) {
        this.actionListener = listener
    }
}
