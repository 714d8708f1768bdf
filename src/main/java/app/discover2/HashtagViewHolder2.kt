/*
 * Fills a hashtag row: the title gets a "#" prefix through String.format, so "travel" becomes
 * "#travel", and videoCount is written as text into both the subtitle and caption views.
 */
package app.discover2

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FourTextBinding
import app.discover.hashtag.DiscoverHashtagItemInfo

class HashtagViewHolder2(val binding: FourTextBinding) : RecyclerView.ViewHolder(binding.root) {
    public fun bindHashtag(item: DiscoverHashtagItemInfo, position: Int, context: Context?) {
        binding.titleView.text = String.format("#%s", item.title)
        binding.subtitleView.text = item.videoCount.toString()
        binding.captionView.text = item.videoCount.toString()
    }

}
