/*
 * Shows a list of user rows, each with a profile image, a title-cased full name and a follower
 * count line, and reports a tapped row's position and user id to a HashtagCallbacks listener.
 * updateData fills the list, and setOnClickAction must be called before any row is tapped because
 * listener is lateinit.
 */
package app.curation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TitleCardBinding
import app.common.util.toTitleCase
import app.feed5.RailItem as RailItem2
import app.listener.HashtagCallbacks
import res.StringRes

class ProfileAdapter(private val context: Context) :
     RecyclerView.Adapter<ProfileAdapter.ViewHolder>() {
    private val widgets= mutableListOf<RailItem2>()
    lateinit var listener: HashtagCallbacks

     /**
      * Copies the given items into the adapter's own list, so later changes to the caller's list
      * do not reach it, then redraws every row.
      */
     fun updateData(widgetData: MutableList<RailItem2>) {
        // Update your data list
         widgets.clear()
         widgets.addAll(widgetData)
        // Notify the adapter that the data has changed
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: TitleCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(railItem: RailItem2,position: Int, context: Context){
            // Set image
            if (railItem.profileImage.isNotEmpty()) {
                binding.image.setImageURI(railItem.profileImage)
            }
            // Set text
            binding.descriptionText.text = railItem.fullName.toTitleCase()
            // The count and the resource string are joined with nothing between them, e.g. 250
            // gives "250" followed directly by the resource text.
            val text = "${railItem.followersCount}${context.getString(StringRes.followers)}"
            binding.titleText.text = text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TitleCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun setOnClickAction(onClickAction: HashtagCallbacks) {
        listener = onClickAction
    }

    override fun getItemCount(): Int {
        return widgets.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val railItem = widgets[position]
        // Bind data to the view
        holder.bind(railItem,position,context)
        holder.itemView.setOnClickListener {
            listener.onUserClick(
                position,  railItem.userId
            )
        }
    }
}
