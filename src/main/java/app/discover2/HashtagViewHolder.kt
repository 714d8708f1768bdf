/*
 * Shows a discover hashtag with a leading '#', so the title news becomes #news; a null or empty
 * title leaves the previous text in place.
 */
package app.discover2

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SingleTextBinding
import app.discover.hashtag.DiscoverHashtagItemInfo

class HashtagViewHolder(val binding: SingleTextBinding): 
RecyclerView.ViewHolder(binding.root){
    fun bind(hashtag: DiscoverHashtagItemInfo, clickListener: Int,
      context: Context?) {

        if (!hashtag.title.isNullOrEmpty()) {
            binding.titleView.text = "#" + hashtag.title
        }
    }
}
