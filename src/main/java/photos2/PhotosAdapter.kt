/*
 * Shows photos in a RecyclerView with one layout and HeartViewHolder for every row, and relays tap
 * and comment callbacks to two optional listeners and LandingPageNavigator. Binding makes this
 * adapter both the photo model's listener and the holder's click listener, and passes the
 * ActionListener on to the holder. Selecting a photo is delayed and then goes through a full
 * refresh before reaching the ActionListener. setListener3 must be given a non-null listener
 * before a selection or reply arrives, because those paths dereference it with !!. updatePhotos
 * diffs the new list against the old one.
 */
package photos2

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.base.ActionListener
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.base.CommentsListener
import app.base.TitleListener
import app.comments3.CommentActionListener
import app.di.bindings.PhotosDiffCallback
import app.di.providers.LandingPageNavigator
import com.telvora.R
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.Photos
import viewholder.HeartViewHolder

class PhotosAdapter(private val photosList: MutableList<Photos>, private val landingPageNavigator: LandingPageNavigator) :
    BaseBindingAdapter<Photos>(),
    CommentsListener, TitleListener {

    private var commentsListener: CommentActionListener? = null
    private var listener: ActionListener? = null


    fun setCommentsListener(commentsListener: CommentActionListener?) {
        this.commentsListener = commentsListener
    }

    fun setListener3(listener: ActionListener?) {
        this.listener = listener
    }

    /**
     * Every position uses photos_item, so onCreateViewHolder always inflates that layout.
     */
    override fun getLayoutForViewType(viewType: Int): Int {
        return R.layout.photos_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return HeartViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false
            )
        )
    }

    fun getItem(position: Int): Any? {
        return photosList[position]
    }


    override fun getItemCount(): Int {
        return photosList.size
    }

    /**
     * The holder cast assumes onCreateViewHolder produced every holder, which holds because it
     * only builds HeartViewHolder.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        getItem(position)?.let {
            (holder as HeartViewHolder).setTapListener(listener)
            (it as Photos).listener = this
            holder.setClickListener(this)
            // 52 is the binding id of the viewModel variable
            if (!holder.binding.setVariable(52, it))
                throw IllegalStateException("Binding " + holder.binding + " viewModel variable name should be 'viewModel'")
            // Applies the binding at once rather than on the next frame, so a recycled row never
            // shows the previous photo.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCommentAction(value: Any) {
        // Handler() binds to the calling thread's Looper, so this must be called on a Looper
        // thread; the selection runs 400 ms later.
        Handler().postDelayed({
            notifyPhotoSelected(value)
        }, 400)
    }

    private fun notifyPhotoSelected(value: Any) {
        notifyDataSetChanged()
        // Throws if no ActionListener was set or if value is not a Photos.
        listener!!.onAction(value as Photos)
    }


    override fun onCommentDelete(comments: Comments) {
        commentsListener?.onReportClicked(comments)
    }


    override fun onTitle(value: String) {
        // value is a position as text. Example: "3" passes photosList[3].commets on; text that is
        // not a number, or an index out of range, throws.
        commentsListener?.onDeleteClicked(photosList[value.toInt()].commets)
    }


    override fun onCommentReply(text: String, position: Int?) {
        // A null position is sent as 0.
        listener!!.onItemSelected(text, position ?: 0)
        notifyDataSetChanged()
    }

    override fun onCommentLike(comments: Comments?) {
        // A null comment is ignored; otherwise the registration screen opens in
        // main_fragment_container with an empty string and the comment.
        comments?.let { landingPageNavigator.openRegisterUser(true, R.id.main_fragment_container, "", it) }
    }

    fun updatePhotos(items: List<Photos>) {
        // The diff is computed synchronously before the clear, while photosList still holds the
        // old items.
        val result = DiffUtil.calculateDiff(PhotosDiffCallback(photosList, items))
        photosList.clear()
        photosList.addAll(items)
        result.dispatchUpdatesTo(this)
    }

}
