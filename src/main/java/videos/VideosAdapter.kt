/*
 * RecyclerView adapter that shows a mutable list of Videos with a single layout. Each item is
 * bound as the "viewModel" variable into a DoubleTapLikeViewHolder, and the adapter registers
 * itself as the listener on both the item and the holder. Item events come back here: comment
 * posts and reaction changes go to the ItemActionListener set through setViewModel, likes and
 * reports go to the CommentListener, and comment clicks open user registration through the
 * navigator. setViewModel must be called before any comment is posted or reaction changed, since
 * those paths dereference it with !!.
 */
package videos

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
import app.databinding.VideoItemBinding
import app.doubletap.DoubleTapLikeViewHolder
import app.di.providers.LandingPageNavigator
import app.videos.ui.VideosDiffCallback
import comments.listeners.CommentListener
import com.telvora.R
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.Videos

class VideosAdapter(
    private val videosList: MutableList<Videos>,
    private val landingPageNavigator: LandingPageNavigator
) : DataBindingAdapter(), CommentsListener, ClickListener {

    private var viewModel: ItemActionListener? = null
    private var listener: ClickListener? = null
    private var commentsListener: CommentListener? = null

    override fun layoutIdFor(position: Int): Int {
        // Every position uses the same layout id, which RecyclerView passes back as viewType to
        // onCreateViewHolder.
        return R.layout.videos_item
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder {
        // viewType is inflated directly as the layout id. attachToRoot is false because
        // RecyclerView attaches the view itself.
        return DoubleTapLikeViewHolder(
            DataBindingUtil.inflate<VideoItemBinding>(
                LayoutInflater.from(parent.context),
                viewType, parent, false)!!
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as BindingViewHolder, position)
    }

    fun bindViewHolder(holder: BindingViewHolder, position: Int) {
        val viewModel = getItem(position)
        viewModel?.let { it ->
            (holder as DoubleTapLikeViewHolder).setListener(this.viewModel)
            holder.setActionListener(this)
            (it as Videos).setListener(this)
            // 49 is the binding variable id of "viewModel"
            if (!holder.getBinding().setVariable(49, viewModel)) {
                throw IllegalStateException("Binding " + holder.getBinding().toString() + " viewModel variable name should be 'viewModel'")
            }
            // Forces the binding to apply now, so a recycled view does not briefly show the
            // previous item's data.
            holder.getBinding().executePendingBindings()
        }
    }

    fun getItem(position: Int): Any? {
        // A position outside the list throws IndexOutOfBoundsException instead of returning null.
        return videosList.get(position)
    }

    fun clearListener() {
        listener = null
    }

    fun setCommentsListener(commentListener: CommentListener?) {
        commentsListener = commentListener
    }

    override fun getItemCount(): Int {
        return videosList.size;
    }

    fun setViewModel(viewModel: ItemActionListener?) {
        this.viewModel = viewModel
    }

    fun setListener3(listener: ClickListener) {
        this.listener = listener
    }

    fun updateItems(items: MutableList<Videos>) {
        // The diff must be computed against the old contents before the list is cleared. Updates
        // are dispatched only after the new items are in place, so getItemCount already reports
        // the new size.
        val diffResult = DiffUtil.calculateDiff(
            VideosDiffCallback(
                videosList,
                items
            )
        )
        videosList.clear()
        videosList.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onItemClick(comments: Comments?) {
        comments?.let {
            landingPageNavigator.openRegisterUser(true, R.id.fragmentContainer, "", it)
        }
    }

    override fun onCommentPosted(text: String, integer: Int?, value: Any) {
        // A null integer is sent as 0. The whole list is then redrawn.
        viewModel!!.onAction(text, integer ?: 0, value)
        notifyDataSetChanged()
    }

    /**
     * value is parsed as a decimal list index, e.g. "2" selects the third video's comments.
     * Non-numeric text throws NumberFormatException.
     */
    override fun onClick(value: String) {
        commentsListener?.onCommentLiked(
            videosList[Integer.parseInt(value)].getComments()
        )
    }

    override fun onReactionChanged(value: Any) {
        // The refresh and onSelect run 400 ms later on the looper of the calling thread, so this
        // must be called from a thread that has a looper.
        Handler().postDelayed({
            notifyDataSetChanged()
            viewModel!!.onSelect(value as Videos)
        }, 400)
    }

    override fun onReportClicked(comments: Comments) {
        commentsListener?.onCommentSelected(comments)
    }
}
