/*
 * Shows timeline items in one list and picks the row layout from the global AppState.isSyncing
 * flag. A media tile is bound by PostViewHolder, or else a profile card by ObvaToViewHolder. Both
 * receive the event type. Inactive items get a badge tap that shows an overlay, and the row tap is
 * removed. Other items pass row taps, with the whole list, to the listener. Call setEventType and
 * setListener before the first bind, because both are lateinit and reading them earlier throws.
 */
package app.profile.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.MediaItemBinding
import app.binding.ProfileCardBinding
import app.dto.TimelineVideoData
import app.permission.AppState
import listeners.FeedListener
import com.telvora.R

class FeedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<TimelineVideoData>()
    private lateinit var listener:FeedListener
    private lateinit var eventTypes:String


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // viewType is ignored; the flag is read when each holder is created, so holders made
        // before the flag changes keep their old layout after it changes.
        return if (AppState.isSyncing) {
            val binding = MediaItemBinding.inflate(inflater, parent, false)
            PostViewHolder(binding)
        } else {
            val binding = ProfileCardBinding.inflate(inflater, parent, false)
            ObvaToViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is PostViewHolder -> holder.bind(item,eventTypes)
            is ObvaToViewHolder -> holder.bindItem(item, eventTypes)
        }
        // The check ignores case, so "Inactive" and "INACTIVE" also take this branch.
        if(item.metakeyData.status.equals("inactive",true )){
            holder.itemView.setOnClickListener(null)
            // Both row layouts must contain a view with id R.id.badge, or the !! throws when an
            // inactive item is bound.
            holder.itemView.findViewById<ImageView>(R.id.badge)!!.setOnClickListener {
                // position is the one captured at bind time, not looked up again when tapped.
                listener.showOverlay(position =position, view = holder.itemView.findViewById<ImageView>(R.id.badge)!! )
            }
        }else {
            holder.itemView.setOnClickListener {
                listener.onVideoClick(position = position, videoInfo = item.metakeyData, list = items)
            }
        }

    }

     /**
      * Appends the new items after the current ones; for example, with 5 items, adding 3 notifies
      * an insert at range (5, 3).
      */
     fun addItems(list: List<TimelineVideoData>) {
         val previousSize = items.size
        items.addAll(list)
        notifyItemRangeInserted(previousSize, list.size)
    }

     fun clearItems() {
         if(items.size>0){
             items.clear()
         }
         // Notifies a full refresh even when the list was already empty.
         notifyDataSetChanged()
    }

     fun setEventType(mEventType:String){

         eventTypes = mEventType
     }

     fun setListener(listener: FeedListener) {
         this.listener = listener
     }

    override fun getItemCount(): Int = items.size



}
