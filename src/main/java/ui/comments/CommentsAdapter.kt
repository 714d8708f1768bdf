/*
 * Shows a list of Comments in a RecyclerView through data binding and picks a top-level or reply
 * row layout from each comment's type. The adapter changes the list it was given in place on
 * update and clear. During binding it registers itself as each comment's listeners, so events
 * raised by a comment reach the handlers here. Those handlers call the navigator, pass the event
 * to one of three optional listeners set through setters (a null listener drops it), or do
 * nothing.
 */
package ui.comments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base2.BindingViewHolder
import base.CommentActionListener
import app.base2.CommentsListener
import app.base2.DataBindingAdapter
import app.base2.ItemActionListener
import com.telvora.R
import com.telvora.repository.models.mapped.Comments
import app.ui.binding.ListBindingViewHolder
import app.ui.binding.SimpleBindingViewHolder
import app.di.providers.LandingPageNavigator
import comments.listeners.CommentListener
import comments.listeners.CommentMenuListener

class CommentsAdapter(
    listOfMatches: MutableList<Comments>,
    private val mainNavigator: LandingPageNavigator,
    private val enableReplies: Boolean,
    private val context: Context
) : DataBindingAdapter(), CommentListener, CommentsListener,
    CommentMenuListener {
    /**
     * items is the list object the caller passed, not a copy, so updateItems and clearItems also
     * change the caller's list.
     */
    private val items = listOfMatches
    private var clickListener: CommentActionListener? = null
    private var actionListener: ItemActionListener? = null
    private var replyListener: CommentListener? = null

    /**
     * The layout id serves as the view type: type 1 maps to user_comment, 0 to user_comment_reply,
     * and any other value falls back to user_comment, so a type of 2 renders as a top-level
     * comment.
     */
    override fun layoutIdFor(position: Int): Int {
        val comments = items[position]
        return when (comments.getCommentType()) {
            1 -> R.layout.user_comment
            0 -> R.layout.user_comment_reply
            else -> R.layout.user_comment
        }
    }

    /**
     * viewType is a layout id from layoutIdFor, so the reply layout gets a ListBindingViewHolder
     * and every other layout a SimpleBindingViewHolder; each is inflated unattached, so the
     * RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: ViewDataBinding
        return when (viewType) {
            R.layout.user_comment -> {
                binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                SimpleBindingViewHolder(binding)
            }

            R.layout.user_comment_reply -> {
                binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                ListBindingViewHolder(binding)
            }

            else -> {
                binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                SimpleBindingViewHolder(binding)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: MutableList<Comments>) {
        // The contents are replaced in place, keeping the same list object, and then every row is
        // redrawn.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): Any? = items[position]

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindComment(holder as BindingViewHolder, position)
    }

    fun bindComment(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            val comments = item as Comments
            // The listeners are set on every bind, before the variable is bound, so the bound
            // views see a comment already wired to this adapter.
            comments.setListener(this)
            comments.setListenerReaction(this)
            comments.setListenerReactionCount(this)
            // binds the comment to the layout's 'viewModel' variable
            if (!holder.binding.setVariable(49, item)) {
                throw IllegalStateException(
                    "Binding " + holder.binding + " viewModel variable name should " +
                            "be 'viewModel'"
                )
            }
            // Applies the new variable at once, so the row shows this comment's data before it is
            // drawn instead of waiting for the next binding pass.
            holder.binding.executePendingBindings()
        }
    }

    fun setReplyListener(listener: CommentListener?) {
        this.replyListener = listener
    }

    fun setActionListener(listener: ItemActionListener?) {
        this.actionListener = listener
    }

    fun setClickListener(listener: CommentActionListener?) {
        this.clickListener = listener
    }

    /**
     * A null comment is ignored; otherwise the navigator's openRegisterUser gets true,
     * R.id.fragmentContainer, an empty string and the comment.
     */
    override fun onCommentTapped(comments: Comments?) {
        comments?.let {
            mainNavigator.openRegisterUser(
                true,
                R.id.fragmentContainer,
                "",
                it
            )
        }
    }

    override fun onCommentPosted(text: String, integer: Int?, value: Any) {}

    // A comment row has no card to open.
    override fun onItemClick(comments: Comments?) {}

    override fun onCommentSelected(comments: Comments?) {}

    /**
     * The Handler posts to the calling thread's looper and waits 400 ms before redrawing all rows
     * and passing value to actionListener; value must be a Comments, or the cast in notifySelected
     * throws.
     */
    override fun onReactionChanged(value: Any) {
        val handler = Handler()
        handler.postDelayed({
            notifySelected(value)
        }, 400)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifySelected(value: Any) {
        notifyDataSetChanged()
        actionListener?.onSelect(value as Comments)
    }

    /**
     * A report reaches replyListener as a selection, and is dropped when no listener is set.
     */
    override fun onReportClicked(comments: Comments) {
        replyListener?.onCommentSelected(comments)
    }

    /**
     * A null comment still opens the rating dialog, with null asset, asset type and comment ids.
     */
    override fun onCommentLiked(comments: Comments?) {
        mainNavigator.showRatingDialog(
            true,
            comments?.getAssetId(),
            comments?.getAssetTypeId(),
            comments?.getCommentId()
        )
    }

    override fun onCommentMenuClicked(comments: Comments?, view: View?) {
        clickListener?.onCommentAction(comments, view)
    }
}
