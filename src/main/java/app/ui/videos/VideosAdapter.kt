/*
 * Displays videos in a RecyclerView through data-binding rows and sends comment and title
 * callbacks from rows and items on to the presenter, the comment callback and the navigator. Each
 * bound holder receives the current presenter and this adapter as its listener, and each Videos
 * item receives this adapter as its listener. The presenter must be set before comment actions or
 * replies arrive, because both paths dereference it with !!. updateVideos swaps the list using a
 * DiffUtil change set.
 */
package app.ui.videos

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
import app.ui.videos.holders.VideoViewHolder
import app.videos.VideosDiffCallback
import com.telvora.BR
import com.telvora.R
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.Videos

class VideosAdapter(
    private val videos: MutableList<Videos>,
    private val navigator: LandingPageNavigator
) :
    BaseBindingAdapter<Videos>(), CommentsListener, TitleListener {

    private var listener: TitleListener? = null
    private var presenter: ActionListener? = null
    private var commentsCallback: CommentActionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, viewType, parent, false)
        return VideoViewHolder(binding)
    }

    fun getItem(position: Int): Any {
        return videos[position]
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null ) {
            var handled = false
            (holder as VideoViewHolder).setPresenter(presenter)
            holder.setListener(this)
            (item as Videos).listener = this
            handled = handled || holder.binding.setVariable(BR.viewModel, item)
            if (!handled) {
                throw IllegalStateException("Binding " + holder.binding + " viewModel variable name should be 'viewModel'")
            }
            holder.binding.executePendingBindings()
        }
    }

    private fun runDeferredSelection(o: Any) {
        notifyDataSetChanged()
        presenter!!.onAction(o as Videos)
    }

    override fun onCommentAction(obj: Any) {
        // Handler() binds to the calling thread's Looper. The selection runs 400 ms later: it
        // refreshes all rows, then passes the item, which must be a Videos, to the presenter.
        Handler().postDelayed({ runDeferredSelection(obj) }, 400)
    }

    override fun getLayoutForViewType(viewType: Int): Int {
        return R.layout.videos_item
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    fun clearListener() {
        listener = null
    }

    fun setCommentsCallback(commentsCallback: CommentActionListener?) {
        this.commentsCallback = commentsCallback
    }

    fun setPresenter(presenter: ActionListener?) {
        this.presenter = presenter
    }

    override fun onCommentLike(comments: Comments?) {
        comments?.let {
            // A null comment is ignored. Otherwise the register-user screen opens in the main
            // fragment container with an empty string argument.
            navigator.openRegisterUser(true,R.id.main_fragment_container,"", it)
        }
    }

    override fun onCommentDelete(comments: Comments) {
        commentsCallback?.onReportClicked(comments)
    }

    override fun onCommentReply(text: String, integer: Int?) {
        // A null integer is sent as 0.
        presenter!!.onItemSelected(text, integer ?: 0)
        notifyDataSetChanged()
    }

    fun setListener2(listener: TitleListener) {
        this.listener = listener
    }

    override fun onTitle(value: String) {
        // value is parsed as a list index, so "2" sends videos[2].comments to onDeleteClicked.
        commentsCallback?.onDeleteClicked(videos[value.toInt()].comments)
    }

    fun updateVideos(items: MutableList<Videos>) {
        // The diff is computed against the old contents before they are cleared. Clearing first
        // would compare an empty list with the new items.
        val diffResult = DiffUtil.calculateDiff(VideosDiffCallback(this.videos,items))
        videos.clear()
        videos.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }
}
