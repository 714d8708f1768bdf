/*
 * Adapter for a list of Comments that picks a row layout from each comment's commentType, inflates
 * it into a data-binding holder and binds the comment as the layout's viewModel. During binding
 * the adapter registers itself as each comment's listener, so clicks in a row come back here. From
 * here they go to the LandingPageNavigator or to the externally set listener properties.
 * updateItems and clearItems change the caller's list in place and then redraw every row.
 */
package app.adapter

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ActionListener
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.base.CommentClickListener
import app.base.CommentsListener
import app.comments3.CommentActionListener
import app.comments3.CommentItemListener
import app.di.providers.LandingPageNavigator
import app.ui.holder.PrimaryBindingHolder
import app.ui.holder.SecondaryBindingHolder
import com.telvora.R
import com.telvora.repository.models.mapped.Comments

class CommentsAdapter(
    private val listOfMatches: MutableList<Comments>,
    private val mainNavigator: LandingPageNavigator,
    private val showCommentActions: Boolean,
    private val context: Context
) : BaseBindingAdapter<Comments>(),
    CommentItemListener,
    CommentsListener, CommentActionListener {

    var commentsListener: ActionListener? = null
    var reactionClickListener: CommentClickListener? = null
    var commentActionListener: CommentActionListener? = null

    override fun getLayoutForViewType(position: Int): Int {

        // The reply layout is the default: only commentType 0 selects user_comment, while null or
        // any other value (for example 3) keeps user_comment_reply.
        var layoutForCurrentItem = R.layout.user_comment_reply

        val commentType = listOfMatches[position].commentType
        when (commentType) {

            null -> {
            }
            0 -> layoutForCurrentItem = R.layout.user_comment
            else -> {
            }
        }

        return layoutForCurrentItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {

        val viewHolder: BindingViewHolder

        // viewType is used directly as a layout resource id. user_comment gets a
        // PrimaryBindingHolder; the reply layout and any other id are inflated into a
        // SecondaryBindingHolder.
        when (viewType) {
            R.layout.user_comment -> {
                val binding: ViewDataBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        viewType, parent, false
                    )

                viewHolder = PrimaryBindingHolder(binding)
            }
            R.layout.user_comment_reply -> {

                val binding: ViewDataBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        viewType, parent, false
                    )

                viewHolder = SecondaryBindingHolder(binding)

            }
            else -> {

                val binding: ViewDataBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        viewType, parent,  false
                    )

                viewHolder = SecondaryBindingHolder(binding)
            }
        }

        return viewHolder
    }

    /**
     * The constructor's list is mutated, not copied, so whoever passed it in sees the new contents
     * too.
     */
    fun updateItems(items: List<Comments>) {
        this.listOfMatches.clear()
        this.listOfMatches.addAll(items)
        notifyDataSetChanged()
    }

    fun clearItems() {
        this.listOfMatches.clear()
        notifyDataSetChanged()
    }

    /**
     * Typed as Any? although it always returns a Comments; an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): Any? {
        return listOfMatches.get(position)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {

        val item = getItem(position)

        item?.let {

            val comment = it as Comments
            // The adapter sets itself on all three listener fields, so every row's like, menu and
            // count clicks reach the override methods below.
            comment.listener = this
            comment.listenerReaction = this
            comment.listenerReactionCount = this

            // 52 is the binding id of the layout's 'viewModel' variable
            if (!holder.binding.setVariable(52, it)) {
                throw IllegalStateException("Binding " + holder.binding + " viewModel variable name should be 'viewModel'")
            }

            // Applies the new values immediately rather than on the next frame, so a recycled row
            // does not briefly show its previous comment.
            holder.binding.executePendingBindings()
        }
    }

    /**
     * A null comment is ignored; otherwise the navigator opens its register-user screen in
     * main_fragment_container with this comment.
     */
    override fun onCommentLike(comments: Comments?) {
        if (comments != null) {
            mainNavigator.openRegisterUser(
                true,
                R.id.main_fragment_container,
                "",
                comments
            )
        }
    }

    override fun onCommentMenuClicked(comments: Comments?, view: View?) {
        reactionClickListener?.onCommentClick(comments, view)
    }

    /**
     * Null fields pass through as null when comments is null.
     */
    override fun onDeleteClicked(comments: Comments?) {
        mainNavigator.showRatingDialog(
            true,
            comments?.assetId,
            comments?.assetTypeId,
            comments?.commentId
        )
    }

    /**
     * Handler() runs on the calling thread's Looper. After 400 ms it redraws all rows and forwards
     * the value to commentsListener. A value that is not a Comments throws ClassCastException
     * inside that delayed block.
     */
    override fun onCommentAction(value: Any) {

        val handler = Handler()
        handler.postDelayed(

            {
                notifyDataSetChanged()
                commentsListener?.onAction(value as Comments)
            }
        , 400)


    }

    override fun getItemCount(): Int {
        return listOfMatches.size
    }

    /**
     * A delete from a row is handed to the external listener's onReportClicked.
     */
    override fun onCommentDelete(comments: Comments) {
        commentActionListener?.onReportClicked(comments)
    }

    /**
     * The adapter's own report and reply callbacks do nothing.
     */
    override fun onReportClicked(comments: Comments?) {
    }

    override fun onCommentReply(text: String, number: Int?) {
    }

}
