/*
 * Binds a titled rail: it shows the rail's name and fills a horizontal nested list with its items
 * through a new RailAdapter that forwards clicks to the given callbacks.
 */
package app.discover2

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ListTextBinding
import app.curation.RailAdapter
import app.listener.HashtagCallbacks
import com.miriria.domain.entities.curation.WidgetData

class RailViewHolder(val binding: ListTextBinding): 
RecyclerView.ViewHolder(binding.root){
    lateinit var context: Context
    lateinit var listener: HashtagCallbacks

    fun bind(mContext: Context?, data: WidgetData, clickListener: Int,
      callback: HashtagCallbacks) {
        // A null context keeps the one from an earlier bind. The first bind therefore needs a
        // non-null context, or the layout manager below reads an uninitialized property.
        if (mContext != null) {
            context = mContext
        }
        listener = callback
        binding.subtitleText.text = data.railName
        val mediaItems = data.data

        //Horizontal list of the rail's items
        val adapter = RailAdapter(mediaItems)
        adapter.setClickListener(listener)
        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.recyclerView.adapter = adapter
        binding.titleText.setOnClickListener { }
    }
}
